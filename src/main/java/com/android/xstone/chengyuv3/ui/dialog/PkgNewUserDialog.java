package com.android.xstone.chengyuv3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.event.RxBus;
import com.android.xstone.chengyuv3.event.UserAmountMsg;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.module.RedPacketRewardConfig;

/**
 * The new user's red packet, shown on the first right answer. Opening it claims the config and
 * updates the balance; the listener learns whether it was opened (true) or closed (false).
 */
public class PkgNewUserDialog extends Dialog {
    private final TextView mAmountTv;
    private OnListener mListener;
    private RedPacketRewardConfig mConfig;

    public PkgNewUserDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cyyxdroid_dialog_pkg_new_user);
        // Only its buttons close it: each leads on to the next question.
        setCancelable(false);
        mAmountTv = findViewById(R.id.dialog_amount_tv);
        findViewById(R.id.dialog_open_btn).setOnClickListener(v ->
                XSBusiSdk.getRedPacketReward(mConfig.configId, false, result -> {
                    if (result.code == 0) {
                        UserAmountMsg msg = new UserAmountMsg().setType(1)
                                .setAmount(XSBusiSdk.getUserAmount());
                        RxBus.getInstance().post(msg);
                        dismissWith(true);
                    } else {
                        ToastUtil.showShort(result.msg);
                    }
                }));
        findViewById(R.id.dialog_close_btn).setOnClickListener(v -> dismissWith(false));
    }

    private void dismissWith(boolean isQuitRedPacket) {
        dismiss();
        if (mListener != null) {
            mListener.onDismiss(isQuitRedPacket);
        }
    }

    public void setPkgConfig(RedPacketRewardConfig config) {
        mConfig = config;
        mAmountTv.setText(QuizValueUtil.getInstance().getFormatValue(config.amount) + "元");
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        /**
         * @param isQuitRedPacket true when the red packet was opened and claimed
         */
        void onDismiss(boolean isQuitRedPacket);
    }
}
