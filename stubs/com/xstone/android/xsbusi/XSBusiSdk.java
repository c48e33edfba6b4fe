// Stand-in for the business SDK (reward, ad and sign-in service), which cannot be had here.
package com.xstone.android.xsbusi;

import android.util.Log;

import com.xstone.android.sdk.utils.WxHandler;
import com.xstone.android.xsbusi.bridge.android.AnswerRewardCallback;
import com.xstone.android.xsbusi.bridge.android.AppExitCallback;
import com.xstone.android.xsbusi.bridge.android.GDTPopCallback;
import com.xstone.android.xsbusi.bridge.android.RedPacketConfigCallback;
import com.xstone.android.xsbusi.bridge.android.RewardCallback;
import com.xstone.android.xsbusi.bridge.android.WithdrawCallback;
import com.xstone.android.xsbusi.bridge.android.WithdrawConfigCallback;
import com.xstone.android.xsbusi.bridge.android.WithdrawRecordCallback;
import com.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;
import com.xstone.android.xsbusi.module.AnswerReward;
import com.xstone.android.xsbusi.module.AnswerRewardResult;
import com.xstone.android.xsbusi.module.LocalRedTask;
import com.xstone.android.xsbusi.module.LuckDrawReward;
import com.xstone.android.xsbusi.module.RedPacketConfigResult;
import com.xstone.android.xsbusi.module.RedPacketRewardConfig;
import com.xstone.android.xsbusi.module.WithdrawConfigV3;
import com.xstone.android.xsbusi.module.WithdrawItemV3;
import com.xstone.android.xsbusi.module.WithdrawRecord;
import com.xstone.android.xsbusi.module.WithdrawRecordList;
import com.xstone.android.xsbusi.module.WithdrawResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * 红包、提现、任务与微信绑定。没有服务端：状态都在内存里，结果在调用线程上立即回调，
 * 按下面几条简单规则由输入算出，使答题的每条奖励分支都能玩到。金额内部以分为单位。
 */
public class XSBusiSdk {
    private static final String TAG = "XSBusiSdk";

    /** 提现档位（元）及各档需要的累计登录天数 */
    private static final String[] WITHDRAW_BALANCES = {"0.3", "100", "300"};
    private static final int[] WITHDRAW_DAYS = {0, 3, 7};
    /** 转盘的几格奖励（元） */
    private static final float[] LUCK_DRAW_AMOUNTS = {0.1f, 0.2f, 0.5f, 1f, 2f, 5f};
    /** 还没领过红包时配置的金额（分），与最小提现档位相同 */
    private static final long FIRST_CLAIM_CENTS = 30;
    /** 每个每日任务的奖励（分） */
    private static final long TASK_REWARD_CENTS = 10;
    /** 退出红包任务：再领几个红包、奖励多少（分） */
    private static final int RED_TASK_TARGET = 3;
    private static final long RED_TASK_CENTS = 50;

    private static long sBalanceCents;
    private static int sConfigSeq;
    private static int sClaimCount;
    private static Map<String, RedPacketRewardConfig> sConfigs = new HashMap<>();
    private static Set<String> sClaimedConfigs = new HashSet<>();
    private static LocalRedTask sRedTask;
    private static boolean sRedTaskOffered;
    private static List<WithdrawRecord> sWithdrawRecords = new ArrayList<>();
    private static int sLoginDays;
    private static String sLastLoginDay;
    private static Set<String> sReceivedTasks = new HashSet<>();
    private static String sUid;
    private static String sWxName;
    private static String sWxAvatar;
    private static boolean sWxBind;
    private static boolean sBusiOpen = true;

    /** 业务开关：默认开，测试可用 setBusiOpen 关掉 */
    public static boolean isBusiOpen() {
        return sBusiOpen;
    }

    /** 仅测试用：设置业务开关 */
    public static void setBusiOpen(boolean open) {
        sBusiOpen = open;
    }

    /** 去匿名化：开 */
    public static boolean getDesensitization() {
        return true;
    }

    /** 匿名提示：开 */
    public static boolean isAnonnOpen() {
        return true;
    }

    /** 切换标签插屏：开 */
    public static boolean isTabInsertion() {
        return true;
    }

    /** 提现模式：0 */
    public static int getWithdrawMode() {
        return 0;
    }

    /** 余额，两位小数，如 "0.30" */
    public static String getUserAmount() {
        return formatCents(sBalanceCents);
    }

    /** 下一个提现点：5、10、20，之后每个是前两个之和（30、50、80、130...），取不小于 n 的第一个 */
    public static int getNextDrawPoint(int n) {
        int prev = 5;
        int point = 10;
        if (n <= prev) {
            return prev;
        }
        while (point < n) {
            int next = point == 10 ? 20 : prev + point;
            prev = point;
            point = next;
        }
        return point;
    }

