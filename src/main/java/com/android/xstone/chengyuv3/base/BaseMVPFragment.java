/*
 * Fragment base that inflates getLayout, then in onViewCreated binds views, creates and attaches
 * the presenter and runs the setup hooks in order. Everything here follows the view's lifetime
 * rather than the fragment's: onDestroyView detaches the presenter, disposes subscriptions and
 * unbinds views. A fragment whose view is destroyed and created again, as in a back stack,
 * therefore repeats the whole sequence with a new presenter.
 */
package com.android.xstone.chengyuv3.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP Fragment基类：加载布局、绑定控件、关联 Presenter（bindPresenter 返回 null 时不关联），
 * 再依次调用 initData、initWidget、initClick、processLogic
 */
public abstract class BaseMVPFragment<P extends BaseContract.BasePresenter> extends Fragment {

    public P mPresenter;
    protected CompositeDisposable mDisposable;
    private Unbinder mUnbinder;

    protected abstract int getLayout();

    protected abstract P bindPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Built again each time the view is created, so state kept in the presenter does not
        // survive a view recreation.
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initData(savedInstanceState);
        initWidget(savedInstanceState);
        initClick();
        processLogic();
    }

    /**
     * 初始化数据
     */
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 初始化控件
     */
    protected void initWidget(Bundle savedInstanceState) {
    }

    /**
     * 初始化点击事件
     */
    protected void initClick() {
    }

    /**
     * 执行业务逻辑
     */
    protected void processLogic() {
    }

    /**
     * 订阅在页面视图销毁时统一取消
     */
    protected void addDisposable(Disposable d) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(d);
    }

    /**
     * 屏幕宽度（像素）
     */
    protected int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            // Set to null so addDisposable makes a fresh container next time; an RxJava
            // CompositeDisposable that is already disposed would dispose anything added to it at
            // once.
            mDisposable = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
