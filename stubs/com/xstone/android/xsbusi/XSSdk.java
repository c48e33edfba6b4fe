// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi;

import android.util.Log;

/**
 * 统计与用户信息：事件只写日志，用户信息来自 XSBusiSdk 的内存状态
 */
public class XSSdk {
    private static final String TAG = "XSSdk";

    /**
     * 上报事件（只写日志）
     */
    public static void onEvent(String name) {
        Log.d(TAG, "onEvent " + name);
    }

    /**
     * 上报带参数的事件（只写日志）
     */
    public static void onEvent(String name, String value) {
        Log.d(TAG, "onEvent " + name + " " + value);
    }

    /**
     * 本机用户 id：第一次取时生成，保存在内存中
     */
    public static String getUid() {
        return XSBusiSdk.getUid();
    }

    /**
     * 已绑定的微信用户信息，JSON 含 wx_uname、wx_uavatar；未绑定时为 "{}"
     */
    public static String getUserInfo() {
        return XSBusiSdk.getUserInfo();
    }
}
