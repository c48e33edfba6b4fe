/*
 * Base activity that fixes the setup order: set the layout from getLayoutId, bind views, then run
 * the hooks initData, initWidget, initClick and processLogic in that order, each empty unless
 * overridden. Subscriptions passed to addDisposable are gathered in one CompositeDisposable, which
 * onDestroy disposes after releasing the view bindings.
 */
package com.android.xstone.chengyuv3.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity基类：设置布局、绑定控件，再依次调用 initData、initWidget、initClick、processLogic
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected CompositeDisposable mDisposable;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is set; the hooks below can then use the bound fields.
        mUnbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
    }

    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 初始化控件
     */
    protected void initWidget() {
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
     * 订阅在页面销毁时统一取消
     */
    protected void addDisposable(Disposable d) {
        // Created lazily, so an activity that never subscribes never allocates the container.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
