/*
 * Per-question report flags, one record per question position; each flag marks one kind of report
 * (shown, answered right, answered wrong, video, doubled video) as already sent. DBManager stores
 * the flags as 0/1 integers keyed by position and overwrites the whole row on save. To set a
 * single flag, a caller therefore loads the record, changes the flag and saves the full bean.
 */
package com.android.xstone.chengyuv3.model.bean;

/**
 * 每道题位置的统计上报记录，每项只上报一次
 */
public class StatisticalRecordBean {

    private int recordSubjectPos;  // 题目位置
    private boolean show;  // 已上报展示
    private boolean isTrue;  // 已上报答对
    private boolean isFalse;  // 已上报答错
    private boolean isSeeVideo;  // 已上报看视频
    private boolean isDoubleVideo;  // 已上报翻倍视频

    public int getRecordSubjectPos() {
        return recordSubjectPos;
    }

    /**
     * Only the position and show setters return this, so only those two can be chained, as
     * DBManager does when it reads a row.
     */
    public StatisticalRecordBean setRecordSubjectPos(int recordSubjectPos) {
        this.recordSubjectPos = recordSubjectPos;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public StatisticalRecordBean setShow(boolean show) {
        this.show = show;
        return this;
    }

    public boolean getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public boolean getIsFalse() {
        return isFalse;
    }

    public void setIsFalse(boolean isFalse) {
        this.isFalse = isFalse;
    }

    public boolean getIsSeeVideo() {
        return isSeeVideo;
    }

    public void setIsSeeVideo(boolean isSeeVideo) {
        this.isSeeVideo = isSeeVideo;
    }

    public boolean getIsDoubleVideo() {
        return isDoubleVideo;
    }

    public void setIsDoubleVideo(boolean isDoubleVideo) {
        this.isDoubleVideo = isDoubleVideo;
    }
}
