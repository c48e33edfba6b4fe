/*
 * Pairs the main page's view, which adds nothing to the base view, with a presenter that plays a
 * raw sound effect once.
 */
package com.android.xstone.chengyuv3.presenter.contract;

import android.content.Context;

import com.android.xstone.chengyuv3.base.BaseContract;

/**
 * 主页面契约
 */
public interface MainActivityContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 播放一次raw目录下的音效
         */
        void playRawFile(Context context, int rawId);
    }
}
