// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.module;

/**
 * 答题幸运数字的结果
 */
public class AnswerRewardResult {
    public AnswerReward data;

    public AnswerReward getData() {
        return data;
    }
}
