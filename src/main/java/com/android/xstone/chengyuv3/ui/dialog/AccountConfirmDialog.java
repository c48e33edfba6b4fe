package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.android.xstone.chengyuv3.R;

/**
 * Account confirmation notice, shown once at 35 right answers while the SDK's desensitization is on.
 * Its one button closes it.
 */
public class AccountConfirmDialog extends Dialog {

    public AccountConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_account_confirm);
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> dismiss());
    }
}
