// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.bridge.android;

import com.xstone.android.xsbusi.module.LocalRedTask;

/**
 * 退出应用时的回调，task 为要展示的红包任务，没有时为 null
 */
public interface AppExitCallback {
    void onExit(LocalRedTask task);
}
