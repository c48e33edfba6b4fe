/*
 * Wraps one private SharedPreferences file that holds two values: the first-launch flag and the
 * collected idioms as one comma-terminated string. Each call fetches the preferences from the
 * given context, and writes use apply, which updates memory at once and saves to disk in the
 * background.
 */
package com.zenmezo.android.cyyx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences）
 */
public class SpUtil {

    private static final String SP_NAME = "cyyx_sp";
    private static final String KEY_FIRST_OPEN = "first_open";
    private static final String KEY_COLLECT_IDIOM = "collect_idiom";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否首次启动，未设置过时为 true
     */
    public static boolean getFirstOpen(Context context) {
        // Because the default is true, a fresh install reads as a first open until
        // setFirstOpen(context, false) has been stored.
        return getSp(context).getBoolean(KEY_FIRST_OPEN, true);
    }

    public static void setFirstOpen(Context context, boolean firstOpen) {
        getSp(context).edit().putBoolean(KEY_FIRST_OPEN, firstOpen).apply();
    }

    /**
     * 收藏的成语，每个成语后跟一个逗号，如 "一心一意,画龙点睛,"；没有收藏时为 ""
     */
    public static String getCollectIdiom(Context context) {
        return getSp(context).getString(KEY_COLLECT_IDIOM, "");
    }

    public static void setCollectIdiom(Context context, String collect) {
        getSp(context).edit().putString(KEY_COLLECT_IDIOM, collect).apply();
    }

}
