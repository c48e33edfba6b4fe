/*
 * A plain FrameLayout with the three standard constructors, so it can be created in code or
 * inflated from XML layouts.
 */
package com.android.xstone.chengyuv3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 页面内容容器
 */
public class MyStateLayout extends FrameLayout {

    public MyStateLayout(Context context) {
        super(context);
    }

    public MyStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
