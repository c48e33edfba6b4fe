/*
 * One record per calendar day, keyed by its date text, holding that day's correct-answer count and
 * the ids of the daily tasks already claimed.
 */
package com.android.xstone.chengyuv3.model.bean;

/**
 * 每天的答题记录，按日期保存
 */
public class DailyTaskRecordBean {

    private String recordTime;  // 日期 yyyy-MM-dd
    private int todayAnswerNum;  // 当天答对题数
    private String receivedTasks = "";  // 已领取的每日任务id，逗号分隔

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public int getTodayAnswerNum() {
        return todayAnswerNum;
    }

    public void setTodayAnswerNum(int todayAnswerNum) {
        this.todayAnswerNum = todayAnswerNum;
    }

    public String getReceivedTasks() {
        return receivedTasks;
    }

    public void setReceivedTasks(String receivedTasks) {
        // Null is stored as an empty string, so receivedTasks is never null and callers can split
        // or append to it without a null check.
        this.receivedTasks = receivedTasks == null ? "" : receivedTasks;
    }
}
