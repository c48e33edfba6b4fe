// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.module;

/**
 * 一个提现档位，balance 为金额（元）
 */
public class WithdrawItemV3 {
    public String id;
    public String balance;
    public int daysLogin;
    public int totalDdays;
    public boolean canWithdraw;
}
