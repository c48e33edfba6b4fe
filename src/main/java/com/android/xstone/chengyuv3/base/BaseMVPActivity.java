/*
 * Activity base that creates its presenter through bindPresenter and attaches itself as the view
 * before any subclass initData runs, then detaches it on destroy; a null presenter skips both
 * steps.
 */
package com.android.xstone.chengyuv3.base;

import android.os.Bundle;

/**
 * MVP Activity基类：在 initData 之前创建 Presenter 并关联 View
 */
public abstract class BaseMVPActivity<P extends BaseContract.BasePresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract P bindPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
