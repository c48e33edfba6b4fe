package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.android.xstone.chengyuv3.R;

/**
 * Lucky turntable offered at 20 right answers while the SDK's desensitization is on. Its button
 * closes it and tells the listener to hand out the reward.
 */
public class ForecastTurntableDialog extends Dialog {
    private OnListener mListener;

    public ForecastTurntableDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_forecast_turntable);
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnReward();
            }
        });
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        void OnReward();
    }
}
