/*
 * Robolectric tests of the quiz page in native graphics mode, so bitmaps really decode and the
 * streak digit can be compared pixel by pixel. start(pos, total) writes a QuizRecordBean and
 * rebuilds MainActivity so the page opens at that question. btn picks the right or wrong answer
 * button from the stored question list, and dialog, press and close act on the last dialog still
 * showing. counts and streak read back the question number, the right-answer count and the streak
 * digit.
 */
package com.android.xstone.chengyuv3;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.android.xstone.chengyuv3.model.bean.*;
import com.android.xstone.chengyuv3.model.local.DBManager;
import com.android.xstone.chengyuv3.ui.activity.MainActivity;
import com.android.xstone.chengyuv3.ui.adapter.QuizGridAdapter;
import com.android.xstone.chengyuv3.ui.dialog.*;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.xstone.android.xsbusi.XSBusiSdk;

import cdn.CdnServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizPageTest {
    private ActivityController<MainActivity> ctl;
    private View page;

    @Before
    public void setUp() {
        QuizState.reset();
    }

    @Test
    public void questionTypes() throws Exception {
        // HTTP is routed through a local CdnServer on the port that CdnServer.start returns, so
        // the image question's picture loads without a network.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(CdnServer.start()));
        start();
        assertEquals("比喻做了多余的事，反而不恰当", text(R.id.tv_quiz_title_text));
        assertEquals("画蛇添足画龙点睛", text(R.id.btn_answer_1) + text(R.id.btn_answer_2));
        // Question 6 shows an image. The loop polls up to 100 times at 50 ms each, about 5 s in
        // all, idling the looper so the image load can post its result back.
        start(6, 0);
        assertEquals(View.VISIBLE, vis(R.id.iv_quiz_title_img));
        ImageView img = page.findViewById(R.id.iv_quiz_title_img);
        for (int i = 0; i < 100 && img.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(img.getDrawable());
        assertEquals("对牛弹琴", btn(true).getText().toString());
        // Question 9 is a grid question: the two-answer row is hidden, the grid has 48 cells, and
        // three idiom choice buttons carry characters.
        start(9, 0);
        assertEquals(View.GONE, vis(R.id.ll_quiz_answer));
        assertEquals(48, grid().getItemCount());
        assertEquals("凤弄睛", text(R.id.btn_answer_idiom_1) + text(R.id.btn_answer_idiom_2) + text(R.id.btn_answer_idiom_3));
    }

    @Test
    public void rightAnswerCountsAndAsksWinReward() throws Exception {
        start();
        close();
        // A right answer to the first question brings up the new-user packet of 0.30元 and sets
        // today's answer count to 1. After closing it the page is on question 2 with 1 right and a
        // streak of 1.
        click(btn(true));
        assertTrue(dialog() instanceof PkgNewUserDialog);
        assertEquals("0.30元", ((TextView) dialog().findViewById(R.id.dialog_amount_tv)).getText().toString());
        assertEquals(1, DBManager.getInstance().getDailyTaskRecord(MainActivity.mTodayTimeStr).getTodayAnswerNum());
        close();
        counts(2, 1);
        streak(1);
    }

    @Test
    public void wrongAnswerVideoAndClose() throws Exception {
        start();
        close();
        // A wrong answer offers a video. After the video the wrong button is no longer clickable
        // while the right one still is, and the right answer still counts. A second wrong answer
        // closed without the video moves on to question 3 and resets the streak to 0.
        click(btn(false));
        assertTrue(dialog() instanceof QuizResultFalseDialog);
        press(R.id.dialog_video_btn);
        assertTrue(btn(true).isClickable());
        assertFalse(btn(false).isClickable());
        click(btn(true));
        close();
        streak(1);
        click(btn(false));
        press(R.id.dialog_close_btn);
        counts(3, 1);
        streak(0);
    }

    @Test
    public void businessOffGoesStraightOn() {
        // With business off no dialog appears, and both a right and a wrong answer move straight
        // on, with only the right one counted.
        XSBusiSdk.setBusiOpen(false);
        start();
        click(btn(true));
        assertNull(dialog());
        counts(2, 1);
        click(btn(false));
        assertNull(dialog());
        counts(3, 1);
    }

    @Test
    public void progressCongratsAndRedPacketButton() {
        start();
        close();
        // With 0 right the bar asks for 5 more. start(1, 4) leaves the player one right answer
        // short, so answering right and closing the reward brings CongratsDialog, whose confirm
        // goes to page 2.
        assertEquals("继续答对5题，就可以提现啦", text(R.id.tv_question_left));
        click(page.findViewById(R.id.ll_pgs_pkg));
        assertEquals("继续答对5道题", ShadowToast.getTextOfLatestToast());
        start(1, 4);
        click(btn(true));
        press(R.id.dialog_close_btn);
        assertTrue(dialog() instanceof CongratsDialog);
        press(R.id.dialog_confirm_btn);
        assertEquals(2, ((ViewPager) ctl.get().findViewById(R.id.main_vp)).getCurrentItem());
        // a draw record older than 10 minutes no longer fills the bar
        LuckDrawRecordBean old = new LuckDrawRecordBean();
        old.setRecordType(1);
        old.setRewardPos(10);
        old.setRecordTime(QuizValueUtil.getSystemTime() - 11 * 60 * 1000L);
        DBManager.getInstance().saveLuckDrwaRecord(old);
        // With 11 right answers and only that old draw record, the bar reads 11/20.
        start(12, 11);
        assertEquals("11/20", text(R.id.img_pkg_tv_progress_cur_num) + "/" + text(R.id.img_pkg_tv_progress_total_num));
    }

    @Test
    public void soundsOfAnswersClaimAndBroadcast() {
        // Each raw sound is registered with ShadowMediaPlayer as 500 ms long with no preparation
        // delay, so the players created for it can prepare and play to completion.
        int[] sounds = {R.raw.quiz_answer_fail, R.raw.quiz_answer_success, R.raw.quiz_answer_reweard, R.raw.quiz_boom_bg};
        for (int raw : sounds) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer the page creates, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // From question 7 with 3 right, a wrong answer, a right answer and opening the reward are
        // expected to play the fail, success, reward and boom-background sounds in that order.
        start(7, 3);
        close();
        click(btn(false));
        press(R.id.dialog_close_btn);
        click(btn(true));
        press(R.id.dialog_open_btn);
        // a raw sound that was started has played to its end and been released
        List<Integer> played = new ArrayList<>();
        for (ShadowMediaPlayer p : players) {
            // END is the state after release, so only the players that have been released are
            // counted.
            if (p.getState() == ShadowMediaPlayer.State.END) played.add(p.getSourceResId());
        }
        assertEquals(java.util.Arrays.asList(sounds[0], sounds[1], sounds[2], sounds[3]), played);
    }

    @Test
    public void recordsRestoredStatisticsOnce() {
        // After one right answer a relaunch restores question 2 with 1 right, and the T1_01 and
        // T2_01 events are each logged only once across both launches.
        start();
        close();
        click(btn(true));
        close();
        start();
        counts(2, 1);
        assertEquals(1, events("T1_01"));
        assertEquals(1, events("T2_01"));
    }

    @Test
    public void firstEnterOnceGuideAndTips() {
        start();
        // The first launch shows FirstEnterDialog, and the guide image stays hidden until the
        // dialog is confirmed. The switch click is kept, so the next launch shows no dialog and
        // the switch unchecked.
        assertTrue(dialog() instanceof FirstEnterDialog);
        assertEquals(View.GONE, vis(R.id.iv_fist_guide));
        press(R.id.dialog_confirm_btn);
        assertEquals(View.VISIBLE, vis(R.id.iv_fist_guide));
        click(page.findViewById(R.id.btn_tips_switch));
        start();
        assertNull(dialog());
        assertFalse(((CheckBox) page.findViewById(R.id.btn_tips_switch)).isChecked());
    }

    @Test
    public void desensitizationDialogs() {
        // Starting with 19, 24 and 34 right answers, the next right answer, once its reward dialog
        // is closed, brings the turntable forecast, the reduce forecast and the account
        // confirmation in turn.
        Class<?>[] kinds = {ForecastTurntableDialog.class, ForecastReduceDialog.class, AccountConfirmDialog.class};
        for (int i = 0; i < 3; i++) {
            start(1, new int[] {19, 24, 34}[i]);
            close();
            click(btn(true));
            press(R.id.dialog_close_btn);
            assertTrue(kinds[i].isInstance(dialog()));
        }
    }

    @Test
    public void gridRules() {
        // Question 3 is a grid question, and cell states are checked by adapter index after each
        // choice.
        start(3, 0);
        close();
        TextView nu = tv(R.id.btn_answer_idiom_1), yi = tv(R.id.btn_answer_idiom_2);
        // The first choice puts state 2 in cell 21 and hides its button. The second choice shows
        // the first button again, sets cell 18 to 1, cell 27 to 0 and selects cell 35. Picking the
        // first again completes the answer and brings the new-user packet, and one more right
        // answer leads to question 5 with 2 right, still on a 48-cell grid.
        click(nu);
        assertEquals(2, grid().getItem(21).getState());
        assertEquals(View.INVISIBLE, nu.getVisibility());
        click(yi);
        assertEquals(View.VISIBLE, nu.getVisibility());
        assertEquals(1, grid().getItem(18).getState());
        assertEquals(0, grid().getItem(27).getState());
        assertTrue(grid().getItem(35).isSelect());
        click(nu);
        assertTrue(dialog() instanceof PkgNewUserDialog);
        close();
        click(btn(true));
        close();
        counts(5, 2);
        assertEquals(48, grid().getItemCount());
    }

    @Test
    public void positionWrapsOverTheList() {
        // Positions wrap modulo the list size, as in btn's (pos - 1) % size. With 100 questions,
        // pos 101 shows index 0 and pos 200 shows index 99.
        List<QuestionBean> q = DBManager.getInstance().getQuestionList();
        start(q.size() + 1, 0);
        assertEquals(q.get(0).getDesc(), text(R.id.tv_quiz_title_text));
        start(2 * q.size(), 0);
        assertEquals(q.get(q.size() - 1).getDesc(), text(R.id.tv_quiz_title_text));
    }

    /**
     * Saves a record as if question pos had been reached with total right, sets reward progress to
     * total and the next reward position to XSBusiSdk.getNextDrawPoint(total + 1), then
     * relaunches.
     */
    private void start(int pos, int total) {
        QuizRecordBean r = new QuizRecordBean();
        r.setAnswerProgress(pos);
        r.setTotalTrueAnswer(total);
        r.setCurrentRewardProgress(total);
        r.setNextRewardPos(XSBusiSdk.getNextDrawPoint(total + 1));
        DBManager.getInstance().saveQuizRecord(r);
        start();
    }

    /**
     * Dismisses shown dialogs, takes any previous activity through pause, stop and destroy, then
     * builds a fresh MainActivity. page is its decor view, so lookups also reach views outside the
     * fragment.
     */
    private void start() {
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        idle();
        if (ctl != null) ctl.pause().stop().destroy();
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        page = ctl.get().getWindow().getDecorView();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void click(View v) {
        v.performClick();
        idle();
    }

    private TextView tv(int id) {
        return page.findViewById(id);
    }

    private int vis(int id) {
        return page.findViewById(id).getVisibility();
    }

    private void counts(int pos, int total) {
        assertEquals("第 " + pos + " 题", text(R.id.tv_quiz_number));
        assertEquals("答对：" + total, text(R.id.tv_total_true_answer_num));
    }

    private String text(int id) {
        return tv(id).getText().toString();
    }

    private QuizGridAdapter grid() {
        return (QuizGridAdapter) ((RecyclerView) page.findViewById(R.id.rv_quiz_title)).getAdapter();
    }

    private TextView btn(boolean right) {
        List<QuestionBean> q = DBManager.getInstance().getQuestionList();
        // Strips the non-digits from "第 N 题" to get N, then compares the left button with the
        // answer of question (N - 1) % size; "第 12 题" gives 12 and index 11.
        int pos = Integer.parseInt(text(R.id.tv_quiz_number).replaceAll("\\D", ""));
        boolean left = text(R.id.btn_answer_1).equals(q.get((pos - 1) % q.size()).getAnswer());
        return tv(left == right ? R.id.btn_answer_1 : R.id.btn_answer_2);
    }

    private static Dialog dialog() {
        // Returns the last shown dialog that is still showing, or null; reduce keeps the final
        // element of the stream.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((a, b) -> b).orElse(null);
    }

    private void press(int id) {
        click(dialog().findViewById(id));
    }

    /**
     * Keeps pressing until no dialog is showing, using the close button where there is one and the
     * confirm button otherwise.
     */
    private void close() {
        while (dialog() != null) press(dialog().findViewById(R.id.dialog_close_btn) != null ? R.id.dialog_close_btn : R.id.dialog_confirm_btn);
    }

    private void streak(int n) throws Exception {
        ImageView v = page.findViewById(R.id.img_liandui_gewei);
        // Compares the top-left pixel of the streak units image with that of the asset
        // number/num_n.png, which works because native graphics mode really decodes both bitmaps.
        assertEquals(BitmapFactory.decodeStream(ctl.get().getAssets().open("number/num_" + n + ".png")).getPixel(0, 0),
                ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /**
     * The key is wrapped in double quotes when matching, so a key such as T1_01 does not also
     * count lines holding a longer key that starts with it.
     */
    private static long events(String key) {
        return ShadowLog.getLogsForTag("XSSdk").stream().filter(l -> l.msg.contains("\"" + key + "\"")).count();
    }
}
