package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.module.LuckDrawReward;

import java.util.List;

/**
 * The daily withdrawal's red-packet turntable: the prizes of the SDK's luck-draw list, a draw
 * for today's answer count and a way to the mine page.
 */
public class PkgTurntableDialog extends Dialog {
    private final TextView mNumTv;
    private final TextView mPrizeTv;
    private final TextView mResultTv;
    private final Button mDrawBtn;
    private OnClickListener mListener;
    private int mEnterNum;

    public PkgTurntableDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_pkg_turntable);
        mNumTv = findViewById(R.id.dialog_num_tv);
        mPrizeTv = findViewById(R.id.dialog_prize_tv);
        mResultTv = findViewById(R.id.dialog_result_tv);
        mDrawBtn = findViewById(R.id.dialog_draw_btn);
        mDrawBtn.setOnClickListener(v ->
                XSBusiSdk.getLuckDrawReward(mEnterNum, result -> {
                    if (result.code == 0) {
                        // One draw per opening: the button comes back with the next entry.
                        mDrawBtn.setEnabled(false);
                        mResultTv.setText("恭喜抽中" + QuizValueUtil.getInstance().getFormatValue(result.amount) + "元");
                        if (mListener != null) {
                            mListener.OnStartRewardAnim();
                        }
                    } else {
                        ToastUtil.showShort(result.msg);
                    }
                }));
        findViewById(R.id.dialog_withdraw_btn).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.ToMinePage();
            }
            dismiss();
        });
    }

    /**
     * @param num       today's answer count, the entry of the draw
     * @param totalTrue the total of right answers
     */
    public void setEnterNum(int num, int totalTrue) {
        mEnterNum = num;
        mNumTv.setText("今日答题" + num + "道，累计答对" + totalTrue + "道");
        mResultTv.setText("");
        mDrawBtn.setEnabled(true);
    }

    public void setLuckDrawList(List<LuckDrawReward> list) {
        StringBuilder prizes = new StringBuilder();
        for (LuckDrawReward reward : list) {
            if (prizes.length() > 0) {
                prizes.append("、");
            }
            prizes.append(QuizValueUtil.getInstance().getFormatValue(reward.amount)).append("元");
        }
        mPrizeTv.setText(prizes.toString());
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        /** Opens the mine page. */
        void ToMinePage();

        /** A prize was won: the reward effect plays and the next question loads. */
        void OnStartRewardAnim();
    }
}
