/*
 * Plays the quiz screen of MainActivity under Robolectric and checks which reward dialogs, toasts
 * and amounts follow each right answer. setUp clears the shared static state through QuizState,
 * builds the activity and keeps its MainQuizFragment. answer() reads the current question number
 * from the screen, looks that question up in DBManager and clicks the matching buttons; playTo()
 * repeats it, closing each dialog. Every click is followed by 600 ms of main-looper time, so
 * posted work and dialogs are done before the latest dialog is read. The expected amounts follow
 * the in-memory reward rules of XSBusiSdk, which QuizState resets before each test.
 */
package com.android.xstone.chengyuv3;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.android.xstone.chengyuv3.model.bean.QuestionBean;
import com.android.xstone.chengyuv3.model.local.DBManager;
import com.android.xstone.chengyuv3.ui.activity.MainActivity;
import com.android.xstone.chengyuv3.ui.dialog.*;
import com.android.xstone.chengyuv3.ui.fragment.MainQuizFragment;
import com.android.xstone.chengyuv3.utils.SharedPreferencesUtil;
import com.xstone.android.xsbusi.XSBusiSdk;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.*;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardFlowTest {
    private MainActivity activity;
    /**
     * The quiz page the tests click in; if several MainQuizFragment instances are attached, setUp
     * keeps the last one.
     */
    private MainQuizFragment quiz;

    @Before
    public void setUp() {
        // Static state survives between tests in one JVM, so it must be cleared before the
        // activity is built and reads it.
        QuizState.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start-up work posted to the main looper finish before the fragment list is
        // read.
        idle(1000);
        for (Fragment p : activity.getSupportFragmentManager().getFragments()) {
            if (p instanceof MainQuizFragment) {
                quiz = (MainQuizFragment) p;
            }
        }
    }

    /**
     * Robolectric's main looper is paused, so posted and delayed work runs only when the test
     * moves its clock forward like this.
     */
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns whatever dialog was shown last, which may be an older one if the click showed none.
     */
    private static Dialog click(View v) {
        v.performClick();
        idle(600);
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog tap(Dialog d, int id) {
        return click(d.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return text(d.findViewById(id));
    }

    private static String amount(Dialog d) {
        return text(d, R.id.dialog_amount_tv);
    }

    /**
     * Requires both the exact dialog class and that it is still showing, so a dismissed dialog of
     * the right type fails.
     */
    private static void shows(Class<?> type, Dialog d) {
        assertTrue(type.isInstance(d) && d.isShowing());
    }

    private View q(int id) {
        return quiz.getView().findViewById(id);
    }

    /**
     * Keeps only the digits of the number label, so a label such as "No. 12" gives 12.
     */
    private int question() {
        return Integer.parseInt(text(q(R.id.tv_quiz_number)).replaceAll("\\D", ""));
    }

    /**
     * Calls a private no-argument method of the fragment by reflection.
     */
    private void call(String method) throws Exception {
        java.lang.reflect.Method m = MainQuizFragment.class.getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(quiz);
    }

    /** Answers the current question right (from the answer key); gives the latest dialog. */
    private Dialog answer() throws Exception {
        List<QuestionBean> list = DBManager.getInstance().getQuestionList();
        // Question n uses entry n - 1, wrapping around when the questions run out: with 10
        // entries, question 11 uses entry 0.
        QuestionBean bean = list.get((question() - 1) % list.size());
        List<String> picks = new ArrayList<>();
        int[] ids = {R.id.btn_answer_1, R.id.btn_answer_2};
        // Type "3" questions take several picks, one per cell flagged with is_answer_position 1,
        // clicked in cell order; other types have one answer among two buttons.
        if ("3".equals(bean.getQuestionType())) {
            ids = new int[]{R.id.btn_answer_idiom_1, R.id.btn_answer_idiom_2, R.id.btn_answer_idiom_3};
            JSONArray cells = new JSONArray(bean.getPositionList());
            for (int i = 0; i < cells.length(); i++) {
                if (cells.getJSONObject(i).optInt("is_answer_position") == 1) {
                    picks.add(cells.getJSONObject(i).optString("desc"));
                }
            }
        } else {
            picks.add(bean.getAnswer());
        }
        for (String pick : picks) {
            for (int id : ids) {
                // If no button shows the pick, nothing is clicked and the returned dialog is only
                // the one shown earlier.
                if (pick.equals(text(q(id)))) {
                    click(q(id));
                }
            }
        }
        return ShadowDialog.getLatestDialog();
    }

    /** Answers right up to question n, closing each reward dialog. */
    private void playTo(int n) throws Exception {
        // Each close moves the label on by one question, as the test below checks with question 2.
        while (question() < n) {
            tap(answer(), R.id.dialog_close_btn);
        }
    }

    @Test
    public void rightAnswerShowsTrueThenBufferDialog() throws Exception {
        // Without this flag the first right answer shows PkgNewUserDialog instead, as
        // loadingDialogShowsOnlyAfterHalfASecond shows.
        SharedPreferencesUtil.getInstance().putBoolean("first_time_right", false);
        Dialog d = answer();
        shows(QuizResultTrueDialog.class, d);
        assertEquals("累计答对1题，今日答对1题，连续答对1题", text(d, R.id.dialog_content_tv));
        // The first packet is worth 0.30 because nothing has been claimed yet.
        assertEquals("红包0.30元", amount(d));
        tap(d, R.id.dialog_close_btn);
        assertEquals(2, question());
        playTo(4);
        d = answer();
        shows(PkgBufferDialog.class, d);
        // Every fourth question gives a buffer packet; for 4 it is 5 × (1 + 4 % 4) = 5 cents.
        assertEquals("0.05元", amount(d));
    }

    @Test
    public void trueDialogVideoClaimShowsDoubledRewardThenNextQuestion() throws Exception {
        tap(answer(), R.id.dialog_open_btn);
        // The first packet was claimed at question 1; the question 2 packet is 5 × (1 + 2 % 4) =
        // 15 cents, doubled by the video to 0.30.
        Dialog d = tap(answer(), R.id.dialog_video_btn);
        assertEquals("观看视频获得翻倍奖励", ShadowToast.getTextOfLatestToast());
        shows(DoubleRewardDialog.class, d);
        assertEquals("0.30元", amount(d));
        assertEquals(3, question());
        tap(d, R.id.dialog_confirm_btn);
        assertFalse(d.isShowing());
    }

    @Test
    public void directCloseDoublesByVideoForExtraRewardAndShowsV2Reward() throws Exception {
        playTo(6);
        Dialog d = tap(answer(), R.id.dialog_close_btn);
        assertEquals("观看视频获得翻倍奖励", ShadowToast.getTextOfLatestToast());
        shows(DoubleRewardDialog.class, d);
        // Question 6 is a multiple of 3: 5 × (1 + 6 % 4) = 15 cents, doubled to 0.30.
        assertEquals("0.30元", amount(d));
        assertEquals(7, question());
        tap(d, R.id.dialog_confirm_btn);
        assertSame(d, tap(answer(), R.id.dialog_close_btn));
        assertTrue(d.isShowing());
        // At question 7 the same dialog is reused with the plain amount 5 × (1 + 7 % 4) = 20
        // cents.
        assertEquals("0.20元", amount(d));
    }

    @Test
    public void bufferDialogClaimsDirectlyOrByVideoWithFailDialogWhenEmpty() throws Exception {
        playTo(4);
        // Closing a buffer dialog claims it without a follow-up dialog and still moves on to the
        // next question.
        assertFalse(tap(answer(), R.id.dialog_close_btn).isShowing());
        assertEquals(5, question());
        playTo(8);
        // Question 8 is a multiple of 8, so its buffer packet is empty.
        Dialog d = tap(answer(), R.id.dialog_video_btn);
        shows(PkgBufferFailDialog.class, d);
        tap(d, R.id.dialog_confirm_btn);
        assertEquals(9, question());
        playTo(12);
        d = tap(answer(), R.id.dialog_video_btn);
        shows(DoubleRewardDialog.class, d);
        // Question 12 is a buffer packet but not empty: 5 × (1 + 0) = 5 cents, doubled to 0.10.
        assertEquals("0.10元", amount(d));
    }

    @Test
    public void balanceHeaderCountsUpToUserAmountAfterEachClaim() throws Exception {
        TextView header = activity.findViewById(R.id.quiz_total_price_tv);
        tap(answer(), R.id.dialog_open_btn);
        // The header counts up over time, so three seconds are let pass before its text is read.
        idle(3000);
        assertEquals("0.30元", text(header));
        tap(tap(answer(), R.id.dialog_video_btn), R.id.dialog_confirm_btn);
        idle(3000);
        // Balance is now 30 + 30 = 60 cents.
        assertEquals(XSBusiSdk.getUserAmount() + "元", text(header));
    }

    @Test
    public void redTaskInRewardResultShowsDialogAndIconFollowsTask() throws Exception {
        View icon = q(R.id.btn_read_task);
        // The exit hook offers the task and at once starts it, so later claims raise its progress.
        XSBusiSdk.hookAppExit(XSBusiSdk::startRedTask);
        tap(answer(), R.id.dialog_close_btn);
        assertEquals(View.VISIBLE, icon.getVisibility());
        Dialog d = click(icon);
        shows(WithdrawRedTaskDialog.class, d);
        assertEquals("任务进度 0/3", text(d, R.id.dialog_content_tv));
        tap(d, R.id.dialog_close_btn);
        playTo(4);
        // the third claim, of the buffer packet, finishes the task; the buffer's handler does not offer it
        tap(answer(), R.id.dialog_close_btn);
        tap(answer(), R.id.dialog_close_btn);
        // The task dialog need not be the latest one shown, so it is looked for among all shown
        // dialogs.
        d = ShadowDialog.getShownDialogs().stream().filter(WithdrawRedTaskDialog.class::isInstance).findFirst().get();
        shows(WithdrawRedTaskDialog.class, d);
        assertEquals("任务已完成", text(d, R.id.dialog_content_tv));
        assertEquals(View.GONE, icon.getVisibility());
        tap(d, R.id.dialog_confirm_btn);
        assertFalse(d.isShowing());
    }

    @Test
    public void loadingDialogShowsOnlyAfterHalfASecond() throws Exception {
        shows(PkgNewUserDialog.class, answer());
        call("getDelayLoadingShow");
        // At 400 ms the delayed loading dialog must not be shown yet; at 600 ms it must.
        idle(400);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        idle(200);
        Dialog d = ShadowDialog.getLatestDialog();
        shows(LoadingDialog.class, d);
        // Dismissal happens at once, with no looper time in between.
        call("getDelayLoadingDismiss");
        assertFalse(d.isShowing());
    }
}
