package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.android.xstone.chengyuv3.R;

/**
 * The divination's result notice, shown after the divination dialog is closed.
 * Its one button closes it.
 */
public class ForecastResultDialog extends Dialog {

    public ForecastResultDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_forecast_result);
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> dismiss());
    }
}
