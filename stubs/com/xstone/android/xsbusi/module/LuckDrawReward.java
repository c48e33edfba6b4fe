// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.module;

/**
 * 转盘抽奖的一格奖励
 */
public class LuckDrawReward {
    public String id;
    public float amount;

    public LuckDrawReward() {
    }

    public LuckDrawReward(String id, float amount) {
        this.id = id;
        this.amount = amount;
    }
}
