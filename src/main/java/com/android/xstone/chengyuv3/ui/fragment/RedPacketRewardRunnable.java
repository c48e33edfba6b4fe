/*
 * Handles, on the fragment's handler, the result of the double-reward request made by
 * OnRewardClose. After the loading indicator is dismissed, a null result reloads the question
 * view. Code 0 shows the double-reward dialog when the activity is alive and starts the star
 * animation. Any other code shows the SDK message as a toast and reloads the question view.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;

class RedPacketRewardRunnable implements Runnable {
    final ResultDialogListener listener;

    final RedPacketRewardResult redPacketRewardResult;

    RedPacketRewardRunnable(ResultDialogListener listener, RedPacketRewardResult result) {
        this.listener = listener;
        this.redPacketRewardResult = result;
    }

    @Override
    public void run() {
        listener.fragment.getDelayLoadingDismiss();
        if (redPacketRewardResult == null) {
            listener.fragment.OnLoadQuestionView();
            return;
        }
        if (redPacketRewardResult.code == 0) {
            if (listener.fragment.getActivity() != null && !listener.fragment.getActivity().isFinishing()) {
                listener.fragment.getDoubleRewardDialog().setOwnerActivity(listener.fragment.getActivity());
                listener.fragment.getDoubleRewardDialog().setPkgResult(redPacketRewardResult);
                listener.fragment.getDoubleRewardDialog().show();
            }
            if (listener.fragment.mListener != null) {
                listener.fragment.mListener.OnStarRewardAnim(listener.fragment.mTotalTrueAnswerNum);
            }
        } else {
            ToastUtil.showShort(redPacketRewardResult.msg);
            listener.fragment.OnLoadQuestionView();
        }
        //红包任务状态提示
        if (redPacketRewardResult.redTask != null && (redPacketRewardResult.redTask.status == 1 || redPacketRewardResult.redTask.status == 2)) {
            // Opens for status 1 or 2 whether the reward succeeded or not; the earlier null return
            // keeps this check from reading a null result.
            listener.fragment.showReadTasDialog(redPacketRewardResult.redTask);
        }
    }
}
