package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.android.xstone.chengyuv3.R;

/**
 * Loading indicator shown while a reward request takes longer than half a second.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