    /**
     * 答对奖励配置：总是 code 0，每次新的 configId。
     * 每第 4 题是缓冲红包（type 1），其中每第 8 题是空的；
     * 还没领过红包时金额 0.30 元，否则 0.05 × (1 + totalTrue % 4) 元；每第 3 题 hasExtraReward，每第 7 题 hasExtraRewardv2；
     * 只有第 1 题的 isTip 为 false。
     */
    public static void getWinReward(int totalTrue, int pos, RedPacketConfigCallback callback) {
        boolean buffer = totalTrue % 4 == 0;
        boolean empty = buffer && totalTrue % 8 == 0;
        RedPacketRewardConfig config = newConfig(buffer ? 1 : 0, empty ? 0 : sClaimCount == 0 ? FIRST_CLAIM_CENTS : smallCents(totalTrue));
        config.huanChongStatus = buffer;
        config.hasExtraReward = totalTrue % 3 == 0;
        config.hasExtraRewardv2 = totalTrue % 7 == 0;
        RedPacketConfigResult result = new RedPacketConfigResult();
        result.code = 0;
        result.msg = "";
        result.isTip = totalTrue != 1;
        result.config = config;
        callback.onRedPacketConfig(result);
    }

    /** 领取红包，结果的 showPop 为 true */
    public static void getRedPacketReward(String configId, boolean video, RewardCallback callback) {
        callback.onRedPacketReward(claim(configId, video, true));
    }

    /** 领取红包，结果的 showPop 等于 isTip */
    public static void getRedPacketReward(String configId, boolean video, boolean isTip, RewardCallback callback) {
        callback.onRedPacketReward(claim(configId, video, isTip));
    }

    /** 额外奖励配置：totalTrue 为偶数时 type 1（看视频翻倍），否则 type 0；金额同答对规则 */
    public static RedPacketRewardConfig getExtraRewardConfig(int totalTrue, int pos) {
        return newConfig(totalTrue % 2 == 0 ? 1 : 0, smallCents(totalTrue));
    }

    /** 今日幸运数字：todayTrue % 9 + 1 */
    public static void getAnswerReward(int todayTrue, AnswerRewardCallback callback) {
        AnswerReward reward = new AnswerReward();
        reward.luckyNumber = todayTrue % 9 + 1;
        reward.desc = "今日幸运数字：" + reward.luckyNumber;
        AnswerRewardResult result = new AnswerRewardResult();
        result.data = reward;
        callback.onAnswerReward(result);
    }

    /** 转盘的六格奖励 */
    public static List<LuckDrawReward> getLuckDrawConfig() {
        List<LuckDrawReward> list = new ArrayList<>();
        for (int i = 0; i < LUCK_DRAW_AMOUNTS.length; i++) {
            list.add(new LuckDrawReward(String.valueOf(i + 1), LUCK_DRAW_AMOUNTS[i]));
        }
        return list;
    }

    /** 转盘抽奖：今日答题每满 100、200 题各可抽一次，得第 enterNum % 6 格的金额 */
    public static void getLuckDrawReward(int enterNum, RewardCallback callback) {
        boolean drawn = enterNum >= 100 && sReceivedTasks.add(today() + "/luck100")
                || enterNum >= 200 && sReceivedTasks.add(today() + "/luck200");
        if (!drawn) {
            callback.onRedPacketReward(fail(1, enterNum < 100 ? "今日答题满100题可抽奖" : enterNum < 200 ? "今日答题满200题可再抽一次" : "今日抽奖次数已用完"));
            return;
        }
        float amount = LUCK_DRAW_AMOUNTS[Math.abs(enterNum % LUCK_DRAW_AMOUNTS.length)];
        callback.onRedPacketReward(pay(Math.round(amount * 100), 0, "恭喜抽中" + formatCents(Math.round(amount * 100)) + "元"));
    }

    /** 正在进行的红包任务（已提供且未领取），没有时为 null */
    public static LocalRedTask getDoingRedTask() {
        return sRedTask;
    }

    /** 退出应用：业务开关关时没有任务；第一次退出时提供一个红包任务（status 0），之后回调这个任务，领取后为 null */
    public static void hookAppExit(AppExitCallback callback) {
        if (!sBusiOpen) {
            callback.onExit(null);
            return;
        }
        if (!sRedTaskOffered) {
            sRedTaskOffered = true;
            LocalRedTask task = new LocalRedTask();
            task.id = "exit_red_task";
            task.sid = "1";
            task.status = 0;
            task.target = RED_TASK_TARGET;
            task.progress = 0;
            task.amount = RED_TASK_CENTS / 100f;
            task.title = "再领" + RED_TASK_TARGET + "个红包，额外奖励" + formatCents(RED_TASK_CENTS) + "元";
            sRedTask = task;
        }
        callback.onExit(sRedTask);
    }

