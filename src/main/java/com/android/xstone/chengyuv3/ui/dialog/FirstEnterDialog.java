package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.android.xstone.chengyuv3.R;

/**
 * Welcome notice shown once on the first start; the caller starts the guide hand when it is dismissed.
 * Its one button closes it.
 */
public class FirstEnterDialog extends Dialog {

    public FirstEnterDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_first_enter);
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> dismiss());
    }
}
