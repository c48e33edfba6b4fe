/*
 * Robolectric tests of the main screen. Each test seeds data through DBManager or XSBusiSdk before
 * calling launch, then drives tab clicks, back presses and dialogs, and checks views, log lines
 * and notifications. QuizState.reset runs before each test and ctl.destroy after it, so no
 * activity is shared between tests. Time moves only through idle, which advances the main looper
 * so delayed posts fire.
 */
package com.android.xstone.chengyuv3;

import android.app.*;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;
import com.android.xstone.chengyuv3.model.bean.*;
import com.android.xstone.chengyuv3.model.local.DBManager;
import com.android.xstone.chengyuv3.ui.activity.MainActivity;
import com.android.xstone.chengyuv3.ui.dialog.*;
import com.android.xstone.chengyuv3.utils.*;
import com.xstone.android.xsbusi.XSBusiSdk;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import java.time.Duration;
import static android.os.Looper.getMainLooper;
import static android.view.View.*;
import static com.android.xstone.chengyuv3.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private ActivityController<MainActivity> ctl;
    private Activity act;

    @Before
    public void setUp() {
        QuizState.reset();
    }

    @After
    public void tearDown() {
        ctl.destroy();
    }

    @Test
    public void tabsSwitchPagesAndBalanceOpensMine() {
        launch();
        ViewPager vp = v(main_vp);
        // The row of tab views is taken as main_tab's first child's first child, and tab i is the
        // i-th child of that row; the assertIcon checks depend on this nesting.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) v(main_tab)).getChildAt(0)).getChildAt(0);
        assertIcon(tabs, 0, R.mipmap.cyyxdroid_main_ic_tab1_img_focus);
        // The loop visits tabs 1, 2, 0 and 1. The "1002" log count is 0 before each of the four
        // clicks and 1 after the loop, so only the last click, the second visit to tab 1, writes
        // it.
        for (int tab : new int[]{1, 2, 0, 1}) {
            assertEquals(0, logs("XSAdSdk", "1002"));
            tabs.getChildAt(tab).performClick();
            assertEquals(tab, vp.getCurrentItem());
        }
        assertEquals(1, logs("XSAdSdk", "1002"));
        assertIcon(tabs, 0, R.mipmap.cyyxdroid_main_ic_tab1_img_unfocus);
        assertIcon(tabs, 1, R.mipmap.cyyxdroid_main_ic_tab2_img_focus);
        assertIcon(tabs, 2, R.mipmap.cyyxdroid_main_ic_tab3_img_unfocus);
        // Tapping the header balance icon jumps to page 2. On that page the balance icon, the mine
        // shortcut, the tip banner and the daily counter are all expected to be GONE.
        v(quiz_total_price_iv).performClick();
        assertEquals(2, vp.getCurrentItem());
        assertIcon(tabs, 2, R.mipmap.cyyxdroid_main_ic_tab3_img_focus);
        for (int id : new int[]{quiz_total_price_iv, main_to_mine_layout, quiz_top_tips_rl, quiz_daily_withdraw_tv}) assertEquals(GONE, vis(id));
        // The pager returns to page 0 without animation, and 600 ms of idle runs any pending posts
        // before the mine shortcut is tapped; that tap also lands on page 2.
        vp.setCurrentItem(0, false);
        idle(600);
        v(main_to_mine_layout).performClick();
        assertEquals(2, vp.getCurrentItem());
    }

    @Test
    public void headerBalanceTipAndTaskDot() {
        // Reward 101 is requested with an empty callback and 30 answers are stored for today. The
        // header then shows 5.00元, a tip saying 300 − 5.00 = 295.00 more is needed to withdraw
        // 300, and a task dot of 2.
        XSBusiSdk.getLuckDrawReward(101, r -> { });
        saveDay(30);
        launch();
        assertEquals("5.00元", t(quiz_total_price_tv));
        assertEquals(VISIBLE, vis(quiz_top_tips_rl));
        assertEquals("再赚 295.00 元可提现 300 元", t(main_top_tips_price1_tv) + t(main_top_tips_price2_tv));
        assertEquals("2", t(main_task_dot));
        assertEquals(VISIBLE, vis(main_task_dot));
    }

    @Test
    public void smallBalanceHidesTipAndCountOver100() {
        // With reward 104 and 120 answers the tip banner is hidden and the daily counter reads
        // 120/200, while dailyCounterOpensTurntable shows 100/100 at exactly 100 answers.
        XSBusiSdk.getLuckDrawReward(104, r -> { });
        saveDay(120);
        launch();
        assertEquals(GONE, vis(quiz_top_tips_rl));
        assertEquals("120/200", t(quiz_daily_withdraw_tv));
        assertEquals("5", t(main_task_dot));
    }

    @Test
    public void notificationAndItsTap() {
        XSBusiSdk.getLuckDrawReward(104, r -> { });
        // saveQuiz(2) stores two right answers, and the notification reports 0.50元 with 3 more
        // right answers to go, so a withdrawal needs 2 + 3 = 5 right answers in all.
        saveQuiz(2);
        launch();
        Notification n = notes().getAllNotifications().get(0);
        assertEquals("当前余额 0.50元", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("再答对3题就可以提现啦，快去答题吧", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent is unwrapped to the intent it would fire and delivered
        // with newIntent. The activity has to adopt it as its own intent and log exactly one
        // "onEvent clickopen".
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(0, logs("XSSdk", "onEvent clickopen"));
        ctl.newIntent(tap);
        assertSame(tap, act.getIntent());
        assertEquals(1, logs("XSSdk", "onEvent clickopen"));
    }

    @Test
    public void dailyCounterOpensTurntable() {
        // 100 answers fill the daily goal, so the counter opens WithdrawDailyDialog at 100/100.
        // Confirming leads to PkgTurntableDialog, whose spin needs the 3000 ms idle before its
        // result appears and its draw button is disabled; its withdraw button then goes to page 2.
        saveDay(100);
        launch();
        v(quiz_daily_withdraw_tv).performClick();
        Dialog daily = shown(WithdrawDailyDialog.class);
        assertEquals("今日答题 100/100", t(daily, dialog_progress_tv));
        daily.findViewById(dialog_confirm_btn).performClick();
        Dialog wheel = shown(PkgTurntableDialog.class);
        wheel.findViewById(dialog_draw_btn).performClick();
        idle(3000);
        assertTrue(t(wheel, dialog_result_tv).startsWith("恭喜抽中"));
        assertFalse(wheel.findViewById(dialog_draw_btn).isEnabled());
        wheel.findViewById(dialog_withdraw_btn).performClick();
        assertEquals(2, ((ViewPager) v(main_vp)).getCurrentItem());
    }

    @Test
    public void backTwiceOffersExitRedTaskThenPaysThenMovesToBack() {
        launch();
        // The first back press only shows a toast and no WithdrawRedTaskDialog. The second press,
        // 1500 ms later, brings up that dialog instead of leaving.
        act.onBackPressed();
        assertEquals("再按一次退到后台", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof WithdrawRedTaskDialog);
        idle(1500);
        act.onBackPressed();
        Dialog task = shown(WithdrawRedTaskDialog.class);
        assertEquals(GONE, vis(btn_read_task));
        // Confirming while the task is unfinished keeps the app in front and, after 100 ms, makes
        // btn_read_task visible.
        task.findViewById(dialog_confirm_btn).performClick();
        idle(100);
        assertEquals(VISIBLE, vis(btn_read_task));
        assertFalse(shadowOf(act).isTaskMovedToBack());
        // Three win rewards at levels 1 to 3, each followed by claiming its red packet, complete
        // the task. The dialog's confirm then pays out to a balance of 1.15元, and after that two
        // more back presses leave no dialog showing and move the task to the back.
        for (int i = 1; i <= 3; i++) XSBusiSdk.getWinReward(i, i, r -> XSBusiSdk.getRedPacketReward(r.config.configId, false, x -> { }));
        idle(3000);
        act.onBackPressed();
        act.onBackPressed();
        shown(WithdrawRedTaskDialog.class).findViewById(dialog_confirm_btn).performClick();
        idle(3000);
        assertEquals("1.15元", t(quiz_total_price_tv));
        assertFalse(shadowOf(act).isTaskMovedToBack());
        act.onBackPressed();
        act.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(act).isTaskMovedToBack());
    }

    @Test
    public void businessOffShowsGreenTitleBarOnly() {
        // With business turned off only the green title bar shows, its feedback button starts a
        // page titled 意见反馈, and two back presses move the task to the back.
        XSBusiSdk.setBusiOpen(false);
        launch();
        assertEquals(VISIBLE, vis(title_bar_green));
        assertEquals(GONE, vis(title_bar));
        assertEquals(GONE, vis(main_tab_layout));
        v(main_geen_feedback).performClick();
        assertEquals("意见反馈", shadowOf(act).getNextStartedActivity().getStringExtra("title"));
        act.onBackPressed();
        act.onBackPressed();
        assertTrue(shadowOf(act).isTaskMovedToBack());
    }

    /**
     * setup drives the activity through create, start, resume and visible, and the 3000 ms idle
     * runs the work posted during startup before any assertion.
     */
    private void launch() {
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        act = ctl.get();
        idle(3000);
    }

    private <T extends View> T v(int id) {
        return act.findViewById(id);
    }

    private int vis(int id) {
        return v(id).getVisibility();
    }

    /**
     * Advances the main looper's clock by ms and runs every post that falls due in that window.
     */
    private static void idle(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Stores a daily record dated today in TimeUtil's date format and carrying the given answer
     * count, before the activity reads it at launch.
     */
    private static void saveDay(int answers) {
        DailyTaskRecordBean day = new DailyTaskRecordBean();
        day.setRecordTime(TimeUtil.getDateFormat().format(QuizValueUtil.getSystemTime()));
        day.setTodayAnswerNum(answers);
        DBManager.getInstance().saveDailyTaskRecord(day);
    }

    /**
     * Answer progress is set one past the right-answer count and the next reward position to 5, so
     * saveQuiz(2) stores progress 3 with 2 right answers.
     */
    private static void saveQuiz(int totalTrue) {
        QuizRecordBean quiz = new QuizRecordBean();
        quiz.setAnswerProgress(totalTrue + 1);
        quiz.setTotalTrueAnswer(totalTrue);
        quiz.setNextRewardPos(5);
        DBManager.getInstance().saveQuizRecord(quiz);
    }

    private String t(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private static String t(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that the latest dialog is of the given class and still showing, then returns it for
     * further clicks.
     */
    private static Dialog shown(Class<?> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(type.isInstance(d) && d.isShowing());
        return d;
    }

    /**
     * Checks which mipmap resource the tab's icon drawable was created from, which tells the focus
     * and unfocus images apart.
     */
    private static void assertIcon(ViewGroup tabs, int tab, int res) {
        ImageView img = tabs.getChildAt(tab).findViewById(main_tab_img);
        assertEquals(res, shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    private ShadowNotificationManager notes() {
        return shadowOf(act.getSystemService(NotificationManager.class));
    }

    /**
     * Counts the log lines under the tag whose message contains msg. Counts add up over the whole
     * test, so a later check includes earlier lines.
     */
    private static long logs(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(msg)).count();
    }
}