    /** 开始红包任务：status 0 变为 1，之后每领到一个红包进度加 1 */
    public static void startRedTask(LocalRedTask task) {
        if (sRedTask != null && task != null && sRedTask.id.equals(task.id) && sRedTask.status == 0) {
            sRedTask.status = 1;
            sRedTask.progress = 0;
        }
    }

    /** 领取红包任务的奖励：仅 status 2 可领，领取后任务清空 */
    public static void receiveRedTask(LocalRedTask task, RewardCallback callback) {
        if (sRedTask == null || task == null || !sRedTask.id.equals(task.id)) {
            callback.onRedPacketReward(fail(1, "任务奖励已领取"));
        } else if (sRedTask.status != 2) {
            callback.onRedPacketReward(fail(2, "任务未完成，再领" + (sRedTask.target - sRedTask.progress) + "个红包即可领取"));
        } else {
            long cents = Math.round(sRedTask.amount * 100);
            sRedTask = null;
            callback.onRedPacketReward(pay(cents, 0, "任务奖励" + formatCents(cents) + "元已到账"));
        }
    }

    /** 退出广告：立即结束 */
    public static void checkGDTPop(GDTPopCallback callback) {
        callback.finish();
    }

    /** 提现记录：新的在前，全部在第 0 页 */
    public static void getWithdrawRecord(int page, WithdrawRecordCallback callback) {
        WithdrawRecordList list = new WithdrawRecordList();
        list.code = "0";
        list.msg = "";
        list.data = new ArrayList<>();
        if (page == 0) {
            for (int i = sWithdrawRecords.size() - 1; i >= 0; i--) {
                list.data.add(sWithdrawRecords.get(i));
            }
        }
        callback.onWithdrawRecordResult(list);
    }

    /**
     * 提现配置：档位 0.3、100、300 元（需登录 0、3、7 天）；reportLogin 为 true 时记一天登录（每天一次）；
     * level = 领取红包数 / 10 + 1，nextLevel = level + 1，nextLevelAnswer = level × 10
     */
    public static void getWithdrawConfig(boolean reportLogin, WithdrawConfigCallback callback) {
        if (reportLogin) {
            String today = today();
            if (!today.equals(sLastLoginDay)) {
                sLastLoginDay = today;
                sLoginDays++;
            }
        }
        WithdrawConfigV3 config = new WithdrawConfigV3();
        config.withdrawConfigs = new ArrayList<>();
        for (int i = 0; i < WITHDRAW_BALANCES.length; i++) {
            WithdrawItemV3 item = new WithdrawItemV3();
            item.id = String.valueOf(i + 1);
            item.balance = WITHDRAW_BALANCES[i];
            item.daysLogin = sLoginDays;
            item.totalDdays = WITHDRAW_DAYS[i];
            item.canWithdraw = sBalanceCents >= toCents(item.balance) && sLoginDays >= item.totalDdays;
            config.withdrawConfigs.add(item);
        }
        config.serverLogin = false;
        config.daysLogin = sLoginDays;
        config.level = sClaimCount / 10 + 1;
        config.nextLevel = config.level + 1;
        config.nextLevelAnswer = config.level * 10;
        callback.onWithdrawConfig(config);
    }

    /** 提现：余额不足时拒绝，否则扣除并记一条记录 */
    public static void withdraw(WithdrawItemV3 item, WithdrawCallback callback) {
        WithdrawResult result = new WithdrawResult();
        long cents = toCents(item.balance);
        if (sBalanceCents < cents) {
            result.code = 1;
            result.msg = "余额不足" + formatCents(cents) + "元，继续答题赚红包吧";
        } else {
            sBalanceCents -= cents;
            WithdrawRecord record = new WithdrawRecord();
            record.id = String.valueOf(sWithdrawRecords.size() + 1);
            record.amount = formatCents(cents);
            record.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            record.status = "已到账";
            sWithdrawRecords.add(record);
            result.code = 0;
            result.msg = "提现成功，" + record.amount + "元已到账";
        }
        callback.onWithdrawResult(result);
    }

    /** 每日任务奖励：每个任务每天可领一次，每次 0.10 元 */
    public static void getTaskReward(String taskId, RewardCallback callback) {
        String key = today() + "/" + taskId;
        if (!sReceivedTasks.add(key)) {
            callback.onRedPacketReward(fail(1, "今日已领取该任务奖励"));
            return;
        }
        callback.onRedPacketReward(pay(TASK_REWARD_CENTS, 0, "任务奖励" + formatCents(TASK_REWARD_CENTS) + "元已到账"));
    }

