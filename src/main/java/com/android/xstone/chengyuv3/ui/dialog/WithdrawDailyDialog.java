package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;

/**
 * Daily withdrawal: today's answer count toward 100 (then 200), as the page's counter shows it.
 * Its button closes it and hands the count to the listener, which opens the turntable.
 */
public class WithdrawDailyDialog extends Dialog {
    private final TextView mProgressTv;
    private OnListener mListener;
    private int mTodayAnswerNum;

    public WithdrawDailyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_withdraw_daily);
        mProgressTv = findViewById(R.id.dialog_progress_tv);
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnWithdraw(mTodayAnswerNum);
            }
        });
    }

    public void setTodayAnswerNum(int num) {
        mTodayAnswerNum = num;
        mProgressTv.setText("今日答题 " + num + (num <= 100 ? "/100" : "/200"));
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        /**
         * @param num today's answer count
         */
        void OnWithdraw(int num);
    }
}
