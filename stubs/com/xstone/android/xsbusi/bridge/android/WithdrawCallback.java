// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.bridge.android;

import com.xstone.android.xsbusi.module.WithdrawResult;

/**
 * 提现结果的回调
 */
public interface WithdrawCallback {
    void onWithdrawResult(WithdrawResult result);
}
