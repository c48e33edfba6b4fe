// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi;

import android.util.Log;

/**
 * 广告：没有广告服务，广告"播放"即刻完成（先 onAdPlay，再 onAdOver），在调用线程回调
 */
public class XSAdSdk {
    private static final String TAG = "XSAdSdk";

    /**
     * 插屏视频
     */
    public static void showInterVideo(String adId, VideoRewardCallback callback) {
        Log.d(TAG, "showInterVideo " + adId);
        callback.onAdPlay();
        callback.onAdOver();
    }

    /**
     * 视频广告的回调
     */
    public interface VideoRewardCallback {
        void onAdOver();

        void onAdPlay();

        void onAdCD();

        void onAdError();
    }
}
