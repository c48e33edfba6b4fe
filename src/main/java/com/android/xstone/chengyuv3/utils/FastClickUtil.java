/*
 * Drops repeated clicks within 500ms of the last accepted click. The timestamp is static, so it is
 * shared by every caller.
 */
package com.android.xstone.chengyuv3.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class FastClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts at -500 so the very first click passes: at time 0, 0 - (-500) = 500, which is not
     * below 500.
     */
    private static long sLastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * 距上次有效点击不到 500ms 时返回 true，该次点击应被忽略
     */
    public static boolean isFastClick() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - sLastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        sLastClickTime = currentTime;
        return false;
    }
}
