/*
 * Screen size helpers that read the resources and display metrics of the application context.
 */
package com.android.xstone.chengyuv3.utils;

import android.content.res.Resources;
import android.util.TypedValue;

import com.android.xstone.chengyuv3.App;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtil {

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight() {
        Resources resources = App.getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and 0 pixels is then
        // returned.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(float dp) {
        // The cast truncates, e.g. 3dp at density 1.5 is 4.5, which gives 4px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                App.getContext().getResources().getDisplayMetrics());
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return App.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
