package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;

/**
 * Shows the amount of a claimed reward. Its button calls the listener, which closes the dialog.
 */
public class DoubleRewardDialog extends Dialog {
    private final TextView mAmountTv;
    private OnListener mListener;

    public DoubleRewardDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_double_reward);
        mAmountTv = findViewById(R.id.dialog_amount_tv);
        // The listener is dropped (set to null) when the quiz page is destroyed.
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnConfirm();
            }
        });
    }

    public void setPkgResult(RedPacketRewardResult result) {
        mAmountTv.setText(QuizValueUtil.getInstance().getFormatValue(result.amount) + "元");
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        void OnConfirm();
    }
}
