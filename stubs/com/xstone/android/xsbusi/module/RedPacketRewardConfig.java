// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.module;

/**
 * 红包配置：领取时用 configId 换取奖励
 */
public class RedPacketRewardConfig {
    public String configId;
    /** 1 = 缓冲红包或可看视频翻倍的额外红包，0 = 普通 */
    public int type;
    public boolean hasExtraReward;
    public boolean hasExtraRewardv2;
    /** 缓冲红包 */
    public boolean huanChongStatus;
    public float amount;
}
