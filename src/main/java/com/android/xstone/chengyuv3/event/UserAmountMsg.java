/*
 * Mutable bus event whose setters return the same object, so a message is built in one chained
 * expression such as new UserAmountMsg().setType(1).setAmount(...). Fields left unset keep their
 * Java defaults: null amount, false showTips and a zero reward amount.
 */
package com.android.xstone.chengyuv3.event;

/**
 * 用户余额相关消息。type：1更新余额，2去我的页面，3播放奖励动画，5提现提示，6回到答题页面
 */
public class UserAmountMsg {

    private int type;
    private String amount;  // 余额
    private boolean showTips;  // 是否显示提现提示
    /**
     * Kept as an integer count of fen, so a value of 150 stands for 1.50 yuan.
     */
    private int maxRedPacketRewardAmount;  // 最大红包奖励（分）

    public int getType() {
        return type;
    }

    public UserAmountMsg setType(int type) {
        this.type = type;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public UserAmountMsg setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public UserAmountMsg setShowTips(boolean showTips) {
        this.showTips = showTips;
        return this;
    }

    public int getMaxRedPacketRewardAmount() {
        return maxRedPacketRewardAmount;
    }

    public UserAmountMsg setMaxRedPacketRewardAmount(int maxRedPacketRewardAmount) {
        this.maxRedPacketRewardAmount = maxRedPacketRewardAmount;
        return this;
    }
}
