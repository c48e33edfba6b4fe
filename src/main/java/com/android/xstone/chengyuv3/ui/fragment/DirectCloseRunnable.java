/*
 * Handles, on the fragment's handler, the reward result that comes back after the correct-answer
 * dialog is closed without a video. A null or failed result sends the fragment back to its
 * question view. A successful one does one of three things, chosen by the two flags: it shows the
 * double-reward dialog, starts a second reward request through DoubleRewardCallback, or only
 * starts the star animation. Any non-null result with red-task status 1 or 2 then opens the task
 * dialog.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;
import com.xstone.android.xsbusi.module.RedPacketRewardConfig;

class DirectCloseRunnable implements Runnable {
    final ResultDialogListener listener;
    final RedPacketRewardResult redPacketRewardResult;
    final boolean isShowVideo2;
    final boolean isShowVideo1;

    /**
     * isShowVideo2 comes before isShowVideo1 in the argument list.
     */
    DirectCloseRunnable(ResultDialogListener listener, RedPacketRewardResult redPacketRewardResult, boolean isShowVideo2, boolean isShowVideo1) {
        this.listener = listener;
        this.redPacketRewardResult = redPacketRewardResult;
        this.isShowVideo2 = isShowVideo2;
        this.isShowVideo1 = isShowVideo1;
    }

    @Override
    public void run() {
        // Dismissed before any branch, so the indicator shown by OnDirectClose clears on every
        // path.
        listener.fragment.getDelayLoadingDismiss();
        // The null return also skips the red-task check at the end, which reads the result.
        if (redPacketRewardResult == null) {
            listener.fragment.OnLoadQuestionView();
            return;
        }
        if (redPacketRewardResult.code != 0) {
            ToastUtil.showShort(redPacketRewardResult.msg);
            listener.fragment.OnLoadQuestionView();
        } else {
            // isShowVideo2 is checked first and takes precedence over isShowVideo1. It shows the
            // double-reward dialog directly, with no further request.
            if (isShowVideo2) {
                // The dialog needs a live activity, but the animation runs even when the dialog is
                // skipped.
                if (listener.fragment.getActivity() != null && !listener.fragment.getActivity().isFinishing()) {
                    listener.fragment.getDoubleRewardDialog().setOwnerActivity(listener.fragment.getActivity());
                    listener.fragment.getDoubleRewardDialog().setPkgResult(redPacketRewardResult);
                    listener.fragment.getDoubleRewardDialog().show();
                }
                if (listener.fragment.mListener != null) {
                    listener.fragment.mListener.OnStarRewardAnim(listener.fragment.mTotalTrueAnswerNum);
                }
            } else if (isShowVideo1) {
                try {
                    // A null config throws at the type check and, like any other exception, falls
                    // back to the animation.
                    RedPacketRewardConfig configBean = XSBusiSdk.getExtraRewardConfig(listener.fragment.mTotalTrueAnswerNum, listener.fragment.mCurrentQuestionPos);
                    // For type 1 the animation is left to DoubleRewardRunnable, which runs after
                    // setPlayWhenReady(false), playBgMusic(false) and the extra request with true.
                    if (configBean.type == 1) {
                        listener.fragment.mPresenter.setPlayWhenReady(false);
                        listener.fragment.mPresenter.playBgMusic(false);
                        ToastUtil.showShort("观看视频获得翻倍奖励");
                        listener.fragment.getDelayLoadingShow();
                        XSBusiSdk.getRedPacketReward(configBean.configId, true, new DoubleRewardCallback(this));
                    } else {
                        if (listener.fragment.mListener != null) {
                            listener.fragment.mListener.OnStarRewardAnim(listener.fragment.mTotalTrueAnswerNum);
                        }
                    }
                } catch (Exception e) {
                    if (listener.fragment.mListener != null) {
                        listener.fragment.mListener.OnStarRewardAnim(listener.fragment.mTotalTrueAnswerNum);
                    }
                }
            } else {
                if (listener.fragment.mListener != null) {
                    listener.fragment.mListener.OnStarRewardAnim(listener.fragment.mTotalTrueAnswerNum);
                }
            }
        }
        //红包任务状态提示
        if (redPacketRewardResult.redTask != null && (redPacketRewardResult.redTask.status == 1 || redPacketRewardResult.redTask.status == 2)) {
            // Reached for every non-null result, whether the reward succeeded or not.
            listener.fragment.showReadTasDialog(redPacketRewardResult.redTask);
        }
    }
}
