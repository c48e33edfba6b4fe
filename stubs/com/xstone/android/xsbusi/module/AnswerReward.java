// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.module;

/**
 * 今日幸运数字
 */
public class AnswerReward {
    public int luckyNumber;
    public String desc;
}
