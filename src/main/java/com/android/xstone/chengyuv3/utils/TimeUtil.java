/*
 * Gives a new yyyy-MM-dd formatter on each call, since SimpleDateFormat is not thread-safe and is
 * therefore not shared.
 */
package com.android.xstone.chengyuv3.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /**
     * 日期格式 yyyy-MM-dd
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }
}
