/*
 * Linear layout manager built from a Context alone, so it keeps the parent class's defaults of a
 * vertical, non-reversed layout.
 */
package com.android.xstone.chengyuv3.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 竖直方向的列表布局
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
