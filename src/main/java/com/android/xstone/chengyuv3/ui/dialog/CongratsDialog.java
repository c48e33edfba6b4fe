package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.android.xstone.chengyuv3.R;

/**
 * Congratulation shown at the first 5 right answers. Its button closes it and tells the listener
 * that the user goes to see the withdrawal.
 */
public class CongratsDialog extends Dialog {
    private OnListener mListener;

    public CongratsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_congrats);
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnClick(true);
            }
        });
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        /**
         * @param isSee true when the user chose to go and see the withdrawal
         */
        void OnClick(boolean isSee);
    }
}
