// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.module;

/**
 * 提现结果，code 0 为成功
 */
public class WithdrawResult {
    public int code;
    public String msg;
}
