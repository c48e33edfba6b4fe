/*
 * Finishes the type-1 extra reward flow on the fragment's handler. It dismisses the loading
 * indicator, shows the double-reward dialog for code 0 or toasts the message otherwise, and starts
 * the star animation in both cases.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;

class DoubleRewardRunnable implements Runnable {

    final DoubleRewardCallback callback;
    final RedPacketRewardResult result;

    DoubleRewardRunnable(DoubleRewardCallback callback, RedPacketRewardResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.directCloseRunnable.listener.fragment.getDelayLoadingDismiss();
        if (result.code == 0) {
            // The dialog is shown only while the activity is attached and not finishing; otherwise
            // it is skipped silently, but the animation below still runs.
            if (callback.directCloseRunnable.listener.fragment.getActivity() != null && !callback.directCloseRunnable.listener.fragment.getActivity().isFinishing()) {
                callback.directCloseRunnable.listener.fragment.getDoubleRewardDialog().setOwnerActivity(callback.directCloseRunnable.listener.fragment.getActivity());
                callback.directCloseRunnable.listener.fragment.getDoubleRewardDialog().setPkgResult(result);
                callback.directCloseRunnable.listener.fragment.getDoubleRewardDialog().show();
            }
        } else {
            ToastUtil.showShort(result.msg);
        }
        // No red-task check is made on this path, unlike the handling of the first request.
        if (callback.directCloseRunnable.listener.fragment.mListener != null) {
            callback.directCloseRunnable.listener.fragment.mListener.OnStarRewardAnim(callback.directCloseRunnable.listener.fragment.mTotalTrueAnswerNum);
        }
    }
}
