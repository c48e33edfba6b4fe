// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.bridge.android;

import com.xstone.android.xsbusi.module.RedPacketConfigResult;

/**
 * 答对奖励配置的回调
 */
public interface RedPacketConfigCallback {
    void onRedPacketConfig(RedPacketConfigResult result);
}
