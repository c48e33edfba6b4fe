package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.xstone.android.xsbusi.module.RedPacketRewardConfig;

/**
 * Buffer red packet, shown for a win-reward config in its buffer state. The video button claims
 * it with a video, the other claims it directly; the listener does the claiming.
 */
public class PkgBufferDialog extends Dialog {
    private final TextView mAmountTv;
    private OnListener mListener;
    private RedPacketRewardConfig mConfig;
    /** Where the dialog is opened from (1: the quiz page), handed back with the video claim. */
    private int mEnterType;

    public PkgBufferDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_pkg_buffer);
        // Only its buttons close it: each leads on to the next question.
        setCancelable(false);
        mAmountTv = findViewById(R.id.dialog_amount_tv);
        findViewById(R.id.dialog_video_btn).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnRewardClose(mConfig.configId, mEnterType);
            }
        });
        findViewById(R.id.dialog_close_btn).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnDirectClose(mConfig);
            }
        });
    }

    public void setEnterType(int enterType) {
        mEnterType = enterType;
    }

    public void setPkgConfig(RedPacketRewardConfig config) {
        mConfig = config;
        mAmountTv.setText(QuizValueUtil.getInstance().getFormatValue(config.amount) + "元");
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        /** The video claim of the config. */
        void OnRewardClose(String configId, int type);

        /** The claim without a video. */
        void OnDirectClose(RedPacketRewardConfig config);
    }
}
