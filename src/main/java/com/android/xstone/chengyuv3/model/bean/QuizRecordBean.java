/*
 * Snapshot of quiz progress that DBManager stores in a single row with id 1, so each save
 * overwrites the one before. It holds the save date, the current question index, the running total
 * of correct answers, and the withdrawal target together with the progress toward it.
 */
package com.android.xstone.chengyuv3.model.bean;

/**
 * 答题进度记录（只保留最新一条）
 */
public class QuizRecordBean {

    private String saveTime;  // 保存日期 yyyy-MM-dd
    private int answerProgress;  // 当前第几题
    /**
     * Counted across all days, unlike the per-day count in DailyTaskRecordBean.
     */
    private int totalTrueAnswer;  // 总共答对题数
    private int nextRewardPos;  // 下次提现的答对题数
    private int currentRewardProgress;  // 当前提现进度

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public int getAnswerProgress() {
        return answerProgress;
    }

    public void setAnswerProgress(int answerProgress) {
        this.answerProgress = answerProgress;
    }

    public int getTotalTrueAnswer() {
        return totalTrueAnswer;
    }

    public void setTotalTrueAnswer(int totalTrueAnswer) {
        this.totalTrueAnswer = totalTrueAnswer;
    }

    public int getNextRewardPos() {
        return nextRewardPos;
    }

    public void setNextRewardPos(int nextRewardPos) {
        this.nextRewardPos = nextRewardPos;
    }

    public int getCurrentRewardProgress() {
        return currentRewardProgress;
    }

    public void setCurrentRewardProgress(int currentRewardProgress) {
        this.currentRewardProgress = currentRewardProgress;
    }
}
