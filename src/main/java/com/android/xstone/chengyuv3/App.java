/*
 * Keeps the application Context in a static field when the process starts, so code with no Context
 * of its own can reach it through getContext.
 */
package com.android.xstone.chengyuv3;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局Context，供工具类和数据库使用
 */
public class App extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    /**
     * 获取全局Context
     */
    public static Context getContext() {
        return sContext;
    }
}
