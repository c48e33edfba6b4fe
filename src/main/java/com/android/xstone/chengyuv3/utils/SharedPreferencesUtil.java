/*
 * Wraps one private SharedPreferences file behind a singleton with string, boolean and int getters
 * and setters. Each call looks up the file by the name cyyxdroid_quiz_sp, so all keys share that
 * one file.
 */
package com.android.xstone.chengyuv3.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.xstone.chengyuv3.App;

/**
 * 本地配置，保存在同一个 SharedPreferences 文件中
 */
public class SharedPreferencesUtil {

    private static final String SP_NAME = "cyyxdroid_quiz_sp";
    private static volatile SharedPreferencesUtil sInstance;

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance() {
        if (sInstance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreferencesUtil();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences getSp() {
        // Android caches SharedPreferences per name, so looking it up on each call reuses the same
        // instance.
        return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未保存时返回 ""
     */
    public String getString(String key) {
        return getSp().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getSp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }
}
