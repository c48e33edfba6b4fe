// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.sdk.utils;

/**
 * 微信登录（绑定）的回调所在处
 */
public class WxHandler {

    /**
     * 微信绑定结果
     */
    public interface WXLoginResultCallback {
        void onWxBindSuccess();

        void onWxBindError(String msg);
    }
}
