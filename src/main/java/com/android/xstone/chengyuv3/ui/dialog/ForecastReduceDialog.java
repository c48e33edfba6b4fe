package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.android.xstone.chengyuv3.R;

/**
 * Notice that later red packets get smaller, shown once at 25 right answers while the SDK's desensitization is on.
 * Its one button closes it.
 */
public class ForecastReduceDialog extends Dialog {

    public ForecastReduceDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_forecast_reduce);
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> dismiss());
    }
}
