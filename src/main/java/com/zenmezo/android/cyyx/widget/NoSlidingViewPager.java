/*
 * A ViewPager that ignores swipes. It never intercepts touch events and never consumes them, so
 * its children still receive taps while page changes come only from setCurrentItem calls in code.
 */
package com.zenmezo.android.cyyx.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager，只通过 setCurrentItem 切换页面
 */
public class NoSlidingViewPager extends ViewPager {

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 不拦截，触摸事件全部交给子 View
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps the pager's drag detection from starting, so a horizontal swipe
        // over a child never turns into a page change.
        return false;
    }

    /**
     * 不处理滑动
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

}
