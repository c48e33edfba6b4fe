/*
 * Runs the app's main screen: three pages (quiz, task, mine) in a ViewPager, plus a business mode,
 * gated by mValueUtil.getBuisOpen(), that adds a bottom tab bar, a balance header, a tip banner
 * and animations. initData builds or restores the three fragments, and initWidget attaches them to
 * the pager and, only in business mode, builds the tabs, the animators and the RxBus subscription.
 * processLogic registers page and fragment listeners and then posts a type-1 UserAmountMsg, which
 * the subscription turns into a balance count-up, stored balance and refreshed tips. Types 2, 3, 5
 * and 6 on the same bus switch pages, play the reward animation or toggle the withdraw badge.
 * Public static fields carry today's date and answer thresholds.
 */
package com.android.xstone.chengyuv3.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.base.BaseFragmentAdapter;
import com.android.xstone.chengyuv3.base.BaseMVPActivity;
import com.android.xstone.chengyuv3.event.RxBus;
import com.android.xstone.chengyuv3.event.UserAmountMsg;
import com.android.xstone.chengyuv3.model.bean.DailyTaskRecordBean;
import com.android.xstone.chengyuv3.model.bean.QuizRecordBean;
import com.android.xstone.chengyuv3.model.local.DBManager;
import com.android.xstone.chengyuv3.presenter.MainActivityPresenter;
import com.android.xstone.chengyuv3.presenter.contract.MainActivityContract;
import com.android.xstone.chengyuv3.ui.dialog.PkgTurntableDialog;
import com.android.xstone.chengyuv3.ui.dialog.WithdrawDailyDialog;
import com.android.xstone.chengyuv3.ui.dialog.WithdrawRedTaskDialog;
import com.android.xstone.chengyuv3.ui.fragment.MainMineFragment;
import com.android.xstone.chengyuv3.ui.fragment.MainQuizFragment;
import com.android.xstone.chengyuv3.ui.fragment.MainTaskFragment;
import com.android.xstone.chengyuv3.utils.FastClickUtil;
import com.android.xstone.chengyuv3.utils.LogUtil;
import com.android.xstone.chengyuv3.utils.NotifiUtil;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.android.xstone.chengyuv3.utils.ScreenUtil;
import com.android.xstone.chengyuv3.utils.SharedPreferencesUtil;
import com.android.xstone.chengyuv3.utils.SystemBarUtil;
import com.android.xstone.chengyuv3.utils.TimeUtil;
import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.android.xstone.chengyuv3.utils.UMengStatisticsUtil;
import com.xstone.android.xsbusi.XSAdSdk;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.XSSdk;
import com.xstone.android.xsbusi.bridge.android.GDTPopCallback;
import com.xstone.android.xsbusi.module.LuckDrawReward;
import com.xstone.android.xsbusi.module.WithdrawItemV3;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * APP主页面
 */
public class MainActivity extends BaseMVPActivity<MainActivityContract.Presenter> implements MainActivityContract.View {

    /**
     * View references used across the lifecycle methods; they must already be set when initData
     * runs, because mSystemBar is dereferenced there.
     */
    ViewPager mVp;
    ImageView mFeedbackBtn;
    TextView mDailyWithdrawTv;
    RelativeLayout mTitleBar;
    TextView mTopTipsPrice1Tv;
    TextView mTopTipsPrice2Tv;
    LinearLayout mTopTipsRl;
    MagicIndicator mTab;
    RelativeLayout mTabLayout;
    RelativeLayout mTitleBarGreen;
    RelativeLayout mSystemBar;
    TextView mTitleWithdrawTipsIv;
    ImageView mTotalPriceIv;
    LinearLayout mToMineLayout;
    LottieAnimationView mRewardPkgAnim;
    LinearLayout mNotifiLayout;
    TextView mNotifiContent;
    TextView mTotalPriceTv;
    TextView mTaskDot;
    TextView mMineDot;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * is always more than 2000 ms after it and only shows the toast.
     */
    private long mExitTime;
    private DBManager mDBManager;
    private QuizValueUtil mValueUtil;
    /**
     * Counts every tab click, including clicks on the tab already selected; an interstitial is
     * considered only when the count is a multiple of 4.
     */
    int mTabChangeTimes = 0;
    public static boolean isAvailable;

    private AnimatorSet mWithdrawTipsAnim;
    private MainQuizFragment mQuizFragment;
    private MainTaskFragment mMainTaskFragment;
    private MainMineFragment mMainMineFragment;
    private SharedPreferencesUtil mSpUtil;
    /**
     * True until the first type-1 amount message arrives; that first message refreshes the tip
     * banner after an 800 ms delay, and every later one refreshes it at once.
     */
    private boolean isDelayTips = true;
    private FloatEvaluator mFloatEvalutor;
    private Handler mHandler;
    private AnimatorSet mNotifiAnim;
    private PkgTurntableDialog mPkgTurntableDialog;
    private WithdrawRedTaskDialog mRedTaskDialog;
    private WithdrawDailyDialog mWithdrawDailyDialog;

