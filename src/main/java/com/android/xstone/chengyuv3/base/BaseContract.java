/*
 * Minimal MVP contract: a presenter attaches to and detaches from a view, and a view reports
 * errors or completion.
 */
package com.android.xstone.chengyuv3.base;

/**
 * MVP基础契约
 */
public interface BaseContract {

    interface BasePresenter<V> {

        void attachView(V view);

        void detachView();
    }

    interface BaseView {

        void showError();

        void complete();
    }
}
