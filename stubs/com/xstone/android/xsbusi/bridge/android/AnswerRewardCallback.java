// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.bridge.android;

import com.xstone.android.xsbusi.module.AnswerRewardResult;

/**
 * 幸运数字的回调
 */
public interface AnswerRewardCallback {
    void onAnswerReward(AnswerRewardResult result);
}
