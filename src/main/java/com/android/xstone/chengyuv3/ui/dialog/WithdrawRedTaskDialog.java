/*
 * Shows one red task and acts on it by its status. setRedTask fills the title, amount, content
 * text and confirm label; the confirm button then starts the task, just closes, or claims the
 * reward through the SDK. The task must be set before the confirm button is pressed, since its
 * handler reads mTask. Progress and balance changes go out over RxBus, and a type-1 UserAmountMsg
 * is the one the mine page refreshes on.
 */
package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.event.RedTaskMsg;
import com.android.xstone.chengyuv3.event.RxBus;
import com.android.xstone.chengyuv3.event.UserAmountMsg;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.module.LocalRedTask;

/**
 * A red task by its status: 0 offers to start it, 1 shows its progress, 2 lets its reward be
 * received. Opened from the quiz page or, with enter type 1, from the exit path, where the
 * listener is told when the close (exit) button is pressed.
 */
public class WithdrawRedTaskDialog extends Dialog {
    private final TextView mTitleTv;
    private final TextView mContentTv;
    private final TextView mAmountTv;
    private final Button mConfirmBtn;
    private final Button mCloseBtn;
    private OnListener mListener;
    /**
     * Set only by setRedTask, and read again on each confirm press, so the task's status at that
     * moment picks the branch.
     */
    private LocalRedTask mTask;

    public WithdrawRedTaskDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_withdraw_red_task);
        mTitleTv = findViewById(R.id.dialog_title_tv);
        mContentTv = findViewById(R.id.dialog_content_tv);
        mAmountTv = findViewById(R.id.dialog_amount_tv);
        mConfirmBtn = findViewById(R.id.dialog_confirm_btn);
        mCloseBtn = findViewById(R.id.dialog_close_btn);
        mConfirmBtn.setOnClickListener(v -> {
            if (mTask.status == 0) {
                XSBusiSdk.startRedTask(mTask);
                RxBus.getInstance().post(new RedTaskMsg(2));
                dismiss();
            } else if (mTask.status == 1) {
                dismiss();
            } else {
                // Any status other than 0 or 1 takes this claim branch. On failure only the toast
                // shows and the dialog stays open, so the claim can be tried again.
                XSBusiSdk.receiveRedTask(mTask, result -> {
                    if (result.code == 0) {
                        RxBus.getInstance().post(new RedTaskMsg(1));
                        RxBus.getInstance().post(new UserAmountMsg().setType(1)
                                .setAmount(XSBusiSdk.getUserAmount()));
                        // 3: the reward effect
                        RxBus.getInstance().post(new UserAmountMsg().setType(3));
                        dismiss();
                    } else {
                        ToastUtil.showShort(result.msg);
                    }
                });
            }
        });
        // Only this button reaches the listener; every confirm path closes without calling it.
        mCloseBtn.setOnClickListener(v -> dismissWithListener());
    }

    private void dismissWithListener() {
        dismiss();
        if (mListener != null) {
            mListener.OnClose();
        }
    }

    /**
     * @param enterType 1 when opened from the exit path, where closing leaves the app
     */
    public void setEnterType(int enterType) {
        // Only the close button's label changes; the enter type itself is not kept.
        mCloseBtn.setText(enterType == 1 ? R.string.cyyxdroid_dialog_red_task_exit_btn : R.string.cyyxdroid_dialog_close_btn);
    }

    public void setRedTask(LocalRedTask task) {
        mTask = task;
        mTitleTv.setText(task.title);
        mAmountTv.setText(QuizValueUtil.getInstance().getFormatValue(task.amount) + "元");
        // Example: target 10, progress 3 and status 1 give "任务进度 3/10" with the "继续答题" label.
        if (task.status == 0) {
            mContentTv.setText("答对" + task.target + "题即可领取");
            mConfirmBtn.setText("开始任务");
        } else if (task.status == 1) {
            mContentTv.setText("任务进度 " + task.progress + "/" + task.target);
            mConfirmBtn.setText("继续答题");
        } else {
            mContentTv.setText("任务已完成");
            mConfirmBtn.setText("领取奖励");
        }
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        void OnClose();
    }
}
