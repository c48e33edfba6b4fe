/*
 * Shows the red-packet dialog for a correct answer, on the fragment's handler, once the SDK
 * returns its config. The first correct answer, tracked by the first_time_right flag in mSpUtil,
 * gets the new-user dialog. Later answers get the buffer dialog when huanChongStatus is set, and
 * otherwise the true dialog filled with the fragment's answer counters. After the dialog, the
 * read-task icon follows the SDK's current task. A null, failed or config-less result shows a
 * toast and reloads the question view.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import android.view.View;

import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.XSSdk;
import com.xstone.android.xsbusi.module.LocalRedTask;
import com.xstone.android.xsbusi.module.RedPacketConfigResult;
import com.xstone.android.xsbusi.module.RedPacketRewardConfig;

class RedPacketConfigRunnable implements Runnable {
    final MainQuizFragment fragment;
    final RedPacketConfigResult redPacketConfigResult;

    RedPacketConfigRunnable(MainQuizFragment fragment, RedPacketConfigResult redPacketConfigResult) {
        this.fragment = fragment;
        this.redPacketConfigResult = redPacketConfigResult;
    }

    @Override
    public void run() {
        fragment.getDelayLoadingDismiss();

        if (redPacketConfigResult != null && redPacketConfigResult.code == 0 && redPacketConfigResult.config != null) {
            RedPacketRewardConfig config = redPacketConfigResult.config;
            // The flag defaults to true and is written false before the dialog shows, so the
            // new-user dialog appears once per stored preferences.
            if (fragment.mSpUtil.getBoolean("first_time_right", true)) {
                //第一次答对
                fragment.mSpUtil.putBoolean("first_time_right", false);
                // Cleared as it is reported, so the New event is sent once per fragment instance.
                if (fragment.isFirstQuizSeeVideo) {
                    fragment.isFirstQuizSeeVideo = false;
                    XSSdk.onEvent("New", "{\"Quiz\":\"New_02\"}");
                }
                fragment.getPkgNewUserDialog().setPkgConfig(config);
                fragment.getPkgNewUserDialog().show();
            } else {
                if (config.huanChongStatus) {
                    //缓冲红包
                    fragment.getBufferDialog().setPkgConfig(config);
                    fragment.getBufferDialog().show();
                } else {
                    //普通红包
                    fragment.getTrueDialog().setTotalTrueNum(fragment.mTotalTrueAnswerNum);
                    fragment.getTrueDialog().setTodayTrueNum(fragment.mTodayTrueAnswerNum);
                    fragment.getTrueDialog().setContinuTrueNum(fragment.mContinuousTrueNum);
                    fragment.getTrueDialog().setPkgConfig(config);
                    fragment.getTrueDialog().show();
                }
            }
            LocalRedTask doingRedTask = XSBusiSdk.getDoingRedTask();
            // Status 0 or 1 shows the icon; a null task or any other status hides it.
            if (doingRedTask != null && (doingRedTask.status == 0 || doingRedTask.status == 1)) {
                fragment.mReadTaskIv.setVisibility(View.VISIBLE);
            } else {
                fragment.mReadTaskIv.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showShort("红包正在路上，请继续答题");
            fragment.OnLoadQuestionView();
        }
    }
}
