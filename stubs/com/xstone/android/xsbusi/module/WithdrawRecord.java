// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.module;

/**
 * 一条提现记录
 */
public class WithdrawRecord {
    public String id;
    public String amount;
    public String time;
    public String status;
}
