package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.xstone.android.xsbusi.XSAdSdk;

/**
 * Shown after a wrong answer. The video button plays an interstitial and, once it is over, lets
 * the question be answered again; the close button moves on to the next question.
 */
public class QuizResultFalseDialog extends Dialog {
    private final TextView mContentTv;
    private OnListener mListener;
    private int mTotalTrueNum;
    private int mTodayTrueNum;

    public QuizResultFalseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_quiz_result_false);
        // Only its buttons close it: each decides how the quiz goes on.
        setCancelable(false);
        mContentTv = findViewById(R.id.dialog_content_tv);
        findViewById(R.id.dialog_video_btn).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnClickSeeVideo();
            }
            XSAdSdk.showInterVideo("answer_false_video", new XSAdSdk.VideoRewardCallback() {
                @Override
                public void onAdOver() {
                    if (mListener != null) {
                        mListener.OnSeeVideo();
                    }
                    dismiss();
                }

                @Override
                public void onAdPlay() {}

                @Override
                public void onAdCD() {}

                @Override
                public void onAdError() {}
            });
        });
        findViewById(R.id.dialog_close_btn).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnClose();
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

    private void updateContent() {
        mContentTv.setText("累计答对" + mTotalTrueNum + "题，今日答对" + mTodayTrueNum + "题");
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        /** The video button was pressed. */
        void OnClickSeeVideo();

        /** The video is over: the question may be answered again. */
        void OnSeeVideo();

        /** Closed without the video: on to the next question. */
        void OnClose();
    }
}
