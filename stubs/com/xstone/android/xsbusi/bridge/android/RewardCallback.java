// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.bridge.android;

import com.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;

/**
 * 领取奖励的回调
 */
public interface RewardCallback {
    void onRedPacketReward(RedPacketRewardResult result);
}
