/*
 * Drives the screens of the idiom dictionary under Robolectric: splash with agreement links,
 * guide, the four main tabs, search, idiom detail and the collection list. Starts of other screens
 * are not followed; the next started intent is taken from the activity's shadow and checked, and a
 * test that needs the target screen builds it from that intent. Lists are read by creating and
 * binding view holders by hand through the adapter, so no layout pass is needed. Expected values
 * come from the idiom list MainActivity loads in setUp, and XSBusiSdk's static state is reset
 * before each test.
 */
package com.zenmezo.android.cyyx;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.*;

import com.xstone.android.xsbusi.XSBusiSdk;
import com.zenmezo.android.cyyx.activity.*;
import com.zenmezo.android.cyyx.bean.IdiomBean;
import com.zenmezo.android.cyyx.fragment.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.*;
import java.util.stream.*;

import static android.os.Looper.getMainLooper;
import static com.zenmezo.android.Constant.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * Reference list for expected names and fields, in the order MainActivity holds them.
     */
    private List<IdiomBean> idioms;

    @Before
    public void setUp() {
        XSBusiSdk.reset();
        // The business state is static and outlives a single test, so it is cleared before the
        // first activity is built.
        idioms = start(MainActivity.class, null).getIdiomData();
    }

    @Test
    public void splashAgreementGuideAndLaterStart() {
        SplashActivity splash = start(SplashActivity.class, null);
        TextView content = splash.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Each link text is six characters long, so its span lies in [at, at + 6).
        for (String[] link : new String[][]{{"《用户协议》", USER_AGREEMENT_URL}, {"《隐私政策》", USER_POLICY_URL}}) {
            int at = text.toString().indexOf(link[0]);
            text.getSpans(at, at + 6, ClickableSpan.class)[0].onClick(content);
            assertUrl(splash, link[1]);
        }
        // Quitting finishes the splash without starting another screen.
        click(splash, R.id.tv_quit);
        assertTrue(splash.isFinishing());
        splash = start(SplashActivity.class, null);
        click(splash, R.id.tv_consent);
        next(splash, GuideActivity.class);
        // Both the close icon and the start button of the guide lead to MainActivity.
        for (int id : new int[]{R.id.imv_close, R.id.tv_start}) {
            Activity guide = start(GuideActivity.class, null);
            click(guide, id);
            next(guide, MainActivity.class);
        }

        // Only created, not fully set up; with consent already given above, it starts MainActivity
        // after exactly one second of looper time, not one millisecond sooner.
        splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        next(splash, MainActivity.class);
    }

    @Test
    public void mainPageTabsSearchMoreAndPages() {
        MainActivity main = start(MainActivity.class, null);
        // SecondFragment is the page shown on opening.
        assertTrue(page(main, SecondFragment.class).getUserVisibleHint());
        // The tab order is not the page order: rb_3 maps to SecondFragment, so the loop ends on
        // the opening page.
        int[] tabs = {R.id.rb_1, R.id.rb_2, R.id.rb_4, R.id.rb_3};
        Class<?>[] pages = {FirstFragment.class, ThirdFragment.class, FourFragment.class, SecondFragment.class};
        for (int i = 0; i < 4; i++) {
            click(main, tabs[i]);
            assertTrue(page(main, pages[i]).getUserVisibleHint());
        }

        View second = page(main, SecondFragment.class).getView();
        // Input of only spaces counts as empty: it gives a toast and starts nothing.
        search(second, "  ");
        assertEquals(main.getString(R.string.search_empty_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        search(second, "没有此词");
        // The result screen is built from the started intent, so it sees the same search text.
        Activity result = start(SearchResultActivity.class, next(main, SearchResultActivity.class));
        assertTrue(result.findViewById(R.id.ll_nodata).isShown());
        search(second, "一");
        result = start(SearchResultActivity.class, next(main, SearchResultActivity.class));
        // "一" must match exactly these two idioms, in this order.
        assertEquals("一心一意|一鸣惊人", names(result.findViewById(R.id.rv_result)));
        assertFalse(result.findViewById(R.id.ll_nodata).isShown());
        click(second, R.id.tv_more);
        result = start(MoreSearchActivity.class, next(main, MoreSearchActivity.class));
        // The more-search list must hold ten different names.
        assertEquals(10, Arrays.stream(names(result.findViewById(R.id.rv_search_result)).split("\\|")).distinct().count());

        RecyclerView all = page(main, FirstFragment.class).getView().findViewById(R.id.rv_idiom);
        assertEquals(idioms.size(), all.getAdapter().getItemCount());
        // Clicking a bound row opens the detail screen with that row's IdiomBean as extra.
        row(all, 3).performClick();
        assertEquals(idioms.get(3).getName(), opened(main).getName());
        View third = page(main, ThirdFragment.class).getView();
        // The daily idiom is picked by day of year modulo the list size: day 40 with 30 idioms
        // gives index 10.
        IdiomBean today = idioms.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % idioms.size());
        assertEquals(today.getName() + today.getJie(), text(third, R.id.tv_name, R.id.tv_jieshi));

        View four = page(main, FourFragment.class).getView();
        click(four, R.id.tv_collect);
        next(main, MyCollectActivity.class);
        click(four, R.id.tv_feedback);
        assertUrl(main, GREEN_FEEDBACK_URL);
        click(four, R.id.tv_agreement);
        assertUrl(main, USER_AGREEMENT_URL);
        click(four, R.id.tv_policy);
        assertUrl(main, USER_POLICY_URL);
    }

    @Test
    public void detailFieldsAndStarKeptAcrossRestart() {
        IdiomBean b = idioms.get(1);
        View page = detail(b);
        // The four single idiom fields together must spell the name, followed by every other field
        // in this order.
        assertEquals(b.getName() + b.getPin() + b.getJie() + b.getChu() + b.getYong() + b.getTong() + b.getJin()
                + b.getLi(), text(page, R.id.tv_idiom1, R.id.tv_idiom2,
                R.id.tv_idiom3, R.id.tv_idiom4, R.id.tv_pinyin, R.id.tv_jieshi, R.id.tv_chuchu, R.id.tv_yongfa,
                R.id.tv_tongyici, R.id.tv_fanyici, R.id.tv_liju));
        assertStar(page, false);
        click(page, R.id.imv_collect);
        assertStar(page, true);
        // A new detail screen still shows the star, so the collected flag is kept outside the
        // activity.
        page = detail(b);
        assertStar(page, true);
        click(page, R.id.imv_collect);
        assertStar(page, false);
        assertStar(detail(b), false);
    }

    @Test
    public void collectionNoDataSavedOrderAndResume() {
        // The controller is kept so the list screen can be paused and resumed while other screens
        // change the collection.
        ActivityController<MyCollectActivity> collect = Robolectric.buildActivity(MyCollectActivity.class).setup();
        RecyclerView list = collect.get().findViewById(R.id.rv_collect);
        View nodata = collect.get().findViewById(R.id.ll_nodata);
        assertTrue(nodata.isShown());

        collect.pause();
        click(detail(idioms.get(5)), R.id.imv_collect);
        click(detail(idioms.get(2)), R.id.imv_collect);
        // Resuming reloads the list, which shows idioms in the order they were collected: 5 then
        // 2.
        collect.resume();
        assertEquals(idioms.get(5).getName() + "|" + idioms.get(2).getName(), names(list));
        assertFalse(nodata.isShown());

        // Row 0 is idiom 5; un-collecting it from its own detail screen leaves only idiom 2.
        row(list, 0).performClick();
        collect.pause();
        click(detail(opened(collect.get())), R.id.imv_collect);
        collect.resume();
        assertEquals(idioms.get(2).getName(), names(list));

        collect.pause();
        click(detail(idioms.get(2)), R.id.imv_collect);
        collect.resume();
        // An empty list joins to an empty string.
        assertEquals("", names(list));
        assertTrue(nodata.isShown());
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    View detail(IdiomBean b) {
        // The decor view lets click() and text() find ids anywhere in the detail screen.
        return start(IdiomDetailActivity.class, new Intent().putExtra("IdiomBean", b)).getWindow().getDecorView();
    }

    void click(Object root, int id) {
        (root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id)).performClick();
    }

    void search(View page, String text) {
        ((EditText) page.findViewById(R.id.et_search)).setText(text);
        click(page, R.id.tv_search);
    }

    Intent next(Activity from, Class<?> type) {
        // Takes and removes the next started intent; a missing one fails with a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    void assertUrl(Activity from, String url) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Action and data are compared as one string: the view action followed by the URL.
        assertEquals(Intent.ACTION_VIEW + url, intent.getAction() + intent.getDataString());
    }

    Fragment page(MainActivity main, Class<?> type) {
        // Fails with NoSuchElementException if no attached fragment has that type.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    View row(RecyclerView list, int position) {
        // Creates a holder for view type 0 and binds the given position, outside any layout pass.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    String names(RecyclerView list) {
        // Names of all rows in adapter order, joined with "|".
        return IntStream.range(0, list.getAdapter().getItemCount()).mapToObj(i -> text(row(list, i), R.id.tv_name))
                .collect(Collectors.joining("|"));
    }

    String text(View root, int... ids) {
        // Joins the texts of the given ids with no separator, in the order of the ids.
        return Arrays.stream(ids).mapToObj(id -> ((TextView) root.findViewById(id)).getText())
                .collect(Collectors.joining());
    }

    IdiomBean opened(Activity from) {
        return (IdiomBean) next(from, IdiomDetailActivity.class).getSerializableExtra("IdiomBean");
    }

    void assertStar(View page, boolean collected) {
        ImageView star = page.findViewById(R.id.imv_collect);
        // The star is checked by the resource id its drawable was made from.
        assertEquals(collected ? R.mipmap.icon_collect_yes_cyyx : R.mipmap.icon_collect_no_cyyx,
                shadowOf(star.getDrawable()).getCreatedFromResId());
    }
}