    /** 是否已绑定微信 */
    public static boolean isWXBind() {
        return sWxBind;
    }

    /** 绑定微信：没有微信登录服务，只有测试用 setWxUser 设过用户时才能绑定 */
    public static void wxBind(WxHandler.WXLoginResultCallback callback) {
        if (sWxName == null) {
            callback.onWxBindError("微信登录暂不可用，请稍后再试");
            return;
        }
        sWxBind = true;
        callback.onWxBindSuccess();
    }

    /** 仅测试用：设置 wxBind 时绑定的微信用户 */
    public static void setWxUser(String name, String avatar) {
        sWxName = name;
        sWxAvatar = avatar;
    }

    /** 仅测试用：恢复为全新的内存状态 */
    public static void reset() {
        sBalanceCents = 0;
        sConfigSeq = 0;
        sClaimCount = 0;
        sConfigs = new HashMap<>();
        sClaimedConfigs = new HashSet<>();
        sRedTask = null;
        sRedTaskOffered = false;
        sWithdrawRecords = new ArrayList<>();
        sLoginDays = 0;
        sLastLoginDay = null;
        sReceivedTasks = new HashSet<>();
        sUid = null;
        sWxName = null;
        sWxAvatar = null;
        sWxBind = false;
        sBusiOpen = true;
    }

    /** 本机用户 id：第一次取时随机生成的 8 位数字 */
    static String getUid() {
        if (sUid == null) {
            sUid = String.valueOf(10000000 + new Random().nextInt(90000000));
        }
        return sUid;
    }

    /** 已绑定的微信用户信息，未绑定时为 "{}" */
    static String getUserInfo() {
        if (!sWxBind) {
            return "{}";
        }
        try {
            return new JSONObject().put("wx_uname", sWxName).put("wx_uavatar", sWxAvatar).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /**
     * 领取一个配置：未知或已领过的配置 code 非 0；得配置金额，看视频翻倍。
     * 进行中的红包任务每领到一个红包进度加 1；已完成未领取的任务带在每个结果里。
     */
    private static RedPacketRewardResult claim(String configId, boolean video, boolean showPop) {
        RedPacketRewardConfig config = sConfigs.get(configId);
        if (config == null) {
            return fail(1, "红包不存在");
        }
        if (!sClaimedConfigs.add(configId)) {
            return fail(2, "红包已领取，请继续答题");
        }
        long plain = Math.round(config.amount * 100);
        long cents = video ? plain * 2 : plain;
        String msg = cents > 0 ? "恭喜获得" + formatCents(cents) + "元红包" : "很遗憾，这个红包是空的";
        RedPacketRewardResult result = pay(cents, config.type, msg);
        if (result.canWithdraw) {
            result.msg = msg + "，红包可以提现了";
        }
        result.extAmount = plain * 2 / 100f;
        result.showPop = showPop;
        if (cents > 0) {
            sClaimCount++;
            if (sRedTask != null && sRedTask.status == 1) {
                sRedTask.progress++;
                if (sRedTask.progress >= sRedTask.target) {
                    sRedTask.status = 2;
                }
            }
        }
        if (sRedTask != null && sRedTask.status == 2) {
            result.redTask = sRedTask;
        }
        Log.d(TAG, "claim " + configId + " video=" + video + " amount=" + result.amount);
        return result;
    }

    /** 成功结果：把 cents 加到余额；canWithdraw 表示这次领取使余额从不足到够最小提现档位 */
    private static RedPacketRewardResult pay(long cents, int type, String msg) {
        long min = toCents(WITHDRAW_BALANCES[0]);
        boolean reachMin = sBalanceCents < min && sBalanceCents + cents >= min;
        sBalanceCents += cents;
        RedPacketRewardResult result = new RedPacketRewardResult();
        result.code = 0;
        result.msg = msg;
        result.amount = cents / 100f;
        result.extAmount = result.amount;
        result.type = type;
        result.showPop = true;
        result.canWithdraw = reachMin;
        return result;
    }

    private static RedPacketRewardResult fail(int code, String msg) {
        RedPacketRewardResult result = new RedPacketRewardResult();
        result.code = code;
        result.msg = msg;
        return result;
    }

    private static RedPacketRewardConfig newConfig(int type, long cents) {
        RedPacketRewardConfig config = new RedPacketRewardConfig();
        config.configId = "rp" + (++sConfigSeq);
        config.type = type;
        config.amount = cents / 100f;
        sConfigs.put(config.configId, config);
        return config;
    }

    /** 小额红包：0.05 × (1 + n % 4) 元 */
    private static long smallCents(int n) {
        return 5L * (1 + Math.abs(n % 4));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static long toCents(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    private static String formatCents(long cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }
}
