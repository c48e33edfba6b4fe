package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.android.xstone.chengyuv3.R;

/**
 * Shown when a buffer red packet came out empty. Its button closes it and tells the listener,
 * which loads the next question.
 */
public class PkgBufferFailDialog extends Dialog {
    private OnListener mListener;
    /** Where the dialog is opened from (1: the quiz page). */
    private int mEnterType;

    public PkgBufferFailDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_pkg_buffer_fail);
        setCancelable(false);
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnClose();
            }
        });
    }

    public void setEnterType(int enterType) {
        mEnterType = enterType;
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        void OnClose();
    }
}
