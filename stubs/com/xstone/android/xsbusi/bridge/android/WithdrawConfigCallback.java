// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.bridge.android;

import com.xstone.android.xsbusi.module.WithdrawConfigV3;

/**
 * 提现配置的回调
 */
public interface WithdrawConfigCallback {
    void onWithdrawConfig(WithdrawConfigV3 config);
}
