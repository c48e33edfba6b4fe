/*
 * Receives the SDK's answer to the type-1 extra reward request started in DirectCloseRunnable and
 * posts it to the fragment's handler, where DoubleRewardRunnable shows it.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import com.xstone.android.xsbusi.bridge.android.RewardCallback;
import com.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;

class DoubleRewardCallback implements RewardCallback {
    final DirectCloseRunnable directCloseRunnable;

    DoubleRewardCallback(DirectCloseRunnable directCloseRunnable) {
        this.directCloseRunnable = directCloseRunnable;
    }

    @Override
    public void onRedPacketReward(RedPacketRewardResult result) {
        directCloseRunnable.listener.fragment.mHandler.post(new DoubleRewardRunnable(this, result));
    }
}
