/*
 * Shows short or long toasts through the application context, so no activity is needed.
 */
package com.android.xstone.chengyuv3.utils;

import android.widget.Toast;

import com.android.xstone.chengyuv3.App;

/**
 * Toast 工具
 */
public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
