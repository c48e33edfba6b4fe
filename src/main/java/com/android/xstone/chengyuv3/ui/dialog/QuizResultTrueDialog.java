package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.xstone.android.xsbusi.module.RedPacketRewardConfig;

/**
 * Shown after a right answer with its red-packet config. The video button claims it with a video,
 * the close button claims it directly and passes on the config's extra-reward flags.
 */
public class QuizResultTrueDialog extends Dialog {
    private final TextView mContentTv;
    private final TextView mAmountTv;
    private OnListener mListener;
    private RedPacketRewardConfig mConfig;
    private int mTotalTrueNum;
    private int mTodayTrueNum;
    private int mContinuTrueNum;

    public QuizResultTrueDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_quiz_result_true);
        // Only its buttons close it: each claims the reward and leads on.
        setCancelable(false);
        mContentTv = findViewById(R.id.dialog_content_tv);
        mAmountTv = findViewById(R.id.dialog_amount_tv);
        findViewById(R.id.dialog_video_btn).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnRewardClose(mConfig.configId);
            }
        });
        findViewById(R.id.dialog_close_btn).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnDirectClose(mConfig.configId, mConfig.hasExtraReward, mConfig.hasExtraRewardv2);
            }
        });
    }

    public void setTotalTrueNum(int totalTrueNum) {
        mTotalTrueNum = totalTrueNum;
        updateContent();
    }

    public void setTodayTrueNum(int todayTrueNum) {
        mTodayTrueNum = todayTrueNum;
        updateContent();
    }

    public void setContinuTrueNum(int continuTrueNum) {
        mContinuTrueNum = continuTrueNum;
        updateContent();
    }

    private void updateContent() {
        mContentTv.setText("累计答对" + mTotalTrueNum + "题，今日答对" + mTodayTrueNum + "题，连续答对" + mContinuTrueNum + "题");
    }

    public void setPkgConfig(RedPacketRewardConfig config) {
        mConfig = config;
        mAmountTv.setText("红包" + QuizValueUtil.getInstance().getFormatValue(config.amount) + "元");
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        /** The video claim of the config. */
        void OnRewardClose(String configId);

        /**
         * The claim without a video.
         *
         * @param isShowVideo1 the config's hasExtraReward
         * @param isShowVideo2 the config's hasExtraRewardv2
         */
        void OnDirectClose(String configId, boolean isShowVideo1, boolean isShowVideo2);
    }
}
