/*
 * Plain record of one withdrawal event: when it happened in epoch milliseconds, its type, and the
 * correct-answer count reached at that moment.
 */
package com.android.xstone.chengyuv3.model.bean;

/**
 * 提现（抽奖）打点记录
 */
public class LuckDrawRecordBean {

    private long recordTime;  // 记录时间（毫秒）
    private int recordType;  // 记录类型，1为提现
    private int rewardPos;  // 达成时的答对题数

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRewardPos() {
        return rewardPos;
    }

    public void setRewardPos(int rewardPos) {
        this.rewardPos = rewardPos;
    }
}