    /**
     * Date key for DBManager.getDailyTaskRecord, formatted once in initData from
     * QuizValueUtil.getSystemTime(), so it keeps the date the activity was created on.
     */
    public static String mTodayTimeStr = "";
    public static long mTodayTime;
    private boolean isShowWithdrawTips = false;//未满足批量提现标志
    /**
     * Correct-answer threshold for the notification text: while it exceeds today's correct
     * answers, the difference is shown, e.g. 5 - 3 correct = "2".
     */
    public static int mNextLuckDrawNum = 5;
    public static int mProgressAnswerNum = 1;
    private boolean isShowChaiReward = false;
    /**
     * Page order is the index contract used throughout: 0 quiz, 1 task, 2 mine; the checks for
     * position 2 and setCurrentItem(2) depend on it.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Holds the latest balance count-up animator so onDestroy can cancel it; each type-1 message
     * replaces it with a new one.
     */
    private ValueAnimator mAmountGrowthAnim;

    @Override
    protected int getLayoutId() {
        return R.layout.cyyxdroid_activity_main;
    }

    @Override
    protected MainActivityContract.Presenter bindPresenter() {
        // The presenter is used here only for playRawFile, which plays the reward sound.
        return new MainActivityPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SystemBarUtil.transparentStatusBar(this);
        // The status bar was made transparent on the line above, so this spacer is sized to the
        // status bar height to keep the header below it.
        mSystemBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
        mSpUtil = SharedPreferencesUtil.getInstance();
        mDBManager = DBManager.getInstance();
        mValueUtil = QuizValueUtil.getInstance();
        mFloatEvalutor = new FloatEvaluator();
        mHandler = new Handler(Looper.getMainLooper());
        // mTodayTime and mTodayTimeStr come from the same timestamp, so the date key and the
        // stored time always agree.
        mTodayTime = QuizValueUtil.getSystemTime();
        Date date = new Date(mTodayTime);
        mTodayTimeStr = TimeUtil.getDateFormat().format(date);

        // A fresh start creates new fragments; a restore looks them up under the same three keys
        // onSaveInstanceState writes, so those key strings must stay in sync.
        if (savedInstanceState == null) {
            mQuizFragment = MainQuizFragment.getInstance();
            mMainTaskFragment = MainTaskFragment.getInstance();
            mMainMineFragment = MainMineFragment.getInstance();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            mQuizFragment = (MainQuizFragment) fm.getFragment(savedInstanceState, "mQuizFragment");
            mMainTaskFragment = (MainTaskFragment) fm.getFragment(savedInstanceState, "mMainTaskFragment");
            mMainMineFragment = (MainMineFragment) fm.getFragment(savedInstanceState, "mMainMineFragment");

            // If any of the three was not saved (onSaveInstanceState only saves when all are
            // added), all three are recreated so the pager never mixes restored and new instances.
            if (mQuizFragment == null || mMainTaskFragment == null || mMainMineFragment == null) {
                mQuizFragment = MainQuizFragment.getInstance();
                mMainTaskFragment = MainTaskFragment.getInstance();
                mMainMineFragment = MainMineFragment.getInstance();
            }
        }
        // Clearing first keeps the list at exactly three entries even if initData runs again; the
        // add order fixes the page indices.
        mFragment.clear();
        mFragment.add(mQuizFragment);
        mFragment.add(mMainTaskFragment);
        mFragment.add(mMainMineFragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getSupportFragmentManager();
        // FragmentManager.putFragment throws IllegalStateException for a fragment that is not in
        // the manager, so saving happens only when all three are added; otherwise initData falls
        // back to new instances.
        if (mQuizFragment != null && mQuizFragment.isAdded()
                && mMainTaskFragment != null && mMainTaskFragment.isAdded()
                && mMainMineFragment != null && mMainMineFragment.isAdded()) {

            fm.putFragment(outState, "mQuizFragment", mQuizFragment);
            fm.putFragment(outState, "mMainTaskFragment", mMainTaskFragment);
            fm.putFragment(outState, "mMainMineFragment", mMainMineFragment);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The adapter serves the three fragments in mFragment order; an offscreen limit of 2 keeps
        // both non-visible pages alive, so with three pages none is destroyed when switching.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager()).setList(mFragment);
        mVp.setAdapter(adapter);
        mVp.setOffscreenPageLimit(2);

        // Only business mode builds the tabs, the animators and the amount subscription; in the
        // other mode mWithdrawTipsAnim and mNotifiAnim stay null and this class subscribes to
        // nothing.
        if (mValueUtil.getBuisOpen()) {
            initTabNav();
            intAnimView();
            initUserAmountMsg();
            mTitleBar.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            mTitleBarGreen.setVisibility(View.GONE);
        } else {
            mTitleBar.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            mTitleBarGreen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the NoticeLaunch check below reads
        // this launch rather than the first one.
        setIntent(intent);

        Intent mIntent = getIntent();
        // A launch carrying NoticeLaunch=true reports two click events; any other launch reports
        // nothing.
        if (mIntent.getBooleanExtra("NoticeLaunch", false)) {
            XSSdk.onEvent("clickopen");
            UMengStatisticsUtil.getInstance().reportOnEvent("NotifiClick");
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        // Each header click first asks FastClickUtil whether it came too soon after the last one
        // and drops it if so; otherwise it jumps to the mine page without a scroll animation.
        mTotalPriceIv.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }

            if (null != mVp) {
                mVp.setCurrentItem(2, false);
            }
        });

        mToMineLayout.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }

            if (null != mVp) {
                mVp.setCurrentItem(2, false);
            }
        });

        mFeedbackBtn.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }

            // Opens BrowserActivity with a feedback title and page.
            BrowserActivity.intentTo(MainActivity.this, "意见反馈", "https://support.qq.com/products/338955");
        });

        mDailyWithdrawTv.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }

            // The daily dialog needs today's answer count, so it is only shown when a record
            // exists for mTodayTimeStr; with no record the click does nothing.
            DailyTaskRecordBean todayData = mDBManager.getDailyTaskRecord(mTodayTimeStr);
            if (todayData != null) {
                getWithdrawDailyDialog().setTodayAnswerNum(todayData.getTodayAnswerNum());
                getWithdrawDailyDialog().show();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // In business mode the mine page hides the balance, withdraw badge, tip banner and
                // daily counter, and pages 0 and 1 restore them; the tips are rebuilt from the
                // stored balance and the badge follows the last type-5 flag.
                if (mValueUtil.getBuisOpen()) {
                    if (position == 2) {
                        mTotalPriceIv.setVisibility(View.GONE);
                        mToMineLayout.setVisibility(View.GONE);
                        mTitleWithdrawTipsIv.setVisibility(View.GONE);
                        mTopTipsRl.setVisibility(View.GONE);
                        mDailyWithdrawTv.setVisibility(View.GONE);
                    } else {
                        mTotalPriceIv.setVisibility(View.VISIBLE);
                        mToMineLayout.setVisibility(View.VISIBLE);
                        mDailyWithdrawTv.setVisibility(View.VISIBLE);

                        float score = mValueUtil.getAccountBalance();
                        setTipView(score);
                        mTitleWithdrawTipsIv.setVisibility(isShowWithdrawTips ? View.VISIBLE : View.GONE);//达成提现显示
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Callbacks from the quiz page; they rely on mQuizFragment already being set by initData.
        mQuizFragment.setOnClickListener(new MainQuizFragment.OnClickListener() {
            @Override
            public void OnToMinePageBtn() {
                mVp.setCurrentItem(2, false);
            }

            @Override
            public void OnStarRewardAnim(int answerNum) {
                // Plays the reward sound and the Lottie coin animation, whose start listener posts
                // the fresh amount, then asks the quiz page to load its next question.
                mPresenter.playRawFile(MainActivity.this, R.raw.quiz_answer_reweard);
                if (mRewardPkgAnim != null) {
                    mRewardPkgAnim.playAnimation();
                }

                if (null != mQuizFragment) {
                    mQuizFragment.OnLoadQuestionView();
                }
            }

            @Override
            public void OnShowNotifiView(int num) {
                showNotifi(num);
            }

            @Override
            public void OnUpdateQuestion() {
                // The daily counter shows the count over 100 until 100 answers, then over 200;
                // e.g. 57 gives "57/100" and 130 gives "130/200". With no record for today the
                // text is left as it was.
                DailyTaskRecordBean todayData = mDBManager.getDailyTaskRecord(mTodayTimeStr);
                if (todayData != null) {
                    if (todayData.getTodayAnswerNum() <= 100) {
                        String value = todayData.getTodayAnswerNum() + "/100";
                        mDailyWithdrawTv.setText(value);
                    } else {
                        String value = todayData.getTodayAnswerNum() + "/200";
                        mDailyWithdrawTv.setText(value);
                    }
                }
            }
        });

        // Seeds the header: the SDK amount is stored in preferences and posted as type 1 so the
        // subscription animates from the stored balance to it.
        final String userPrice = XSBusiSdk.getUserAmount();
        UserAmountMsg mUserAmountMsg = new UserAmountMsg();
        mSpUtil.putString("user_amount_count", userPrice);
        mUserAmountMsg.setType(1).setAmount(userPrice);
        RxBus.getInstance().post(mUserAmountMsg);
    }

    /**
     * 初始化首页底部导航
     */
    private void initTabNav() {
        // Adjust mode spreads the three titles evenly across the bar; each title inflates the
        // custom layout and swaps its icon between focused and unfocused images by index.
        CommonNavigator mTabNavigator = new CommonNavigator(this);
        mTabNavigator.setAdjustMode(true);
        CommonNavigatorAdapter mTabNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must match the three entries in mFragment, since a title's index is passed to
                // setCurrentItem.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                //使用自定义布局文件作为指示器的布局
                View customLayout = LayoutInflater.from(context).inflate(R.layout.cyyxdroid_tab_main_costom_layout, null);
                final ImageView titleImg = customLayout.findViewById(R.id.main_tab_img);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        switch (index) {
                            case 0:
                                titleImg.setImageResource(R.mipmap.cyyxdroid_main_ic_tab1_img_focus);
                                break;

                            case 1:
                                titleImg.setImageResource(R.mipmap.cyyxdroid_main_ic_tab2_img_focus);
                                break;

                            case 2:
                                titleImg.setImageResource(R.mipmap.cyyxdroid_main_ic_tab3_img_focus);
                                break;

                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        switch (index) {
                            case 0:
                                titleImg.setImageResource(R.mipmap.cyyxdroid_main_ic_tab1_img_unfocus);
                                break;

                            case 1:
                                titleImg.setImageResource(R.mipmap.cyyxdroid_main_ic_tab2_img_unfocus);
                                break;

                            case 2:
                                titleImg.setImageResource(R.mipmap.cyyxdroid_main_ic_tab3_img_unfocus);
                                break;

                            default:
                                break;
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(view -> {
                    // The 4th, 8th, 12th and later clicks show an interstitial when
                    // XSBusiSdk.isTabInsertion() allows it; the ad callbacks do nothing, and the
                    // page switches at once whether or not an ad appears.
                    mTabChangeTimes++;
                    if (mTabChangeTimes % 4 == 0 && XSBusiSdk.isTabInsertion()) {/*每切换 4 次标签，触发一次插屏广告*/
                        XSAdSdk.showInterVideo("answer_insertion_1002", new XSAdSdk.VideoRewardCallback() {
                            @Override
                            public void onAdOver() {}

                            @Override
                            public void onAdPlay() {}

                            @Override
                            public void onAdCD() {}

                            @Override
                            public void onAdError() {}
                        });
                    }

                    mVp.setCurrentItem(index, false);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the navigator without an indicator, so selection is shown
                // only by the icon swap.
                return null;
            }
        };
        mTabNavigator.setAdapter(mTabNavigatorAdapter);
        mTab.setNavigator(mTabNavigator);
        // Binding keeps the tab selection in step with swipes on the pager, not just with tab
        // clicks.
        ViewPagerHelper.bind(mTab, mVp);
    }

    /**
     * 初始化动画效果
     */
    private void intAnimView() {
        //提现动画
        mWithdrawTipsAnim = new AnimatorSet();
        // Both axes run the keyframes 1, 0.85, 1, 0.9, 1 in the same 2000 ms cycle, giving a
        // uniform pulse; a type-5 message starts or pauses the set.
        ObjectAnimator withdrawAnim1 = ObjectAnimator.ofFloat(mTitleWithdrawTipsIv, "scaleX", 1, 0.85f, 1f, 0.9f, 1f);
        // The pulse repeats every 2000 ms until paused.
        withdrawAnim1.setRepeatCount(ValueAnimator.INFINITE);
        withdrawAnim1.setDuration(2000);
        ObjectAnimator withdrawAnim2 = ObjectAnimator.ofFloat(mTitleWithdrawTipsIv, "scaleY", 1, 0.85f, 1f, 0.9f, 1f);
        withdrawAnim2.setRepeatCount(ValueAnimator.INFINITE);
        withdrawAnim2.setDuration(2000);
        mWithdrawTipsAnim.playTogether(withdrawAnim1, withdrawAnim2);

        /*顶部提示动画*/
        mNotifiAnim = new AnimatorSet();
        // The banner slides down from 150 dp above over 600 ms; the slide back up starts at 3100
        // ms, so it rests in place for about 2500 ms and the whole set lasts 3700 ms.
        ObjectAnimator notifyAnim1 = ObjectAnimator.ofFloat(mNotifiLayout, "translationY", -ScreenUtil.dpToPx(150), 0);
        notifyAnim1.setDuration(600);
        ObjectAnimator notifyAnim2 = ObjectAnimator.ofFloat(mNotifiLayout, "translationY", 0, -ScreenUtil.dpToPx(150));
        notifyAnim2.setStartDelay(3100);
        notifyAnim2.setDuration(600);
        mNotifiAnim.playTogether(notifyAnim1, notifyAnim2);

        /*加载金币动画*/
        mRewardPkgAnim.setAnimation("data_cash_reward.json");
        // Lottie reads the coin animation JSON from assets and its bitmaps from this folder.
        mRewardPkgAnim.setImageAssetsFolder("images_cash_reward/");
        mRewardPkgAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // At the start of each coin animation the latest SDK amount is posted as type 1,
                // so the balance count-up runs alongside the coins.
                String userPrice = XSBusiSdk.getUserAmount();
                LogUtil.e("Quiz", "onAnimationStart price=" + userPrice);
                UserAmountMsg mUserAmountMsg = new UserAmountMsg();
                mUserAmountMsg.setType(1).setAmount(userPrice);
                RxBus.getInstance().post(mUserAmountMsg);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // The banner is visible only while the set runs: shown at start, hidden at end; a cancel
        // leaves it as it is.
        mNotifiAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (mNotifiLayout != null) {
                    mNotifiLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (mNotifiLayout != null) {
                    mNotifiLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * 订阅方式，设置金额数字滚动动画
     */
    private void initUserAmountMsg() {
        // Registered through addDisposable and delivered on the main thread because every branch
        // touches views. The type field picks the action: 1 amount update, 2 mine page, 3 reward
        // animation, 5 withdraw badge, 6 quiz page; any other type is ignored.
        addDisposable(RxBus.getInstance().toObservable(UserAmountMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userAmountMsg -> {
                    if (userAmountMsg.getType() == 1) {
                        // Animates from the previously stored balance to the new amount; a
                        // non-numeric amount makes parseFloat throw inside the subscriber.
                        float mStartPrice = mValueUtil.getAccountBalance();
                        final float mCurrentPrice = Float.parseFloat(userAmountMsg.getAmount());
                        LogUtil.e("Quiz", "mCurrentPrice=" + mCurrentPrice);

                        /*总额变化动画*/
                        mAmountGrowthAnim = ValueAnimator.ofFloat(mStartPrice, mCurrentPrice);
                        mAmountGrowthAnim.addUpdateListener(animation -> {
                            float fraction = animation.getAnimatedFraction();
                            // The animated fraction already has the default interpolation applied,
                            // and FloatEvaluator maps it linearly onto the range; e.g. 1.50 to
                            // 2.00 at fraction 0.5 shows 1.75 formatted plus "元".
                            float amount = mFloatEvalutor.evaluate(fraction, mStartPrice, mCurrentPrice);
                            String value = mValueUtil.getFormatValue(amount) + "元";
                            if (mTotalPriceTv != null) {
                                mTotalPriceTv.setText(value);
                            }
                        });

                        mAmountGrowthAnim.setDuration(2500);
                        mAmountGrowthAnim.start();

                        if (mValueUtil.getBuisOpen()) {
                            QuizRecordBean mTodayRecord = mDBManager.getQuizRecord();
                            // The notification is updated only while answers remain before the
                            // next draw; e.g. threshold 5 with 3 correct shows 2, while 5 or more
                            // correct leaves it untouched.
                            if (mTodayRecord != null && mNextLuckDrawNum - mTodayRecord.getTotalTrueAnswer() > 0) {
                                NotifiUtil.getInstance().updataNotifi(mValueUtil.getFormatValue(mCurrentPrice) + "元",
                                        (mNextLuckDrawNum - mTodayRecord.getTotalTrueAnswer()) + "");
                            }
                        }
                        // Saved after the start value was read, so the next message counts up from
                        // this amount.
                        mValueUtil.setAccountBalance(mCurrentPrice);
                        mSpUtil.putString("user_amount_count", mCurrentPrice + "");
                        // Hidden first; setTipView decides whether to show it again for the new
                        // balance.
                        mTopTipsRl.setVisibility(View.GONE);

                        // The first message waits 800 ms before building the tips; later messages
                        // build them at once.
                        if (isDelayTips) {
                            isDelayTips = false;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setTipView(mCurrentPrice);
                                }
                            }, 800);
                        } else {
                            setTipView(mCurrentPrice);
                        }

                        // Shows the number of receivable tasks on the task-tab badge, hiding it at
                        // zero or below.
                        int num = mValueUtil.checkTaskCanReceive();
                        if (num > 0) {
                            mTaskDot.setVisibility(View.VISIBLE);
                            mTaskDot.setText(num + "");
                        } else {
                            mTaskDot.setVisibility(View.GONE);
                        }
                    } else if (userAmountMsg.getType() == 2) {
                        if (null != mVp) {
                            mVp.setCurrentItem(2, false);
                        }
                    } else if (userAmountMsg.getType() == 3) {
                        mPresenter.playRawFile(MainActivity.this, R.raw.quiz_answer_reweard);
                        if (mRewardPkgAnim != null) {
                            mRewardPkgAnim.playAnimation();
                        }
                    } else if (userAmountMsg.getType() == 5) {//批量提现达成
                        isShowWithdrawTips = userAmountMsg.isShowTips();
                        mTitleWithdrawTipsIv.setVisibility(isShowWithdrawTips ? View.VISIBLE : View.GONE);

                        // pause rather than cancel stops the pulse when the badge is hidden.
                        if (isShowWithdrawTips) {
                            mWithdrawTipsAnim.start();
                        } else {
                            mWithdrawTipsAnim.pause();
                        }
                    } else if (userAmountMsg.getType() == 6) {
                        if (null != mVp) {
                            mVp.setCurrentItem(0, false);
                        }
                    }
                }));
    }

    /**
     * 设置顶部提示View
     * 1、余额没有达到300元，显示：再赚XXX元，可提现300元
     * 2、余额达到300元，但未达到累计登录天数，且今日答题不足80题，显示：今日再答XXX题，可提现
     * 3、余额达到300元，且累计登录天数已达到，且配置中level小于29时，显示：今日再答XXX题，可升级XX级
     *
     * @param score 当前余额
     */
    final void setTipView(float score) {
        // Balances of 1 or less leave the banner untouched. Below 300 the banner shows the
        // shortfall, e.g. 120.5 gives 179.5 (as formatted by getFormatValue) still to earn; it is
        // shown only off the mine page.
        if (score > 1 && mTopTipsPrice1Tv != null && mTopTipsPrice2Tv != null) {
            if (score < 300) {/*1、余额没有达到300元，显示：再赚XXX元，可提现300元*/
                String value1 = "<font color='#243853'>再赚 </font>" + "<font color='#D46251'>" + mValueUtil.getFormatValue(300 - score) + "</font><font color='#243853'> 元</font>";
                mTopTipsPrice1Tv.setText(Html.fromHtml(value1));

                String value2 = "<font color='#243853'>可提现 </font>" + "<font color='#D46251'>300</font><font color='#243853'> 元</font>";
                mTopTipsPrice2Tv.setText(Html.fromHtml(value2));

                if (mVp != null && mVp.getCurrentItem() != 2) {
                    mTopTipsRl.setVisibility(View.VISIBLE);
                }
            } else {
                // From 300 up, the withdraw config is fetched and each item whose balance is "300"
                // is checked against the login-day requirement.
                mValueUtil.getWithdrawConfig(withdrawConfigBean -> {
                    if (withdrawConfigBean != null && withdrawConfigBean.withdrawConfigs != null && withdrawConfigBean.withdrawConfigs.size() > 0) {
                        for (WithdrawItemV3 item : withdrawConfigBean.withdrawConfigs) {
                            if (item != null && !TextUtils.isEmpty(item.balance) && item.balance.equals("300")) {
                                int days = 0;
                                // Login days come from the item when the server tracks logins,
                                // otherwise from the config as a whole.
                                if (withdrawConfigBean.serverLogin) {
                                    days = item.daysLogin;
                                } else {
                                    days = withdrawConfigBean.daysLogin;
                                }

                                if (days < item.totalDdays) {/*2、未达到累计登录天数*/
                                    String date = TimeUtil.getDateFormat().format(new Date(QuizValueUtil.getSystemTime()));
                                    DailyTaskRecordBean dailyTaskRecordBean = mDBManager.getDailyTaskRecord(date);
                                    if (dailyTaskRecordBean != null) {
                                        // Under 80 answers today the banner shows how many remain,
                                        // e.g. 50 answered gives 30; with no record for today
                                        // nothing happens.
                                        if (dailyTaskRecordBean.getTodayAnswerNum() < 80) {/*今日答题不足80题，显示：今日再答 XXX 题，可提现*/
                                            String value1 = "<font color='#243853'>今日再答</font>" + "<font color='#D46251'>" + (80 - dailyTaskRecordBean.getTodayAnswerNum()) + "</font><font color='#243853'> 题</font>";
                                            mTopTipsPrice1Tv.setText(Html.fromHtml(value1));

                                            String value2 = "<font color='#243853'>可提现</font>";
                                            mTopTipsPrice2Tv.setText(Html.fromHtml(value2));

                                            if (mVp != null && mVp.getCurrentItem() != 2) {
                                                mTopTipsRl.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            // Having 80 answers counts today as one more login
                                            // day; if that reaches totalDdays,
                                            // getWithdrawConfig(true) is called instead of showing
                                            // a tip.
                                            days++;
                                            if (days >= item.totalDdays) {//上报
                                                mValueUtil.getWithdrawConfig(true);
                                            }
                                        }
                                    }
                                } else {
                                    QuizRecordBean todayRecord = mDBManager.getQuizRecord();
                                    if (withdrawConfigBean.level < 29 && todayRecord != null) {/*3、累计登录天数已达到，且level小于29时显示升级提示*/
                                        // Answers left to the next level are floored at 1 so the
                                        // banner never shows zero or a negative count; it is shown
                                        // only when getmNextLevel() is not 0 and the mine page is
                                        // not current.
                                        int value = mValueUtil.getmNextLevelAnswer() - todayRecord.getTotalTrueAnswer();
                                        if (value <= 0) {
                                            value = 1;
                                        }

                                        String value1 = "<font color='#243853'>今日再答</font>" + "<font color='#D46251'>" + value + "</font><font color='#243853'> 题</font>";
                                        mTopTipsPrice1Tv.setText(Html.fromHtml(value1));

                                        String value2 = "<font color='#243853'>可升级 </font>" + "<font color='#D46251'>" + mValueUtil.getmNextLevel() + "</font><font color='#243853'> 级</font>";
                                        mTopTipsPrice2Tv.setText(Html.fromHtml(value2));

                                        if (mVp != null && mVp.getCurrentItem() != 2 && mValueUtil.getmNextLevel() != 0) {
                                            mTopTipsRl.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 红包转盘弹窗
     */
    private PkgTurntableDialog getPkgTurntableDialog() {
        // Created once and reused; its callbacks do the same as the quiz page's mine-page and
        // reward-animation callbacks.
        if (mPkgTurntableDialog == null) {
            mPkgTurntableDialog = new PkgTurntableDialog(this);
            mPkgTurntableDialog.setListener(new PkgTurntableDialog.OnClickListener() {
                @Override
                public void ToMinePage() {
                    mVp.setCurrentItem(2, false);
                }

                @Override
                public void OnStartRewardAnim() {
                    mPresenter.playRawFile(MainActivity.this, R.raw.quiz_answer_reweard);
                    if (mRewardPkgAnim != null) {
                        mRewardPkgAnim.playAnimation();
                    }

                    if (null != mQuizFragment) {
                        mQuizFragment.OnLoadQuestionView();
                    }
                }
            });
        }
        return mPkgTurntableDialog;
    }

    /**
     * 每日提现弹窗
     */
    private WithdrawDailyDialog getWithdrawDailyDialog() {
        if (mWithdrawDailyDialog == null) {
            mWithdrawDailyDialog = new WithdrawDailyDialog(this);
            // The daily dialog reports a number; if the SDK has a lucky-draw list, the turntable
            // gets that number, today's correct answers (from a new QuizRecordBean when none is
            // stored) and the list. An empty or null list shows a toast instead, and any exception
            // is printed without showing a dialog.
            mWithdrawDailyDialog.setOnListener(num -> {
                try {
                    List<LuckDrawReward> list = XSBusiSdk.getLuckDrawConfig();
                    if (list != null && list.size() > 0) {
                        QuizRecordBean todayRecord = mDBManager.getQuizRecord();
                        if (todayRecord == null) {
                            todayRecord = new QuizRecordBean();
                        }
                        getPkgTurntableDialog().setEnterNum(num, todayRecord.getTotalTrueAnswer());
                        getPkgTurntableDialog().setLuckDrawList(list);
                        getPkgTurntableDialog().show();
                    } else {
                        ToastUtil.showShort("红包正在路上，请继续答题");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        return mWithdrawDailyDialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShowChaiReward is only ever cleared here.
        if (isShowChaiReward) {
            isShowChaiReward = false;
        }
    }

    /**
     * 顶部提示消息动画
     *
     * @param num
     */
    private void showNotifi(int num) {
        // The masked name is a surname picked at random from the ten entries plus "**", so it is
        // always three characters long.
        String[] nickname = new String[]{"王", "杨", "马", "赵", "魏", "孙", "周", "吴", "曹", "蒋"};
        int index = new Random().nextInt(10);
        String mNickName = nickname[index] + "**";
        String mMaxReward = "300元";
        int time = 300;
        int withdrawMode = mValueUtil.getSdkWithdrawMode();
        // The reward and rank come from num and the SDK withdraw mode; a num not listed falls to
        // the last branch, e.g. mode 0 with num 6 gives 100元 and 120, mode 0 with num 20 gives
        // 300元 and 340.
        if (withdrawMode == 0) {
            if (num == 2) {
                mMaxReward = "0.3元";
                time = 100;
            } else if (num == 6) {
                mMaxReward = "100元";
                time = 120;
            } else if (num == 9) {
                mMaxReward = "150元";
                time = 160;
            } else if (num == 14) {
                mMaxReward = "200元";
                time = 240;
            } else {
                mMaxReward = "300元";
                time = 340;
            }
        } else {
            if (num == 2) {
                mMaxReward = "0.3元";
                time = 100;
            } else if (num == 6) {
                mMaxReward = "70元";
                time = 120;
            } else if (num == 9) {
                mMaxReward = "100元";
                time = 160;
            } else if (num == 14) {
                mMaxReward = "130元";
                time = 240;
            } else if (num == 19) {
                mMaxReward = "150元";
                time = 340;
            } else if (num == 24) {
                mMaxReward = "170元";
                time = 460;
            } else if (num == 29) {
                mMaxReward = "190元";
                time = 600;
            } else if (num == 34) {
                mMaxReward = "210元";
                time = 760;
            } else {
                mMaxReward = "300元";
                time = 940;
            }
        }

        String text = "恭喜 " + mNickName + " 成为今日第" + time + "位提现用户，成功提现 " + mMaxReward + " 到账微信";
        SpannableStringBuilder mBuilder = new SpannableStringBuilder(text);
        // The span offsets assume a three-character name and a three-digit rank, which every
        // branch above produces: for "王**" the spans cover characters 3 to 6 (name), 12 to 15
        // (rank) and 26 up to 26 plus the reward length.
        mBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF7058)), 3, 3 + mNickName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF7058)), 9 + mNickName.length(), 9 + mNickName.length() + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF7058)), 23 + mNickName.length(), 23 + mNickName.length() + mMaxReward.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mNotifiContent.setText(mBuilder);
        mNotifiAnim.start();
    }

    /**
     * 任务页面回到答题页面
     */
    public void scollToHome() {
        if (mVp != null) {
            mVp.setCurrentItem(0, false);
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the toast sends the app to the background instead of
        // showing another toast.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showShort("再按一次退到后台");
            mExitTime = System.currentTimeMillis();
        } else {
            XSSdk.onEvent("Answer", "{\"Answer\":\"Answer2\"}");
            // With no task returned, checkGDTPop runs and its finish callback moves the task back;
            // moveTaskToBack(false) only moves it when this activity is the task's root and never
            // finishes it.
            XSBusiSdk.hookAppExit(task -> {
                if (task == null) {
                    XSBusiSdk.checkGDTPop(new GDTPopCallback() {
                        @Override
                        public void finish() {
                            MainActivity.this.moveTaskToBack(false);
                        }
                    });
                } else {
                    QuizRecordBean todayRecord = mDBManager.getQuizRecord();
                    if (todayRecord == null) {
                        todayRecord = new QuizRecordBean();
                    }
                    // Status 0 reports a show time, 1 a start time and any other value a
                    // completion time, each with balance, total correct answers and the task ids.
                    if (task.status == 0) {
                        XSSdk.onEvent("Seep", "{\"Seep_" + task.id + "\":\"ShowTime=" + QuizValueUtil.getSystemTime() + "/Balance=" + XSBusiSdk.getUserAmount() + "/TotalAnser=" + todayRecord.getTotalTrueAnswer() + "/Path=Exit/sid=" + task.sid + "\"}");
                    } else if (task.status == 1) {
                        XSSdk.onEvent("Seep", "{\"Seep_" + task.id + "\":\"StratTime=" + QuizValueUtil.getSystemTime() + "/Balance=" + XSBusiSdk.getUserAmount() + "/TotalAnser=" + todayRecord.getTotalTrueAnswer() + "/Path=Exit/sid=" + task.sid + "\"}");
                    } else {
                        XSSdk.onEvent("Seep", "{\"Seep_" + task.id + "\":\"CompleteTime=" + QuizValueUtil.getSystemTime() + "/Balance=" + XSBusiSdk.getUserAmount() + "/TotalAnser=" + todayRecord.getTotalTrueAnswer() + "/Path=Exit/sid=" + task.sid + "\"}");
                    }
                    // The red-task dialog is built once with enter type 1 and a listener that
                    // moves the task back; later presses only swap in the new task before showing
                    // it.
                    if (mRedTaskDialog == null) {
                        mRedTaskDialog = new WithdrawRedTaskDialog(MainActivity.this);
                        mRedTaskDialog.setEnterType(1);
                        mRedTaskDialog.setOnListener(() -> moveTaskToBack(false));
                    }
                    mRedTaskDialog.setRedTask(task);
                    XSSdk.onEvent("Answer", "{\"Answer\":\"Answer3\"}");
                    mRedTaskDialog.show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the update listener from writing to mTotalPriceTv after the activity is
        // gone.
        if (mAmountGrowthAnim != null) {
            mAmountGrowthAnim.cancel();
            mAmountGrowthAnim = null;
        }
        // The withdraw badge's pulse repeats forever, so it is cancelled too.
        if (mWithdrawTipsAnim != null) {
            mWithdrawTipsAnim.cancel();
        }
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }
}
