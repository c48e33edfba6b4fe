/*
 * Shows a lucky number and its description taken from an AnswerReward. The close button dismisses
 * the dialog and then calls the listener, if one has been set; the listener is what leads on to
 * the next step.
 */
package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.xstone.android.xsbusi.module.AnswerReward;

/**
 * Today's lucky number from the SDK's answer reward. Closing it tells the listener, which then
 * shows the forecast result.
 */
public class DivinationDialog extends Dialog {
    /**
     * These views are found once in the constructor, so setData can be called at any time after
     * construction.
     */
    private final TextView mNumberTv;
    private final TextView mContentTv;
    private OnListener mListener;

    public DivinationDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_divination);
        mNumberTv = findViewById(R.id.dialog_number_tv);
        mContentTv = findViewById(R.id.dialog_content_tv);
        findViewById(R.id.dialog_close_btn).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so any dialog the listener opens
            // appears after this one is gone.
            dismiss();
            if (mListener != null) {
                mListener.OnClose();
            }
        });
    }

    public void setData(AnswerReward data) {
        // String.valueOf turns the lucky number into display text.
        mNumberTv.setText(String.valueOf(data.luckyNumber));
        mContentTv.setText(data.desc);
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        void OnClose();
    }
}
