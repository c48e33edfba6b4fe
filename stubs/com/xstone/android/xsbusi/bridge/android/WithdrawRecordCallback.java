// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi.bridge.android;

import com.xstone.android.xsbusi.module.WithdrawRecordList;

/**
 * 提现记录的回调
 */
public interface WithdrawRecordCallback {
    void onWithdrawRecordResult(WithdrawRecordList result);
}
