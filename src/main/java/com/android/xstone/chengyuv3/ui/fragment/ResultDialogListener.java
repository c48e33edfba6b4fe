/*
 * Reacts to the two ways the correct-answer dialog closes by requesting the red-packet reward and
 * passing the result to a Runnable posted on the fragment's handler. OnRewardClose passes true to
 * the request and routes to RedPacketRewardRunnable. OnDirectClose passes false and routes to
 * DirectCloseRunnable with both video flags. Both show the loading indicator first, and the posted
 * Runnables dismiss it.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import com.android.xstone.chengyuv3.model.bean.StatisticalRecordBean;
import com.android.xstone.chengyuv3.ui.dialog.QuizResultTrueDialog;
import com.android.xstone.chengyuv3.utils.LogUtil;
import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.android.xstone.chengyuv3.utils.UMengStatisticsUtil;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.XSSdk;

class ResultDialogListener implements QuizResultTrueDialog.OnListener {
    final MainQuizFragment fragment;

    ResultDialogListener(MainQuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnRewardClose(String configId) {
        fragment.getDelayLoadingShow();
        ToastUtil.showShort("观看视频获得翻倍奖励");
        //首次观看翻倍视频时上报统计
        StatisticalRecordBean recordBean = fragment.mDBManager.getStatisticalRecord(fragment.mCurrentQuestionPos - 1);
        // The record is keyed by mCurrentQuestionPos - 1, so at position 5 the event is T4 with
        // label T4_03. isDoubleVideo is saved after reporting, so each record is reported once.
        if (recordBean != null && !recordBean.getIsDoubleVideo()) {
            XSSdk.onEvent("T" + (fragment.mCurrentQuestionPos - 1), "{\"Quiz\":\"T" + (fragment.mCurrentQuestionPos - 1) + "_03\"}");
            recordBean.setIsDoubleVideo(true);
            fragment.mDBManager.saveStatisticalRecord(recordBean);
            UMengStatisticsUtil.getInstance().reportOnEvent("Quiz", "T" + (fragment.mCurrentQuestionPos - 1), "T" + (fragment.mCurrentQuestionPos - 1) + "_03");
        }
        XSBusiSdk.getRedPacketReward(configId, true, result -> fragment.mHandler.post(new RedPacketRewardRunnable(this, result)));
    }

    @Override
    public void OnDirectClose(String configId, boolean isShowVideo1, boolean isShowVideo2) {
        //直接关闭
        LogUtil.e("Quiz", "答对直接关闭 - OnDirectClose isShowVideo1=" + isShowVideo1 + "\tisShowVideo2=" + isShowVideo2);
        fragment.getDelayLoadingShow();
        // DirectCloseRunnable takes isShowVideo2 before isShowVideo1.
        XSBusiSdk.getRedPacketReward(configId, false, result -> fragment.mHandler.post(new DirectCloseRunnable(this, result, isShowVideo2, isShowVideo1)));
    }
}
