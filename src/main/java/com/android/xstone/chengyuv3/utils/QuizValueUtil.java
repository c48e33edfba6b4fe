/*
 * Keeps the quiz's account balance, withdrawal level info and claimable-task count behind one
 * singleton. The balance is loaded from SharedPreferences when the instance is built, and
 * setAccountBalance writes it back. The two getWithdrawConfig variants ask XSBusiSdk for the
 * config and cache nextLevel and nextLevelAnswer from it. checkTaskCanReceive reads today's
 * DailyTaskRecordBean with the same date key and task arrays as MainTaskFragment.
 */
package com.android.xstone.chengyuv3.utils;

import android.text.TextUtils;

import com.android.xstone.chengyuv3.model.bean.DailyTaskRecordBean;
import com.android.xstone.chengyuv3.model.local.DBManager;
import com.android.xstone.chengyuv3.ui.fragment.MainTaskFragment;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.bridge.android.WithdrawConfigCallback;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 答题数值工具：账户余额、业务开关、提现配置中的等级信息、可领取的每日任务数
 */
public class QuizValueUtil {
    private static final String KEY_USER_AMOUNT = "user_amount_count";

    private static volatile QuizValueUtil sInstance;

    /**
     * Kept in memory and mirrored as a string under KEY_USER_AMOUNT.
     */
    private float mAccountBalance;
    /**
     * Stays 0 until a withdraw config has arrived, and keeps its last value when the config comes
     * back null.
     */
    private int mNextLevel;
    private int mNextLevelAnswer;

    private QuizValueUtil() {
        // The balance starts from the last stored value, so the header counts up from it.
        String amount = SharedPreferencesUtil.getInstance().getString(KEY_USER_AMOUNT);
        // An empty string means nothing was saved, so the balance stays 0.
        if (!TextUtils.isEmpty(amount)) {
            try {
                mAccountBalance = Float.parseFloat(amount);
            } catch (NumberFormatException e) {
                // An unparsable stored value resets the balance to 0 and does not throw.
                mAccountBalance = 0F;
            }
        }
    }

    public static QuizValueUtil getInstance() {
        if (sInstance == null) {
            synchronized (QuizValueUtil.class) {
                if (sInstance == null) {
                    sInstance = new QuizValueUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 当前系统时间（毫秒）
     */
    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    /**
     * 业务开关
     */
    public boolean getBuisOpen() {
        return XSBusiSdk.isBusiOpen();
    }

    public float getAccountBalance() {
        return mAccountBalance;
    }

    public void setAccountBalance(float balance) {
        mAccountBalance = balance;
        // Saved via string concatenation, e.g. 1.5f is stored as "1.5".
        SharedPreferencesUtil.getInstance().putString(KEY_USER_AMOUNT, balance + "");
    }

    /**
     * 保留两位小数，例如 1.5 显示为 "1.50"
     */
    public String getFormatValue(float value) {
        // Locale.US keeps the dot as the decimal separator, whatever the device locale.
        return String.format(Locale.US, "%.2f", value);
    }

    public int getSdkWithdrawMode() {
        return XSBusiSdk.getWithdrawMode();
    }

    /**
     * 获取提现配置，记下下一等级信息后再交给 callback
     */
    public void getWithdrawConfig(final WithdrawConfigCallback callback) {
        // Passes false so this request does not report a login.
        XSBusiSdk.getWithdrawConfig(false, withdrawConfig -> {
            if (withdrawConfig != null) {
                mNextLevel = withdrawConfig.nextLevel;
                mNextLevelAnswer = withdrawConfig.nextLevelAnswer;
            }
            // A null config still reaches the callback, so the callback must handle null.
            if (callback != null) {
                callback.onWithdrawConfig(withdrawConfig);
            }
        });
    }

    /**
     * 获取提现配置，reportLogin 为 true 时上报今日登录天数
     */
    public void getWithdrawConfig(boolean reportLogin) {
        XSBusiSdk.getWithdrawConfig(reportLogin, withdrawConfig -> {
            if (withdrawConfig != null) {
                mNextLevel = withdrawConfig.nextLevel;
                mNextLevelAnswer = withdrawConfig.nextLevelAnswer;
            }
        });
    }

    public int getmNextLevel() {
        return mNextLevel;
    }

    public int getmNextLevelAnswer() {
        return mNextLevelAnswer;
    }

    /**
     * 今日答题任务中已达成但未领取的个数（任务列表见 MainTaskFragment）
     */
    public int checkTaskCanReceive() {
        // Uses the same yyyy-MM-dd key as MainTaskFragment, so both read today's record.
        String date = TimeUtil.getDateFormat().format(new Date(getSystemTime()));
        DailyTaskRecordBean record = DBManager.getInstance().getDailyTaskRecord(date);
        if (record == null) {
            return 0;
        }
        List<String> received = MainTaskFragment.getReceivedTaskList(record);
        int num = 0;
        for (int i = 0; i < MainTaskFragment.TASK_TARGETS.length; i++) {
            // Counts targets that are reached but not yet claimed, e.g. 55 answers with task_10
            // claimed gives task_30 and task_50, so 2.
            if (record.getTodayAnswerNum() >= MainTaskFragment.TASK_TARGETS[i]
                    && !received.contains(MainTaskFragment.TASK_IDS[i])) {
                num++;
            }
        }
        return num;
    }
}
