// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.gamemodule;

import com.xstone.android.xsbusi.module.LocalRedTask;

/**
 * 领取红包的结果，code 0 为成功
 */
public class RedPacketRewardResult {
    public int code;
    public String msg;
    public float amount;
    /** 同一个红包看视频可得的金额 */
    public float extAmount;
    public int type;
    public boolean showPop;
    public boolean canWithdraw;
    /** 本次领取完成的红包任务，没有时为 null */
    public LocalRedTask redTask;
}
