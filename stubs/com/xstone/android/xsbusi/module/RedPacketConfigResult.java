// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.module;

/**
 * 答对奖励的配置结果，code 0 为成功
 */
public class RedPacketConfigResult {
    public int code;
    public String msg;
    public boolean isTip;
    public RedPacketRewardConfig config;
}
