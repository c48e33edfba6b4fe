// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.bridge.android;

/**
 * 退出广告结束后的回调
 */
public interface GDTPopCallback {
    void finish();
}
