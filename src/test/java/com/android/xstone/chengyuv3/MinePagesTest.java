/*
 * Robolectric tests of the balance, task, settings, withdrawal record, help and browser pages.
 * Tests seed today's answer count with saveDay where needed, build an activity and drive it
 * through click, which idles 600 ms before and 100 ms after each tap so pending and posted work
 * has run. Pages started by the code under test are taken from the application's started-activity
 * queue by opened and, where needed, built into the next act. QuizState.reset runs before each
 * test.
 */
package com.android.xstone.chengyuv3;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.xstone.chengyuv3.model.bean.DailyTaskRecordBean;
import com.android.xstone.chengyuv3.model.local.DBManager;
import com.android.xstone.chengyuv3.ui.activity.*;
import com.android.xstone.chengyuv3.utils.*;
import com.xstone.android.xsbusi.XSBusiSdk;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.*;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {
    /**
     * The expected URLs: the feedback page and the base that the agreement and privacy page names
     * are appended to.
     */
    private static final String FEEDBACK = "https://support.qq.com/products/338955",
            SITE = "http://cdn.vendor.example/game/website/chengyuyingxiong/";
    private Activity act;

    @Before
    public void setUp() {
        QuizState.reset();
    }

    @Test
    public void minePageWithdrawsAndOpensSettingsAndRecords() {
        // 50 answers today with no right answers yet: the mine page shows 0.00元, level 1, and 5
        // more right answers needed for the withdrawal draw.
        saveDay(50);
        ViewPager vp = launchQuiz();
        click(R.id.quiz_total_price_iv);
        assertEquals(2, vp.getCurrentItem());
        assertEquals("0.00元", text(R.id.mine_total_price_tv));
        assertEquals("等级 1", text(R.id.mine_user_level));
        assertEquals("再答对 5 题可抽取提现红包", text(R.id.mine_quiz_distance_tv));
        click(R.id.mine_withdrawal_btn1);
        // A withdrawal at 0.00元 is refused with a toast naming the 0.30元 minimum.
        assertEquals("余额不足0.30元，继续答题赚红包吧", ShadowToast.getTextOfLatestToast());
        vp.setCurrentItem(1, false);
        // Tapping the first three task buttons on page 1 raises the balance to 0.30元. A withdrawal
        // then sets tips_03_show, brings the balance back to 0.00元, and leaves exactly one 0.30元
        // entry on the record page.
        for (int i = 0; i < 3; i++) {
            click(taskBtn(i));
        }
        click(R.id.quiz_total_price_iv);
        assertEquals("0.30元", text(R.id.mine_total_price_tv));
        click(R.id.mine_withdrawal_btn1);
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("tips_03_show", false));
        assertEquals("0.00元", text(R.id.mine_total_price_tv));
        click(R.id.mine_setting_btn);
        opened(SettingActivity.class);
        click(R.id.main_withdraw_record_btn);
        // The intent started by the record button builds WithdrawRecordActivity, so act now points
        // at that page and v and text read from it.
        act = Robolectric.buildActivity(WithdrawRecordActivity.class, opened(WithdrawRecordActivity.class)).setup().get();
        RecyclerView rv = (RecyclerView) v(R.id.withdraw_record_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("0.30元", text(rv.getChildAt(0).findViewById(R.id.withdraw_record_item_amount)));
    }

    @Test
    public void taskPageGoesToQuizOrReceives() {
        // 10 answers today make exactly one task claimable. Task 1 still reads 去答题 and jumps to
        // the quiz page. Task 0 reads 领取 and, after the 3000 ms idle, turns to 已领取 and adds 0.10元,
        // leaving nothing to claim.
        saveDay(10);
        ViewPager vp = launchQuiz();
        assertEquals(1, QuizValueUtil.getInstance().checkTaskCanReceive());
        vp.setCurrentItem(1, false);
        assertEquals("去答题", text(taskBtn(1)));
        click(taskBtn(1));
        assertEquals(0, vp.getCurrentItem());
        vp.setCurrentItem(1, false);
        assertEquals("领取", text(taskBtn(0)));
        click(taskBtn(0));
        idle(3000);
        assertEquals("已领取", text(taskBtn(0)));
        assertEquals("0.10元", text(R.id.quiz_total_price_tv));
        assertEquals(0, QuizValueUtil.getInstance().checkTaskCanReceive());
    }

    @Test
    public void settingsCopyIdOpenPagesAndBindWechat() {
        // SettingActivity is built on its own. The user-id row copies its text to the clipboard,
        // and the agreement and privacy rows start BrowserActivity with their page URLs. Login
        // fails with a toast until XSBusiSdk.setWxUser supplies a user; after that the nickname
        // shows and the login button is hidden.
        act = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("游客", text(R.id.setting_nickname_tv));
        click(R.id.setting_userid_rl);
        String id = text(R.id.setting_userid_tv);
        assertFalse(id.isEmpty());
        assertEquals(id, act.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        click(R.id.setting_user_agreement);
        assertBrowser("用户协议", SITE + "pservice.html");
        click(R.id.setting_privacy_policy);
        assertBrowser("隐私政策", SITE + "pprivacy.html");
        click(R.id.setting_feedback1_btn);
        opened(CommonProblemActivity.class);
        click(R.id.setting_login_btn);
        assertEquals("微信登录暂不可用，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, v(R.id.setting_login_btn).getVisibility());
        XSBusiSdk.setWxUser("小明", "");
        click(R.id.setting_login_btn);
        assertEquals("小明", text(R.id.setting_nickname_tv));
        assertEquals(View.GONE, v(R.id.setting_login_btn).getVisibility());
    }

    @Test
    public void recordsPageEmptyAndBack() {
        // With no withdrawal made the empty view shows, and the back button finishes the activity.
        act = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        assertEquals(View.VISIBLE, v(R.id.withdraw_record_empty).getVisibility());
        click(R.id.back_btn);
        assertTrue(act.isFinishing());
    }

    @Test
    public void helpPageCategoriesAndQuestions() throws Exception {
        act = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        // The "\A" delimiter matches only at the start of input, so the Scanner returns the whole
        // asset as one token. The expected counts and titles therefore come from the asset rather
        // than being written into the test.
        JSONArray cats = new JSONArray(new Scanner(act.getAssets().open("common_problem.json"), "UTF-8").useDelimiter("\\A").next());
        RecyclerView nav = (RecyclerView) v(R.id.problem_nav_rv);
        assertEquals(cats.length(), nav.getAdapter().getItemCount());
        assertQuestions(cats, 0);
        // Tapping nav item 1 switches the question list to category 1.
        click(nav.getChildAt(1).findViewById(R.id.problem_nav_item_tv));
        assertQuestions(cats, 1);
        click(R.id.problem_contact_us);
        assertBrowser("意见反馈", FEEDBACK);
    }

    @Test
    public void browserTitleAndUrl() {
        // intentTo starts the page from the application context. The captured intent then builds
        // BrowserActivity, whose title has to match and whose WebView has to have loaded the given
        // URL.
        BrowserActivity.intentTo(RuntimeEnvironment.getApplication(), "意见反馈", FEEDBACK);
        act = Robolectric.buildActivity(BrowserActivity.class, opened(BrowserActivity.class)).setup().get();
        assertEquals("意见反馈", text(R.id.browser_title_tv));
        assertEquals(FEEDBACK, shadowOf((WebView) v(R.id.browser_web_view)).getLastLoadedUrl());
    }

    /**
     * For category c, checks its nav title, its question count and its first question text against
     * the parsed JSON, whose entries hold "title" and a "list" of objects with "question".
     */
    private void assertQuestions(JSONArray cats, int c) throws Exception {
        JSONObject cat = cats.getJSONObject(c);
        assertEquals(cat.getString("title"), text(((RecyclerView) v(R.id.problem_nav_rv)).getChildAt(c).findViewById(R.id.problem_nav_item_tv)));
        RecyclerView list = (RecyclerView) v(R.id.problem_list_rv);
        JSONArray items = cat.getJSONArray("list");
        assertEquals(items.length(), list.getAdapter().getItemCount());
        assertEquals(items.getJSONObject(0).getString("question"), text(list.getChildAt(0).findViewById(R.id.problem_list_item_question)));
    }

    /**
     * Takes the next started intent, asserts that it targets BrowserActivity, and checks its
     * "title" and "url" extras.
     */
    private void assertBrowser(String title, String url) {
        Intent i = opened(BrowserActivity.class);
        assertEquals(title, i.getStringExtra("title"));
        assertEquals(url, i.getStringExtra("url"));
    }

    private ViewPager launchQuiz() {
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        return (ViewPager) v(R.id.main_vp);
    }

    /**
     * Scrolling first and idling once makes the row at pos bound, because
     * findViewHolderForAdapterPosition returns null for rows that are not laid out.
     */
    private TextView taskBtn(int pos) {
        RecyclerView rv = (RecyclerView) v(R.id.task_list_rv);
        rv.scrollToPosition(pos);
        idle(0);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.task_item_btn);
    }

    private static void saveDay(int answers) {
        DailyTaskRecordBean day = new DailyTaskRecordBean();
        // Dated by QuizValueUtil's system time in TimeUtil's format, so the record carries today's
        // date string.
        day.setRecordTime(TimeUtil.getDateFormat().format(new Date(QuizValueUtil.getSystemTime())));
        day.setTodayAnswerNum(answers);
        DBManager.getInstance().saveDailyTaskRecord(day);
    }

    /**
     * Pops the next intent from the application's started-activity queue, so each call consumes
     * one start. When none is queued, the null intent makes getComponent throw a
     * NullPointerException.
     */
    private static Intent opened(Class<?> page) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), i.getComponent().getClassName());
        return i;
    }

    private void click(int id) {
        click(v(id));
    }

    /**
     * The 600 ms wait before the tap lets earlier delayed work finish, and the 100 ms after it
     * lets the tap's posted updates run before the caller checks views.
     */
    private static void click(View view) {
        idle(600);
        view.performClick();
        idle(100);
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View v(int id) {
        return act.findViewById(id);
    }

    private String text(int id) {
        return text(v(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
