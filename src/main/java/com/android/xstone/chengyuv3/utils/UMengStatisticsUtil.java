/*
 * Sends analytics events through MobclickAgent, with either no attributes or a single key-value
 * pair. Calls go through a lazily built singleton.
 */
package com.android.xstone.chengyuv3.utils;

import com.android.xstone.chengyuv3.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟事件统计
 */
public class UMengStatisticsUtil {

    /**
     * Volatile, so the double-checked lock in getInstance never publishes a half-built instance.
     */
    private static volatile UMengStatisticsUtil sInstance;

    private UMengStatisticsUtil() {
    }

    public static UMengStatisticsUtil getInstance() {
        if (sInstance == null) {
            synchronized (UMengStatisticsUtil.class) {
                if (sInstance == null) {
                    sInstance = new UMengStatisticsUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 上报事件
     */
    public void reportOnEvent(String eventId) {
        MobclickAgent.onEvent(App.getContext(), eventId);
    }

    /**
     * 上报带一个属性的事件，如 ("Quiz", "T12", "T12_01")
     */
    public void reportOnEvent(String eventId, String key, String value) {
        // Wraps the single key and value into the attribute map that the event call takes.
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEvent(App.getContext(), eventId, map);
    }
}
