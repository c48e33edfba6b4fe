/*
 * Runs the main quiz screen: it loads the stored questions, restores saved progress and shows one
 * question at a time, either as a two-choice text or image question or as an 8-column idiom grid.
 * It checks each choice and moves the position on. A correct answer raises the position, total,
 * daily and streak counters and, when QuizValueUtil's business switch is on, asks XSBusiSdk for a
 * reward whose result drives reward dialogs and the next load. initPkgRogress keeps a withdrawal
 * progress bar in step with static counters on MainActivity and stores draw records that count for
 * about ten minutes. Counters are saved through DBManager after every answer so that initLastData
 * can restore them, and the host hears about renders, reward animations and page jumps through
 * OnClickListener.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xstone.chengyuv3.AppConstant;
import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.base.BaseMVPFragment;
import com.android.xstone.chengyuv3.event.RedTaskMsg;
import com.android.xstone.chengyuv3.event.RxBus;
import com.android.xstone.chengyuv3.event.UserAmountMsg;
import com.android.xstone.chengyuv3.model.bean.DailyTaskRecordBean;
import com.android.xstone.chengyuv3.model.bean.LuckDrawRecordBean;
import com.android.xstone.chengyuv3.model.bean.QuestionBean;
import com.android.xstone.chengyuv3.model.bean.QuizGridBean;
import com.android.xstone.chengyuv3.model.bean.QuizRecordBean;
import com.android.xstone.chengyuv3.model.bean.StatisticalRecordBean;
import com.android.xstone.chengyuv3.model.local.DBManager;
import com.android.xstone.chengyuv3.presenter.MainQuizPresenter;
import com.android.xstone.chengyuv3.presenter.contract.MainQuizContract;
import com.android.xstone.chengyuv3.ui.activity.MainActivity;
import com.android.xstone.chengyuv3.ui.adapter.QuizGridAdapter;
import com.android.xstone.chengyuv3.ui.dialog.AccountConfirmDialog;
import com.android.xstone.chengyuv3.ui.dialog.CongratsDialog;
import com.android.xstone.chengyuv3.ui.dialog.DivinationDialog;
import com.android.xstone.chengyuv3.ui.dialog.DoubleRewardDialog;
import com.android.xstone.chengyuv3.ui.dialog.FirstEnterDialog;
import com.android.xstone.chengyuv3.ui.dialog.ForecastReduceDialog;
import com.android.xstone.chengyuv3.ui.dialog.ForecastResultDialog;
import com.android.xstone.chengyuv3.ui.dialog.ForecastTaskDialog;
import com.android.xstone.chengyuv3.ui.dialog.ForecastTurntableDialog;
import com.android.xstone.chengyuv3.ui.dialog.LoadingDialog;
import com.android.xstone.chengyuv3.ui.dialog.LuckForecastDialog;
import com.android.xstone.chengyuv3.ui.dialog.PkgBufferDialog;
import com.android.xstone.chengyuv3.ui.dialog.PkgBufferFailDialog;
import com.android.xstone.chengyuv3.ui.dialog.PkgNewUserDialog;
import com.android.xstone.chengyuv3.ui.dialog.QuizResultFalseDialog;
import com.android.xstone.chengyuv3.ui.dialog.QuizResultTrueDialog;
import com.android.xstone.chengyuv3.ui.dialog.WithdrawRedTaskDialog;
import com.android.xstone.chengyuv3.utils.FastClickUtil;
import com.android.xstone.chengyuv3.utils.LogUtil;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.android.xstone.chengyuv3.utils.ScreenUtil;
import com.android.xstone.chengyuv3.utils.SharedPreferencesUtil;
import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.android.xstone.chengyuv3.utils.UMengStatisticsUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.XSSdk;
import com.xstone.android.xsbusi.module.LocalRedTask;
import com.xstone.android.xsbusi.module.RedPacketConfigResult;
import com.xstone.android.xsbusi.module.RedPacketRewardConfig;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP view for the quiz page: playback, music and animation setup go to the presenter from
 * bindPresenter, while this class keeps the counters, the dialogs and the SDK reward calls.
 */
public class MainQuizFragment extends BaseMVPFragment<MainQuizContract.Presenter> implements MainQuizContract.View {

    /**
     * Top tip views: the first two go to the presenter's scroll animation in initWidget, and the
     * third is moved by showUserTips.
     */
    @BindView(R.id.btn_top_scoll_tips_1)
    ImageView mTopScollTips1;
    @BindView(R.id.btn_top_scoll_tips_2)
    ImageView mTopScollTips2;
    @BindView(R.id.btn_top_scoll_tips_3)
    RelativeLayout mTopScollTips3;

    @BindView(R.id.tv_nickname)
    TextView mNickname;
    @BindView(R.id.img_user)
    ImageView mUserImg;

    @BindView(R.id.img_pkg_tips)
    ImageView mPkgTips;
    @BindView(R.id.img_pkg_tv_progress_cur_num)
    TextView mProgressCurrentNumTv;
    @BindView(R.id.img_pkg_tv_progress_total_num)
    TextView mProgressTotalNumTv;
    @BindView(R.id.img_pkg)
    ImageView mPkgIv;
    @BindView(R.id.ll_pgs_pkg)
    RelativeLayout mProgressPkgBtn;
    @BindView(R.id.pb_quiz_progress)
    ProgressBar mQuizProgressBar;
    @BindView(R.id.tv_question_left)
    TextView mQuestionsLeftTv;

    @BindView(R.id.btn_read_task)
    ImageView mReadTaskIv;
    @BindView(R.id.img_liandui_shiwei)
    ImageView mLianduiShiwei;
    @BindView(R.id.img_liandui_gewei)
    ImageView mLianduiGewei;

    @BindView(R.id.tv_quiz_number)
    TextView mQizeNumberTv;
    @BindView(R.id.tv_total_true_answer_num)
    TextView mTotalTureAnswerTv;
    @BindView(R.id.ll_quiz_debug)
    LinearLayout mQuizDebugLayout;
    @BindView(R.id.btn_tips_switch)
    CheckBox mTipsSwitchl;
    @BindView(R.id.iv_fist_guide)
    ImageView mFistGuideIv;
    @BindView(R.id.iv_idiom_guide)
    ImageView mIdiomGuideIv;

    @BindView(R.id.tv_quiz_title_text)
    TextView mQuizTitleTv;
    @BindView(R.id.iv_quiz_title_img)
    ImageView mQuizTitleIv;
    @BindView(R.id.rv_quiz_title)
    RecyclerView mQuizTitleRv;

    @BindView(R.id.ll_quiz_answer)
    LinearLayout mAnswerLayout1;
    @BindView(R.id.btn_answer_1)
    TextView mAnswer1Btn;
    @BindView(R.id.btn_answer_2)
    TextView mAnswer2Btn;

    @BindView(R.id.ll_quiz_answer_idiom)
    LinearLayout mAnswerLayout2;
    @BindView(R.id.btn_answer_idiom_1)
    TextView mAnswer5Btn;
    @BindView(R.id.btn_answer_idiom_2)
    TextView mAnswer6Btn;
    @BindView(R.id.btn_answer_idiom_3)
    TextView mAnswer7Btn;

    @BindView(R.id.btn_quick_answer_Add)
    Button mQuickAnswerAdd;
    @BindView(R.id.btn_quick_coin_Add)
    Button mQuickCoinAdd;

    @BindView(R.id.rl_forecast_reward)
    RelativeLayout mIntervalRewardRl;
    @BindView(R.id.ll_forecast_reward)
    LinearLayout mIntervalRewardLl;
    @BindView(R.id.img_forecast_reward_bg)
    ImageView mIntervalRewardBg;
    @BindView(R.id.img_forecast_reward_user)
    ImageView mIntervalRewardHead;
    @BindView(R.id.tv_forecast_reward_name)
    TextView mIntervalRewardName;
    @BindView(R.id.tv_forecast_reward_price)
    TextView mIntervalRewardPrice;

    /**
     * Shared singletons assigned in initData; quiz, statistics and draw records go through
     * mDBManager, and the one-shot flags and the tip switch go through mSpUtil.
     */
    DBManager mDBManager;
    SharedPreferencesUtil mSpUtil;
    private QuizValueUtil mValueUtil;
    private AssetManager mAssetManager;
    /**
     * Read once in initData; updateQuestionView indexes it with the 1-based position modulo its
     * size, and an empty list makes updateQuestionView and checkAnswer stop early.
     */
    private List<QuestionBean> mQuestionList;
    int mCurrentQuestionPos = 1;  // 当前第几道题，默认第1道
    private QuestionBean mCurrentQuestion;
    /**
     * 1 is a text question with audio, 2 an image question, and any other value the idiom grid;
     * onResume, setUserVisibleHint and OnReloadQuestionView resume playback only for 1.
     */
    private int mCurretntQuestionType = 1;  //当前题目类型
    int mTotalTrueAnswerNum = 0;  // 总共答对的题目
    private QuizGridAdapter mGridAdapter;
    int mTodayTrueAnswerNum = 0;  // 单天答对的题目
    /**
     * Drives the two streak digit images and goes back to 0 on a missed question; saveRecordToDB
     * does not store it, so each new fragment starts it at 0.
     */
    int mContinuousTrueNum = 0;  // 当前连续答对的题目数量
    private AnimatorSet mPkgAnim;  // 红包图片动画
    private AnimatorSet mAnswerBtnAnim;
    private AnimatorSet mIntervalAnim;
    private AnimatorSet mGuideAnim;  // 新手引导手势动画
    private SpannableString mRewardText;
    /**
     * Picks a 2000 ms or a 100 ms delay for the CongratsDialog in initPkgRogress, and is set back
     * to false right after each use.
     */
    private boolean isDelyView = false;
    private PkgNewUserDialog mPkgNewUserDialog;
    private WithdrawRedTaskDialog mRedTaskDialog;
    private PkgBufferDialog mBufferDialog; //初次到活跃缓存的奖励弹框
    private PkgBufferFailDialog mBufferFailDialog; //初次到活跃缓存失败
    private DoubleRewardDialog mDoubleRewardDialog;  //双倍奖励领取
    private QuizResultTrueDialog mTrueDialog;
    private QuizResultFalseDialog mFalseDialog;
    private LoadingDialog mLoadingDialog;  // 活动loading框

    /**
     * Runs on the main looper, so work posted from SDK callbacks can touch views; the delayed
     * loading, reward results and the milestone notification check are posted here, and onDestroy
     * removes them all.
     */
    Handler mHandler;
    boolean isFirstQuizSeeVideo = false; //是否第一道题通过看视频回答正确
    private Runnable mDelayLoadingRunnable; //数据加载loading框，延迟500ms弹出

    /**
     * Builds a fragment with no arguments; all of its state is set up later in initData and
     * initWidget.
     */
    public static MainQuizFragment getInstance() {
        return new MainQuizFragment();
    }

    @Override
    protected MainQuizContract.Presenter bindPresenter() {
        return new MainQuizPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mDBManager = DBManager.getInstance();
        mSpUtil = SharedPreferencesUtil.getInstance();
        mValueUtil = QuizValueUtil.getInstance();
        mQuestionList = mDBManager.getQuestionList();
        LogUtil.e("Quiz", "获取到的题目数：" + mQuestionList.size());
        if (getContext() != null) {
            // Used by updateQuestionView to open the streak digit images under number/; when the
            // context is null here, that open fails and the exception is caught there, so the
            // digits stay as they were.
            mAssetManager = getContext().getAssets(); //获取assets资源
        }
        mPresenter.initExoplayer();
        // A main-looper handler lets callbacks that arrive on other threads post view work safely
        // to the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        // 红包旁边奖励文字
        mRewardText = new SpannableString("恭喜获得提现机会，快去提现吧");
        // Characters 11 and 12 of the fixed text, the second 提现, get the accent colour; the
        // indexes have to change if the text changes.
        mRewardText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF7058)), 11, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Builds the screen: the presenter attaches its animations, the grid gets 8 columns, saved
     * progress is restored, the first question is drawn, and the business switch decides which
     * reward widgets appear.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // mPkgAnim and mAnswerBtnAnim are set only through OnPkgIvAnmin and OnAnswerBtnAmin;
        // updateQuestionView starts mAnswerBtnAnim with no null check, so these calls come before
        // the first question load.
        mPresenter.initPkgAnim(mPkgIv);
        mPresenter.initAnswerBtnAnim(mAnswer1Btn, mAnswer2Btn);

        mGridAdapter = new QuizGridAdapter();
        // Eight columns over the 48 cells that updateQuestionView builds for each idiom question
        // give six rows.
        mQuizTitleRv.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        // The adapter is attached before the first load because idiom questions fill it through
        // getItems and addItems; initLastData also runs before that load, so the load shows the
        // restored position and totals.
        mQuizTitleRv.setAdapter(mGridAdapter);

        // 初始化上次的记录数据库记录
        initLastData();
        // 加载题目
        OnLoadQuestionView();

        // Switch on: the progress widgets and tip switch show, the top scroll starts and the
        // first-enter dialog may appear. Switch off: they are hidden and the tip switch is forced
        // off.
        if (mValueUtil.getBuisOpen()) {
            mProgressPkgBtn.setVisibility(View.VISIBLE);
            mQuestionsLeftTv.setVisibility(View.VISIBLE);
            mQuizProgressBar.setVisibility(View.VISIBLE);
            mTipsSwitchl.setVisibility(View.VISIBLE);
            // 更新用户收益
            mPresenter.initTopScollAnim(mTopScollTips1, mTopScollTips2);
            mTipsSwitchl.setChecked(mSpUtil.getBoolean("quiz_tips_switch", true));
            // The flag is cleared before the dialog shows, so it appears only once; playback waits
            // while it is up, and on dismiss the guide hand appears and its animation starts.
            if (mSpUtil.getBoolean("first_time_enter", true)) {
                mSpUtil.putBoolean("first_time_enter", false);
                mPresenter.setPlayWhenReady(false);
                FirstEnterDialog firstEnterDialog = new FirstEnterDialog(getContext());
                firstEnterDialog.setOnDismissListener(dialog -> {
                    mPresenter.setPlayWhenReady(true);
                    mFistGuideIv.setVisibility(View.VISIBLE);
                    initGuideAnim();
                    mGuideAnim.start();
                });
                firstEnterDialog.show();
            }
        } else {
            mProgressPkgBtn.setVisibility(View.GONE);
            mQuestionsLeftTv.setVisibility(View.INVISIBLE);
            mQuizProgressBar.setVisibility(View.INVISIBLE);
            mTipsSwitchl.setVisibility(View.GONE);
            mTipsSwitchl.setChecked(false);
            mFistGuideIv.setVisibility(View.GONE);
        }
        // The debug shortcut row shows only when AppConstant.isDebug is true.
        mQuizDebugLayout.setVisibility(AppConstant.isDebug ? View.VISIBLE : View.GONE);
        mPresenter.playBgMusic(true);
    }

    /**
     * Builds the guide animation once and reuses it. Both guide images tilt and rotate together,
     * and each animator runs 1500 ms and repeats 20 more times, 21 runs or about 31.5 s in all.
     * Callers make a guide image visible before starting it.
     */
    private void initGuideAnim() {
        if (mGuideAnim == null) {
            mGuideAnim = new AnimatorSet();
            ObjectAnimator mGuideAnim1 = ObjectAnimator.ofFloat(mFistGuideIv, "rotationX", 0f, -25f, 0f);
            mGuideAnim1.setRepeatCount(20);
            mGuideAnim1.setDuration(1500);
            ObjectAnimator mGuideAnim2 = ObjectAnimator.ofFloat(mFistGuideIv, "rotation", 0f, -15f, 0f);
            mGuideAnim2.setRepeatCount(20);
            mGuideAnim2.setDuration(1500);
            ObjectAnimator mGuideAnim3 = ObjectAnimator.ofFloat(mIdiomGuideIv, "rotationX", 0f, -25f, 0f);
            mGuideAnim3.setRepeatCount(20);
            mGuideAnim3.setDuration(1500);
            ObjectAnimator mGuideAnim4 = ObjectAnimator.ofFloat(mIdiomGuideIv, "rotation", 0f, -15f, 0f);
            mGuideAnim4.setRepeatCount(20);
            mGuideAnim4.setDuration(1500);
            mGuideAnim.playTogether(mGuideAnim1, mGuideAnim2, mGuideAnim3, mGuideAnim4);
        }
    }

    /**
     * Wires the controls; every answer and action button first drops taps that FastClickUtil
     * reports as too fast, so a quick double tap does not count twice.
     */
    @Override
    protected void initClick() {
        super.initClick();
        // Stores the choice under quiz_tips_switch, which initWidget reads back on the next start,
        // and turns the presenter's scroll on or off at once.
        mTipsSwitchl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mSpUtil.putBoolean("quiz_tips_switch", true);
                mPresenter.setPlayScollAnim(true);
            } else {
                mSpUtil.putBoolean("quiz_tips_switch", false);
                mPresenter.setPlayScollAnim(false);
            }
        });

        // The two-choice buttons pass their own text, so checkAnswer compares strings, not
        // positions; the 1 or 2 only picks which side's background to colour.
        mAnswer1Btn.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            checkAnswer(mAnswer1Btn.getText().toString(), 1);
        });

        mAnswer2Btn.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            checkAnswer(mAnswer2Btn.getText().toString(), 2);
        });

        // Idiom option buttons pass their index in the question's answer list. On question 41 the
        // first button moves the guide from the first hand image to the idiom one, and the second
        // button hides it.
        mAnswer5Btn.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (mCurrentQuestionPos == 41) {
                mFistGuideIv.setVisibility(View.GONE);
                mIdiomGuideIv.setVisibility(View.VISIBLE);
            }
            checkIdiom(mAnswer5Btn, 0);
        });

        mAnswer6Btn.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (mCurrentQuestionPos == 41) {
                mIdiomGuideIv.setVisibility(View.GONE);
            }
            checkIdiom(mAnswer6Btn, 1);
        });

        mAnswer7Btn.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            checkIdiom(mAnswer7Btn, 2);
        });

        // 测试快点增加答案按钮
        mQuickCoinAdd.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // Debug shortcut: counts one more correct answer without checking it, asks for the win
            // reward with a fixed total of 1 and the position just passed, and claims the packet
            // at once if a config comes back.
            mCurrentQuestionPos += 1;
            mTotalTrueAnswerNum += 1;
            mTodayTrueAnswerNum += 1;
            try {
                getDelayLoadingShow();
                XSBusiSdk.getWinReward(1, (mCurrentQuestionPos - 1), result -> {
                    getDelayLoadingDismiss();
                    if (result.code == 0) {
                        XSBusiSdk.getRedPacketReward(result.config.configId, false, result2 -> {
                            if (result2.code != 0) {
                                ToastUtil.showShort(result2.msg);
                            }
                        });
                    } else {
                        ToastUtil.showLong(result.msg);
                    }
                });
            } catch (Exception e) {
                ToastUtil.showLong("红包配置获取失败");
            }
            // The amount is read as soon as the requests are sent, not inside their callbacks, and
            // the next question loads at the same time.
            UserAmountMsg msg = new UserAmountMsg().setType(1)
                    .setAmount(XSBusiSdk.getUserAmount());
            RxBus.getInstance().post(msg);
            OnLoadQuestionView();
        });

        // 测试快点增加答案按钮
        mQuickAnswerAdd.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // Same as the one-answer shortcut, but it skips five and passes the real total: with
            // total 10 and position 11 it asks with 15 and 15.
            mCurrentQuestionPos += 5;
            mTotalTrueAnswerNum += 5;
            mTodayTrueAnswerNum += 5;
            try {
                getDelayLoadingShow();
                XSBusiSdk.getWinReward(mTotalTrueAnswerNum, mCurrentQuestionPos - 1, result -> {
                    getDelayLoadingDismiss();
                    if (result.code == 0) {
                        XSBusiSdk.getRedPacketReward(result.config.configId, false, result2 -> {
                            if (result2.code != 0) {
                                ToastUtil.showShort(result2.msg);
                            }
                        });
                    } else {
                        ToastUtil.showLong(result.msg);
                    }
                });
            } catch (Exception e) {
                ToastUtil.showLong("红包配置获取失败");
            }
            UserAmountMsg msg = new UserAmountMsg().setType(1)
                    .setAmount(XSBusiSdk.getUserAmount());
            RxBus.getInstance().post(msg);
            OnLoadQuestionView();
        });

        // 进度条提现按钮
        mProgressPkgBtn.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // checkPkgReward chooses between opening the withdrawal page and a toast with the
            // number of answers still needed.
            checkPkgReward();
        });

        // 答题任务
        mReadTaskIv.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            XSSdk.onEvent("Answer", "{\"Answer\":\"Answer1\"}");
            try {
                LocalRedTask mRedTask = XSBusiSdk.getDoingRedTask();
                LogUtil.e("ReadTask", "mRedTask不为空=" + (mRedTask != null));
                // Status 0 or 1 opens the task dialog; any other status, or no task, hides the
                // icon. An exception from the SDK is ignored and leaves the icon as it was.
                if (mRedTask != null && (mRedTask.status == 0 || mRedTask.status == 1)) {
                    showReadTasDialog(mRedTask);
                } else {
                    mReadTaskIv.setVisibility(View.GONE);
                }
            } catch (Exception ex) {

            }
        });
    }

    /**
     * Listens for RedTaskMsg on the main thread while the disposable lives. Type 1 hides the task
     * icon; type 2 shows it only while the current task has status 1, unlike the other icon checks
     * in this class, which also show it for status 0.
     */
    @Override
    protected void processLogic() {
        super.processLogic();
        addDisposable(RxBus.getInstance().toObservable(RedTaskMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    if (msg.getType() == 1) {
                        if (mReadTaskIv != null) {
                            mReadTaskIv.setVisibility(View.GONE);
                        }
                    } else if (msg.getType() == 2) {
                        LocalRedTask mRedTask = XSBusiSdk.getDoingRedTask();
                        if (mRedTask != null && mRedTask.status == 1) {
                            if (mReadTaskIv != null) {
                                mReadTaskIv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mReadTaskIv != null) {
                                mReadTaskIv.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    /**
     * Playback and music resume only while this is the visible page. Then, with the business
     * switch on, the scroll setting is applied again and the two one-shot items queued in
     * preferences are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainQuizFragment");
        if (getUserVisibleHint()) {
            // Idiom and image questions keep audio paused; only text questions restart it.
            if (mCurretntQuestionType == 1) {
                // 普通题目，保持播放
                mPresenter.setPlayWhenReady(true);
            }
            mPresenter.playBgMusic(true);
        }

        if (mValueUtil.getBuisOpen()) {
            if (mTipsSwitchl != null) {
                mPresenter.setPlayScollAnim(mTipsSwitchl.isChecked());
            }
            // tips_03_show is cleared before showUserTips runs, so each time the flag is set the
            // tips play once.
            if (mSpUtil.getBoolean("tips_03_show", false)) {
                mSpUtil.putBoolean("tips_03_show", false);
                showUserTips();
            }

            // new_user_03_show_dialog is set by the CongratsDialog listener in initPkgRogress;
            // whichever of onResume or setUserVisibleHint sees it first clears it and shows the
            // dialog, so the dialog appears once.
            if (mSpUtil != null && getUserVisibleHint() && mSpUtil.getBoolean("new_user_03_show_dialog",false)){
                mSpUtil.putBoolean("new_user_03_show_dialog",false);
                LuckForecastDialog luckForecastDialog = new LuckForecastDialog(getContext());
                luckForecastDialog.show();
            }
        }
    }

    /**
     * May be called before the view or the presenter exist, hence the null checks on mPresenter,
     * mPkgTips, mReadTaskIv and mSpUtil. Becoming visible resumes media and refreshes the jump
     * animation, the queued dialog and the task icon; becoming hidden pauses playback and music.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mPresenter != null) {
                if (mCurretntQuestionType == 1) {
                    // 普通题目，保持播放
                    mPresenter.setPlayWhenReady(true);
                }
                mPresenter.playBgMusic(true);
            }
            // 检测红包跳转动画是否可用
            if (!MainActivity.isAvailable && mPkgAnim != null
                    && mPkgTips != null && mPkgTips.getVisibility() == View.VISIBLE) {
                // If the jump animation is on while no withdrawal point has been reached, it stops
                // once no draw record is still valid, which isDrawRecordValid makes happen a
                // little under ten minutes after the record.
                if (!checkPkgCanJump()) {
                    mPkgTips.setVisibility(View.INVISIBLE);
                    mPkgAnim.end();
                }
            }
            if (mSpUtil != null && mSpUtil.getBoolean("new_user_03_show_dialog",false)) {
                mSpUtil.putBoolean("new_user_03_show_dialog",false);
                LuckForecastDialog luckForecastDialog = new LuckForecastDialog(getContext());
                luckForecastDialog.show();
            }

            // Same rule as initLastData and the task button: status 0 or 1 shows the icon,
            // anything else hides it.
            LocalRedTask mRedTask = XSBusiSdk.getDoingRedTask();
            if (mRedTask != null && (mRedTask.status == 0 || mRedTask.status == 1)) {
                if (mReadTaskIv != null) {
                    mReadTaskIv.setVisibility(View.VISIBLE);
                }
            } else {
                if (mReadTaskIv != null) {
                    mReadTaskIv.setVisibility(View.GONE);
                }
            }
        } else {
            if (mPresenter != null) {
                mPresenter.setPlayWhenReady(false);
                mPresenter.playBgMusic(false);
            }
        }
    }

    /**
     * Loads the current question. Dialog listeners and reward callbacks call it too, so it does
     * nothing once the activity is gone, finishing or destroyed, and late callbacks never touch a
     * view that is gone.
     */
    @Override
    public void OnLoadQuestionView() {
        if (getActivity() == null
                || getActivity().isDestroyed()
                || getActivity().isFinishing()) {
            return;
        }
        updateQuestionView();
    }

    /**
     * Restores the total, the position and MainActivity's static progress from the saved record,
     * or asks the SDK for the first draw point when there is no record. When both saved values are
     * 5, the next point is worked out from 6 instead, so a state sitting on the reached point of 5
     * moves on to the following one.
     */
    private void initLastData() {
        // 初始化上次记录数据
        QuizRecordBean mQuizRecord = mDBManager.getQuizRecord();
        if (mQuizRecord != null) {
            mTotalTrueAnswerNum = mQuizRecord.getTotalTrueAnswer();
            mCurrentQuestionPos = mQuizRecord.getAnswerProgress();
            MainActivity.mProgressAnswerNum = mQuizRecord.getCurrentRewardProgress();
            MainActivity.mNextLuckDrawNum = mQuizRecord.getNextRewardPos();
            if (MainActivity.mNextLuckDrawNum == 5 && MainActivity.mProgressAnswerNum == 5) {
                MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(MainActivity.mProgressAnswerNum + 1);
            }
        } else {
            MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(MainActivity.mProgressAnswerNum);
        }

        // Today's count is looked up by MainActivity.mTodayTimeStr, so on a new day no record is
        // found and the count stays 0.
        DailyTaskRecordBean mQuizDayRecord = mDBManager.getDailyTaskRecord(MainActivity.mTodayTimeStr);
        if (mQuizDayRecord != null) {
            mTodayTrueAnswerNum = mQuizDayRecord.getTodayAnswerNum();
        }

        LocalRedTask mRedTask = XSBusiSdk.getDoingRedTask();
        if (mRedTask != null && (mRedTask.status == 0 || mRedTask.status == 1)) {
            if (mReadTaskIv != null) {
                mReadTaskIv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mReadTaskIv != null) {
                mReadTaskIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws the question at mCurrentQuestionPos: it logs the first show of each position, sets the
     * number and total labels, fills either the two-choice area or the idiom grid, starts the
     * answer animation, runs progress and milestone dialogs when the business switch is on,
     * re-enables the buttons, draws the streak digits and tells the listener. It also runs again
     * for an unchanged position after reloads.
     */
    private void updateQuestionView() {
        StatisticalRecordBean record = mDBManager.getStatisticalRecord(mCurrentQuestionPos);
        // The show event for a position goes out once; the record saved here is the one
        // checkAnswer and the video listener later mark as true, false or seen.
        if (record == null || !record.isShow()) {
            // 答题进入统计
            String name = "T" + mCurrentQuestionPos;
            String key = "T" + mCurrentQuestionPos + "_01";
            XSSdk.onEvent(name, "{\"Quiz\":\"" + key + "\"}");
            mDBManager.saveStatisticalRecord(new StatisticalRecordBean().setRecordSubjectPos(mCurrentQuestionPos).setShow(true));
            UMengStatisticsUtil.getInstance().reportOnEvent("Quiz", name, key);
        }

        // 设置题号
        SpannableStringBuilder subjectPos = new SpannableStringBuilder("第 " + mCurrentQuestionPos + " 题");
        // The number starts after 第 and a space, at index 2: for position 108 the text is 第 108 题,
        // and the size and colour spans cover indexes 2 to 4.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        subjectPos.setSpan(span, 2, 2 + String.valueOf(mCurrentQuestionPos).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        subjectPos.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF5A5F)), 2, 2 + String.valueOf(mCurrentQuestionPos).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mQizeNumberTv.setText(subjectPos);

        // The total follows 答对：, which is three characters, so a total of 37 is styled at indexes
        // 3 and 4.
        SpannableStringBuilder trueNum = new SpannableStringBuilder("答对：" + mTotalTrueAnswerNum);
        trueNum.setSpan(new AbsoluteSizeSpan(16, true), 3, 3 + String.valueOf(mTotalTrueAnswerNum).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        trueNum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF5A5F)), 3, 3 + String.valueOf(mTotalTrueAnswerNum).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTotalTureAnswerTv.setText(trueNum);

        // With no questions the labels are still set, but nothing after this runs, including the
        // listener call at the end.
        if (mQuestionList.size() == 0) {
            return;
        }
        // The 1-based position wraps over the list. For example, with 100 questions, position 100
        // reads index 99 and position 101 reads index 0 again.
        mCurrentQuestion = mQuestionList.get((mCurrentQuestionPos - 1) % mQuestionList.size());
        // The type is stored as a string; a non-numeric value throws NumberFormatException here.
        mCurretntQuestionType = Integer.parseInt(mCurrentQuestion.getQuestionType());

        if (mCurretntQuestionType == 1 || mCurretntQuestionType == 2) {
            // 普通答题
            mAnswer1Btn.setBackgroundResource(R.mipmap.cyyxdroid_quiz_ic_answer_bg_left);
            mAnswer2Btn.setBackgroundResource(R.mipmap.cyyxdroid_quiz_ic_answer_bg_right);
            mAnswerLayout1.setVisibility(View.VISIBLE);
            mAnswerLayout2.setVisibility(View.GONE);
            mQuizTitleTv.setVisibility(mCurretntQuestionType == 1 ? View.VISIBLE : View.GONE);
            mQuizTitleIv.setVisibility(mCurretntQuestionType == 2 ? View.VISIBLE : View.GONE);
            mAnswerLayout1.setVisibility(View.VISIBLE);
            mQuizTitleRv.setVisibility(View.GONE);
            // Only text questions start audio, keyed by the question id; image questions load a
            // jpg named by the id through Glide, and only while the activity is alive.
            if (mCurretntQuestionType == 1) {
                // 文字题目
                mQuizTitleTv.setText(mCurrentQuestion.getDesc());
                mPresenter.playUrl(mCurrentQuestion.getQuestionId());
            } else if (getActivity() != null
                    && !getActivity().isDestroyed()
                    && !getActivity().isFinishing()) {
                // 图片加载
                Glide.with(getActivity())
                        .load("http://cdn.idiomgame.example/chengyu/img/" + mCurrentQuestion.getQuestionId() + ".jpg")
                        .into(mQuizTitleIv);
            }
            // Positions 1, 31, 36 and 108 always put the right answer on the left; otherwise
            // nextInt(10) % 2 == 0 holds for 0, 2, 4, 6 or 8, a one-in-two chance. At 31, 36 and
            // 108 the guide hand also points to the left button.
            if (mCurrentQuestionPos == 1 || mCurrentQuestionPos == 31 || mCurrentQuestionPos == 36 || mCurrentQuestionPos == 108 || new Random().nextInt(10) % 2 == 0) {
                if (mCurrentQuestionPos == 31 || mCurrentQuestionPos == 36 || mCurrentQuestionPos == 108) {
                    mFistGuideIv.setVisibility(View.VISIBLE);
                    initGuideAnim();
                    mGuideAnim.start();
                }
                // 正确答案在左边
                mAnswer1Btn.setText(mCurrentQuestion.getAnswer());
                mAnswer2Btn.setText(mCurrentQuestion.getErrorAnswer());
            } else {
                // 正确答案在右边
                mAnswer1Btn.setText(mCurrentQuestion.getErrorAnswer());
                mAnswer2Btn.setText(mCurrentQuestion.getAnswer());
            }
        } else {
            // On position 41 the guide hand appears over the idiom options; the option click
            // listeners move it or hide it.
            if (mCurrentQuestionPos == 41) {
                mFistGuideIv.setVisibility(View.VISIBLE);
                initGuideAnim();
                mGuideAnim.start();
            }
            // 成语接龙出题
            mPresenter.setPlayWhenReady(false);
            mAnswerLayout1.setVisibility(View.GONE);
            mAnswerLayout2.setVisibility(View.VISIBLE);
            mQuizTitleTv.setVisibility(View.GONE);
            mQuizTitleIv.setVisibility(View.GONE);
            mQuizTitleRv.setVisibility(View.VISIBLE);
            mAnswerLayout1.setVisibility(View.GONE);
            try {
                // Fills 48 empty cells, then puts each listed cell at its position, which must be
                // 0 to 47. The hidden flag follows list order: every cell up to and including the
                // first answer cell gets select true and later ones get false, so the first answer
                // cell in the list is the one the next option fills.
                JSONArray positionList = new JSONArray(mCurrentQuestion.getPositionList());
                List<QuizGridBean> mQuests = new ArrayList<>();
                for (int pos = 0; pos < 48; pos++) {
                    mQuests.add(new QuizGridBean());
                }
                boolean isHidden = true;
                for (int pos = 0; pos < positionList.length(); pos++) {
                    JSONObject jo = positionList.optJSONObject(pos);
                    int position = jo.optInt("position");
                    int is_answer_position = jo.optInt("is_answer_position");
                    QuizGridBean bean = new QuizGridBean();
                    bean.setType(is_answer_position == 0 ? 1 : 2);  //1普通，2答案
                    bean.setText(jo.optString("desc"));
                    bean.setSelect(isHidden);  //用于标记是否显示
                    // Removing and then adding at the same index replaces the cell in place,
                    // without shifting the other 47.
                    mQuests.remove(position);
                    mQuests.add(position, bean);

                    if (is_answer_position == 1) {
                        isHidden = false;
                    }
                }
                // The previous question's cells are cleared first, so the grid holds only this
                // question's cells.
                mGridAdapter.getItems().clear();
                mGridAdapter.addItems(mQuests);

                // 成语接龙选项
                JSONArray answerList = new JSONArray(mCurrentQuestion.getAnswerList());
                // The answer list needs at least two entries for the first two buttons; the third
                // button shows only when a third entry exists, and button i sends index i to
                // checkIdiom.
                JSONObject answer_left = answerList.optJSONObject(0);
                JSONObject answer_center = answerList.optJSONObject(1);
                mAnswer5Btn.setText(answer_left.optString("desc"));
                mAnswer6Btn.setText(answer_center.optString("desc"));
                mAnswer5Btn.setVisibility(View.VISIBLE);
                mAnswer6Btn.setVisibility(View.VISIBLE);
                if (answerList.length() >= 3) {
                    JSONObject answer_right = answerList.optJSONObject(2);
                    mAnswer7Btn.setVisibility(View.VISIBLE);
                    mAnswer7Btn.setText(answer_right.optString("desc"));
                } else {
                    mAnswer7Btn.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // Malformed JSON only prints the stack trace, leaving the grid and the buttons as
                // far as they were set.
                e.printStackTrace();
            }
        }

        // 展示答案动画
        mAnswerBtnAnim.start();

        /* ======================= 这里相当于答对题后的奖励触发 ======================= */
        if (mValueUtil.getBuisOpen()) {
            // 进度条
            initPkgRogress();
            // These one-shot dialogs run only while the SDK flag is on, and each needs an exact
            // count: 20, 25 and 35 use the all-time total, while 40 uses today's total.
            if (XSBusiSdk.getDesensitization()) {
                //  去匿名化，只有回答中显示奖励弹框
                // 20个题，弹出转盘弹框
                if (mTotalTrueAnswerNum == 20 && mSpUtil.getBoolean("tuomin_20ti", true) && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    // tuomin_20ti is read but not written in this class; closing the turntable
                    // through its listener logs an event and opens the task dialog.
                    ForecastTurntableDialog mForecastTurntableDialog = new ForecastTurntableDialog(getActivity());
                    mForecastTurntableDialog.setOnListener(() -> {
                        XSSdk.onEvent("Forecast_Turntable_Reward");
                        new ForecastTaskDialog(getActivity()).show();
                    });
                    mForecastTurntableDialog.show();
                }
                // 25个题，弹出“去匿名化”弹框
                if (mTotalTrueAnswerNum == 25 && mSpUtil.getBoolean("tuomin_25ti", true)) {
                    // The flag is cleared before the activity check, so if the activity is
                    // finishing at that moment this dialog is skipped for good.
                    mSpUtil.putBoolean("tuomin_25ti", false);
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        ForecastReduceDialog mReduceDialog = new ForecastReduceDialog(getActivity());
                        mReduceDialog.show();
                    }
                }
                // 35个题，弹出“确认账号标记”弹框
                if (mTotalTrueAnswerNum == 35 && mSpUtil.getBoolean("tuomin_35ti", true)) {
                    mSpUtil.putBoolean("tuomin_35ti", false);
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        AccountConfirmDialog mConfirmDialog = new AccountConfirmDialog(getActivity());
                        mConfirmDialog.show();
                    }
                }
                // 40个题，弹出“今日幸运数字”弹框
                if (mTodayTrueAnswerNum == 40 && mSpUtil.getBoolean("tuomin_40ti", true)) {
                    // The loading dialog is scheduled, the SDK is asked for the divination data,
                    // and the dialog is built on the UI thread; a null result or null data only
                    // dismisses the loading. tuomin_40ti is cleared only when the divination
                    // dialog is closed, so until then another load at 40 asks again.
                    getDelayLoadingShow();
                    XSBusiSdk.getAnswerReward(mTodayTrueAnswerNum, mAnwserRewardResult -> {
                        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> {
                            getDelayLoadingDismiss();
                            if (mAnwserRewardResult == null || mAnwserRewardResult.getData() == null) {
                                return;
                            }
                            // 统计：40个答案弹窗显示
                            XSSdk.onEvent("Forecast_Divination_Show");
                            DivinationDialog mDivinationDialog = new DivinationDialog(getActivity());
                            mDivinationDialog.setData(mAnwserRewardResult.getData());
                            mDivinationDialog.setOnListener(() -> {
                                // 点击关闭，改变记录值，然后弹出结果展示
                                mSpUtil.putBoolean("tuomin_40ti", false);
                                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                    XSSdk.onEvent("Forecast_Divination_Ti");
                                    ForecastResultDialog mResultDialog = new ForecastResultDialog(getActivity());
                                    mResultDialog.show();
                                }
                            });
                            mDivinationDialog.show();
                        });
                    });
                }
            }

            // 红包赚钱了位置提示
            if (XSBusiSdk.isAnonnOpen()
                    && mTotalTrueAnswerNum > 0
                    && mTotalTrueAnswerNum < 40
                    && ((mTotalTrueAnswerNum - 4) % 5) == 0) {
                // 显示赚钱了
                showIntervalReward();
                // The interval reward shows at totals 4, 9, 14 and so on up to 39, where (total -
                // 4) % 5 is 0. Three seconds later the notification goes out if the field then
                // reads 9, 14 or 19; the field is read when the task runs, not when it is posted.
                mHandler.postDelayed(() -> {
                    if (mTotalTrueAnswerNum == 9
                            || mTotalTrueAnswerNum == 14
                            || mTotalTrueAnswerNum == 19) {
                        // Storing the total under notifi_inside_show_pos sends each milestone
                        // notification once, even when the same count is drawn again.
                        int position = mSpUtil.getInt("notifi_inside_show_pos", 0);
                        if (position != mTotalTrueAnswerNum) {
                            mSpUtil.putInt("notifi_inside_show_pos", mTotalTrueAnswerNum);
                            if (mListener != null) {
                                mListener.OnShowNotifiView(mTotalTrueAnswerNum);
                            }
                        }
                    }
                }, 3 * 1000L);
            } else {
                // Totals 2 and 6 always come here. 9, 14 and 19 come here only when the interval
                // reward is off, and then they notify with no 3 s wait.
                if (mTotalTrueAnswerNum == 2
                        || mTotalTrueAnswerNum == 6
                        || mTotalTrueAnswerNum == 9
                        || mTotalTrueAnswerNum == 14
                        || mTotalTrueAnswerNum == 19) {
                    int position = mSpUtil.getInt("notifi_inside_show_pos", 0);
                    if (position != mTotalTrueAnswerNum) {
                        mSpUtil.putInt("notifi_inside_show_pos", mTotalTrueAnswerNum);
                        if (mListener != null) {
                            mListener.OnShowNotifiView(mTotalTrueAnswerNum);
                        }
                    }
                }
            }
        }

        // 重置点击事件
        mAnswer1Btn.setClickable(true);
        mAnswer2Btn.setClickable(true);

        // The streak is split into tens and units for two digit images: 23 loads num_2.png and
        // num_3.png, and the tens image is hidden below 10. From 100 on the tens value is 10 or
        // more, so 105 asks for num_10.png.
        int mQuizShiweiNum = mContinuousTrueNum / 10;
        int mQuizGeweiNum = mContinuousTrueNum % 10;
        mLianduiShiwei.setVisibility(mQuizShiweiNum == 0 ? View.GONE : View.VISIBLE);

        // try-with-resources closes both asset streams; an asset that cannot be opened or decoded
        // only prints the trace and leaves the earlier digits.
        try (InputStream shiwei = mAssetManager.open("number/num_" + mQuizShiweiNum + ".png");
             InputStream gewei = mAssetManager.open("number/num_" + mQuizGeweiNum + ".png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(shiwei);
            mLianduiShiwei.setImageBitmap(bitmap);
            Bitmap bitmap2 = BitmapFactory.decodeStream(gewei);
            mLianduiGewei.setImageBitmap(bitmap2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The host is told after each full render, so it can refresh its own views for the new
        // question.
        if (mListener != null) {
            mListener.OnUpdateQuestion();
        }
    }

    /**
     * Keeps MainActivity's static progress and the bar in step with the totals, saves a draw
     * record when a point is reached, and then moves to the next point from
     * XSBusiSdk.getNextDrawPoint. The first branch covers the not-yet-available state; the else
     * branch handles only the case where the first point of 5 is still set but today's count has
     * passed it.
     */
    private void initPkgRogress() {
        // If a draw record is still valid and both bar labels show the same number, the bar is
        // already full from checkPkgRewardProgress and stays there. A new record is saved only
        // when the total has reached a next point above 5. This path returns before the progress
        // update and before the quiz record is saved.
        if (!MainActivity.isAvailable) {
            // 红包不可用情况下
            if (checkPkgCanJump() && mProgressCurrentNumTv.getText().toString().equals(mProgressTotalNumTv.getText().toString())) {
                // 恭喜你答对了XX题，你可以去我的页面进行提现了
                if (mTotalTrueAnswerNum >= MainActivity.mNextLuckDrawNum
                        && MainActivity.mProgressAnswerNum > 5) {
                    MainActivity.isAvailable = false;
                    // 保存提现记录
                    long curTime = QuizValueUtil.getSystemTime();
                    // The record keeps the total as its reward position and type 1, the only type
                    // isDrawRecordValid accepts.
                    LuckDrawRecordBean luckDrawBean = new LuckDrawRecordBean();
                    luckDrawBean.setRecordTime(curTime);
                    luckDrawBean.setRecordType(1);
                    luckDrawBean.setRewardPos(mTotalTrueAnswerNum);
                    mDBManager.saveLuckDrwaRecord(luckDrawBean);
                    // 更新下次提现进度
                    MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(mTotalTrueAnswerNum + 1);
                    // 刷新我的页面
                    UserAmountMsg msg = new UserAmountMsg().setType(5)
                            .setShowTips(true);
                    RxBus.getInstance().post(msg);
                }
                // Redraws the bar full at the smallest valid record's position.
                checkPkgRewardProgress();
                return;
            }

            // 进度条更新
            MainActivity.mProgressAnswerNum = mTotalTrueAnswerNum;  // 这里再赋值提现进度
            // First point: once the total reaches 5 while the next point is still 5, playback
            // pauses, the next point moves past the total, new_user_03_show_btn is set, and the
            // CongratsDialog is queued. Its listener queues the LuckForecastDialog through
            // new_user_03_show_dialog and asks the host to open the withdrawal page.
            if (MainActivity.mProgressAnswerNum >= 5 && MainActivity.mNextLuckDrawNum == 5) {
                mPresenter.setPlayWhenReady(false);
                MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(MainActivity.mProgressAnswerNum + 1);
                mSpUtil.putBoolean("new_user_03_show_btn", true);
                // new Handler() binds to the calling thread's looper and is not mHandler, so
                // onDestroy does not remove this task; only the activity null check stops it.
                new Handler().postDelayed(() -> {
                    if (getActivity() == null) return;
                    CongratsDialog resultDialog = new CongratsDialog(getActivity());
                    resultDialog.setListener(isSee -> {
                        mSpUtil.putBoolean("new_user_03_show_dialog", true);
                        if (mListener != null) {
                            mListener.OnToMinePageBtn();
                        }
                    });
                    resultDialog.show();
                }, isDelyView ? 2000L : 100);
                isDelyView = false;
            }

            // The label shows at most the next point: with progress 7 and next point 6 it reads 6
            // of 6.
            mQuizProgressBar.setMax(MainActivity.mNextLuckDrawNum);
            mQuizProgressBar.setProgress(MainActivity.mProgressAnswerNum);
            mProgressCurrentNumTv.setText("" + Math.min(MainActivity.mProgressAnswerNum, MainActivity.mNextLuckDrawNum));
            mProgressTotalNumTv.setText("" + MainActivity.mNextLuckDrawNum);
            checkPkgRewardProgress();
            // Remaining text: with next point 12 and progress 9 it reads 继续答对3题，就可以提现啦; the two
            // spans colour the 3 at index 4 and 提现 at indexes 10 and 11, and a type 5 message with
            // tips off is posted.
            if (MainActivity.mProgressAnswerNum < MainActivity.mNextLuckDrawNum) {
                // 继续答对xx题，就可以提现啦
                String num = "" + (MainActivity.mNextLuckDrawNum - MainActivity.mProgressAnswerNum);
                SpannableStringBuilder nextStr = new SpannableStringBuilder("继续答对" + num + "题，就可以提现啦");
                nextStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF7058)), 4, 4 + num.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                nextStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF7058)), 9 + num.length(), 11 + num.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mQuestionsLeftTv.setText(nextStr);

                UserAmountMsg msg = new UserAmountMsg().setType(5)
                        .setShowTips(false);
                RxBus.getInstance().post(msg);
            } else {
                // 恭喜，您可以马上提现啦
                mQuestionsLeftTv.setText(mRewardText);
                // Point reached: the reward text, the animation and the tip turn on. Above 5, the
                // flag goes straight back to false, a type 1 record is saved at the point reached,
                // and the next point is fetched from progress + 1, so progress 12 at point 12
                // stores 12 and asks from 13. That record keeps checkPkgCanJump true for about ten
                // minutes.
                MainActivity.isAvailable = true;
                mPkgAnim.start();
                mPkgTips.setVisibility(View.VISIBLE);
                if (MainActivity.mProgressAnswerNum > 5) {
                    MainActivity.isAvailable = false;
                    // 保存提现记录
                    long curTime = QuizValueUtil.getSystemTime();
                    LuckDrawRecordBean luckDrawBean = new LuckDrawRecordBean();
                    luckDrawBean.setRecordTime(curTime);
                    luckDrawBean.setRecordType(1);
                    luckDrawBean.setRewardPos(MainActivity.mNextLuckDrawNum);
                    mDBManager.saveLuckDrwaRecord(luckDrawBean);
                    // 更新下次提现进度
                    MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(MainActivity.mProgressAnswerNum + 1);
                    // 刷新我的页面
                    UserAmountMsg msg = new UserAmountMsg().setType(5)
                            .setShowTips(true);
                    RxBus.getInstance().post(msg);
                }
            }

            // 保存答题记录到本地数据库
            saveRecordToDB();
        } else {
            // 兼容刚好答对5题
            if (MainActivity.mNextLuckDrawNum == 5 && mTodayTrueAnswerNum > 5) {
                // Available, with the next point still 5 but today's count past it: the point is
                // worked out again from today's count, the flag and the animation are cleared, and
                // the method runs once more, now in the first branch, before saving. With the flag
                // set and this case not met, nothing changes.
                MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(mTodayTrueAnswerNum);
                MainActivity.isAvailable = false;
                mPkgTips.setVisibility(View.INVISIBLE);
                mPkgAnim.end();
                initPkgRogress();

                // 保存答题记录到本地数据库
                saveRecordToDB();
            }
        }
    }

    /**
     * Shows the progress bar as full at the lowest reward position among the type-1 draw records
     * still valid (isDrawRecordValid) and starts the red-packet animation.
     */
    private void checkPkgRewardProgress() {
        // 检测是否有跳转提现动画
        List<LuckDrawRecordBean> mLuckDrawList = mDBManager.getLuckDrawRecord();
        if (mLuckDrawList != null && mLuckDrawList.size() > 0) {
            // 1000000 is a value above any reward position; if it is still there after the loop,
            // no valid record exists and the bar is left alone.
            int luckerNum = 1000000;
            for (LuckDrawRecordBean record : mLuckDrawList) {
                if (luckerNum > record.getRewardPos() && isDrawRecordValid(record)) {
                    luckerNum = record.getRewardPos();
                }
            }
            if (luckerNum != 1000000) {
                mQuizProgressBar.setMax(luckerNum);
                mQuizProgressBar.setProgress(luckerNum);
                mProgressCurrentNumTv.setText("" + luckerNum);
                mProgressTotalNumTv.setText("" + luckerNum);

                mPkgAnim.start();
                mPkgTips.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles a two-choice answer. Both buttons are disabled first so only one tap counts, and
     * playback stops. A correct answer goes to isTrueAnswer; a wrong one goes to the false dialog
     * or straight on. Each statistics flag is logged once per position, and the quiz record is
     * saved at the end, after isTrueAnswer has already moved the counters.
     */
    private void checkAnswer(String answer, int answerPos) {
        // 新手引导手消失
        mFistGuideIv.setVisibility(View.GONE);
        mAnswer1Btn.setClickable(false);
        mAnswer2Btn.setClickable(false);
        mPresenter.setPlayWhenReady(false);
        // With no questions mCurrentQuestion was never set, so the method stops here and the
        // buttons stay disabled.
        if (mQuestionList.size() == 0) {
            return;
        }
        if (answer.equals(mCurrentQuestion.getAnswer())) {
            // 统计：回答正确
            XSSdk.onEvent("level", "{\"Level\":\"" + mCurrentQuestionPos + "\"}");
            StatisticalRecordBean record2 = mDBManager.getStatisticalRecord(mCurrentQuestionPos);
            if (record2 != null && !record2.getIsTrue()) {
                String name = "T" + mCurrentQuestionPos;
                String key = "T" + mCurrentQuestionPos + "_02";
                XSSdk.onEvent("T" + mCurrentQuestionPos, "{\"Quiz\":\"" + key + "\"}");
                XSSdk.onEvent("Quiz", "{\"Quiz\":\"1\"}");
                record2.setIsTrue(true);
                mDBManager.saveStatisticalRecord(record2);
                UMengStatisticsUtil.getInstance().reportOnEvent("Quiz", name, key);
            }
            // Type 3 gets no coloured background; the other types colour the side that was chosen.
            if (mCurretntQuestionType != 3) {
                if (answerPos == 1) {
                    mAnswer1Btn.setBackgroundResource(R.mipmap.cyyxdroid_quiz_ic_answer_bg_left_true);
                } else {
                    mAnswer2Btn.setBackgroundResource(R.mipmap.cyyxdroid_quiz_ic_answer_bg_right_true);
                }
            }
            isTrueAnswer();
        } else {
            // 统计：回答错误
            StatisticalRecordBean record2 = mDBManager.getStatisticalRecord(mCurrentQuestionPos);
            if (record2 != null && !record2.getIsFalse()) {
                String name = "T" + mCurrentQuestionPos;
                String key = "T" + mCurrentQuestionPos + "_04";
                XSSdk.onEvent("T" + mCurrentQuestionPos, "{\"Quiz\":\"" + key + "\"}");
                XSSdk.onEvent("Quiz", "{\"Quiz\":\"0\"}");
                record2.setIsFalse(true);
                mDBManager.saveStatisticalRecord(record2);
                UMengStatisticsUtil.getInstance().reportOnEvent("Quiz", name, key);
            }
            if (answerPos == 1) {
                mAnswer1Btn.setBackgroundResource(R.mipmap.cyyxdroid_quiz_ic_answer_bg_left_false);
            } else {
                mAnswer2Btn.setBackgroundResource(R.mipmap.cyyxdroid_quiz_ic_answer_bg_right_false);
            }
            // With the switch on, the false dialog decides what comes next: OnClose moves on and
            // OnSeeVideo re-enables only the right button. With it off, the streak resets and the
            // next question loads at once.
            if (mValueUtil.getBuisOpen()) {
                mPresenter.playRawFile(R.raw.quiz_answer_fail, getContext());
                getFalseDialog().setTotalTrueNum(mTotalTrueAnswerNum);
                getFalseDialog().setTodayTrueNum(mTodayTrueAnswerNum);
                getFalseDialog().show();
            } else {
                mContinuousTrueNum = 0;
                mCurrentQuestionPos += 1;
                OnLoadQuestionView();
            }
        }
        // 保存答题记录到本地数据库
        saveRecordToDB();
    }

    /**
     * Counts the answer first: position, total, today's count and streak each go up by one, and
     * the success sound plays in both modes. With the switch off, or when starting the SDK request
     * throws, control falls through to load the next question; a thrown request also shows a
     * toast.
     */
    private void isTrueAnswer() {
        mCurrentQuestionPos += 1;
        mTotalTrueAnswerNum += 1;
        mTodayTrueAnswerNum += 1;
        mContinuousTrueNum += 1;
        // 播放成功提示音乐
        mPresenter.playRawFile(R.raw.quiz_answer_success, getContext());
        if (mValueUtil.getBuisOpen()) {
            try {
                getDelayLoadingShow();
                // The total passed is already incremented, and the second argument is the position
                // of the question just answered. The result goes through mHandler, so
                // RedPacketConfigRunnable runs on the main looper whatever thread the SDK calls on.
                XSBusiSdk.getWinReward(mTotalTrueAnswerNum, (mCurrentQuestionPos - 1), winRewardResult -> {
                    // 红包奖励豆豆更新，金额展示，以及奖励提示语显示
                    mHandler.post(new RedPacketConfigRunnable(this, winRewardResult));
                });
                // Returns early so the question is not reloaded twice. RedPacketConfigRunnable
                // decides when to load the next one.
                return;
            } catch (Exception e) {
                ToastUtil.showShort("红包正在路上，请继续答题");
            }
        }
        OnLoadQuestionView();
    }

    /**
     * Applies idiom option pos to the grid. It walks the unsolved answer cells (state not 1) in
     * order. The selected one shows any wrong button that was hidden before and hides this button,
     * then either becomes solved or takes state 2 with this button stored. isTrue starts true and
     * stays true only if no unsolved answer cell is left, and only then is isTrueAnswer called.
     */
    private void checkIdiom(TextView currentBtn, int pos) {
        try {
            JSONArray answerList = new JSONArray(mCurrentQuestion.getAnswerList());
            JSONObject answer = answerList.getJSONObject(pos);
            int selectCounts = 0;
            boolean isTrue = true;
            for (int index = 0; index < mGridAdapter.getItems().size(); index++) {
                QuizGridBean bean = mGridAdapter.getItem(index);
                if (bean.getType() == 2 && bean.getState() != 1) {//判断是答案 且 当前不是正确的
                    if (bean.isSelect()) {//判断是否选中
                        selectCounts++;
                        if (bean.getErrorBtn() != null) {
                            bean.getErrorBtn().setVisibility(View.VISIBLE);
                        }
                        currentBtn.setVisibility(View.INVISIBLE);
                        // Right choice: the cell is solved and loses its selection, and each idiom
                        // whose text contains the cell's text is checked through its four grid
                        // indexes; when all four are plain cells or solved answers, all four are
                        // marked solved.
                        if (answer.optString("desc").equals(bean.getText())) {
                            bean.setSelect(false);
                            bean.setState(1);
                            JSONArray manList = new JSONArray(mCurrentQuestion.getIdiomData());
                            JSONArray manIds = new JSONArray(mCurrentQuestion.getIdiomList());
                            for (int idx = 0; idx < manList.length(); idx++) {
                                if (manList.get(idx).toString().contains(bean.getText())) {
                                    JSONArray indexs = manIds.getJSONArray(idx);
                                    QuizGridBean item_1 = mGridAdapter.getItem((int) indexs.get(0));
                                    QuizGridBean item_2 = mGridAdapter.getItem((int) indexs.get(1));
                                    QuizGridBean item_3 = mGridAdapter.getItem((int) indexs.get(2));
                                    QuizGridBean item_4 = mGridAdapter.getItem((int) indexs.get(3));
                                    if ((item_1.getType() == 1 || item_1.getType() == 2 && item_1.getState() == 1)
                                            && (item_2.getType() == 1 || item_2.getType() == 2 && item_2.getState() == 1)
                                            && (item_3.getType() == 1 || item_3.getType() == 2 && item_3.getState() == 1)
                                            && (item_4.getType() == 1 || item_4.getType() == 2 && item_4.getState() == 1)) {
                                        item_1.setState(1);
                                        item_2.setState(1);
                                        item_3.setState(1);
                                        item_4.setState(1);
                                    }
                                }
                            }
                            isTrue = true;
                        } else {
                            // Wrong choice: the cell keeps its selection, so the next option tried
                            // goes to the same cell and the stored button shows again then; the
                            // break stops the walk so the selection does not move.
                            bean.setState(2);
                            bean.setErrorText(answer.optString("desc"));
                            bean.setErrorBtn(currentBtn);
                            isTrue = false;
                            break;
                        }
                    } else {
                        // selectCounts hands the selection on: after a right choice, the first
                        // unsolved answer cell later in the grid becomes selected. With answer
                        // cells A (selected) and B, a right choice for A solves A, selects B and
                        // ends with isTrue false; a right choice for B then ends with it true.
                        if (selectCounts >= 1) {
                            bean.setSelect(true);
                            selectCounts--;
                        }
                        isTrue = false;
                    }
                }
            }
            // One refresh after the walk covers every state and selection change made above.
            mGridAdapter.notifyDataSetChanged();
            if (isTrue) {
                isTrueAnswer();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with onPageStart in onResume for page-time statistics.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainQuizFragment");
    }

    /**
     * Stops playback and music whenever the fragment stops, whatever the visible hint says.
     */
    @Override
    public void onStop() {
        super.onStop();
        mPresenter.setPlayWhenReady(false);
        mPresenter.playBgMusic(false);
    }

    /**
     * Builds the buffer reward dialog once, with enter type 1, and keeps it. Both listener paths
     * claim a red packet through XSBusiSdk and post the result to mHandler; each outcome either
     * shows a dialog with the host's reward animation or leads on to the next question.
     */
    final PkgBufferDialog getBufferDialog() {
        if (mBufferDialog == null) {
            mBufferDialog = new PkgBufferDialog(getActivity());
            mBufferDialog.setEnterType(1);
            mBufferDialog.setOnListener(new PkgBufferDialog.OnListener() {
                @Override
                public void OnRewardClose(String configId, int type) {
                    // Claims with the second argument set to true and schedules the loading dialog
                    // while it waits. A non-positive amount opens the fail dialog, whose listener
                    // loads the next question; an error code shows a toast and loads it directly.
                    getDelayLoadingShow();
                    XSBusiSdk.getRedPacketReward(configId, true, mPkgResult -> mHandler.post(() -> {
                        getDelayLoadingDismiss();
                        if (mPkgResult.code == 0) {
                            if (mPkgResult.amount <= 0F) {
                                getBufferFailDialog().show();
                            } else {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Pkg\":\"Reward\"}");
                                    getDoubleRewardDialog().setOwnerActivity(getActivity());
                                    getDoubleRewardDialog().setPkgResult(mPkgResult);
                                    getDoubleRewardDialog().show();
                                }

                                if (mListener != null) {
                                    mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                                }
                            }
                        } else {
                            ToastUtil.showShort(mPkgResult.msg);
                            OnLoadQuestionView();
                        }
                    }));
                }

                // Claims without the loading dialog. A positive amount with hasExtraRewardv2 shows
                // the double-reward dialog. Otherwise, with hasExtraReward and a positive amount,
                // an extra config is fetched, and a type 1 config claims again after a toast and
                // paused playback. A non-1 type, a thrown exception or no extra reward loads the
                // next question.
                @Override
                public void OnDirectClose(RedPacketRewardConfig config) {
                    XSBusiSdk.getRedPacketReward(config.configId, false, true, mPkgResult -> mHandler.post(() -> {
                        if (config.hasExtraRewardv2 && mPkgResult.amount > 0) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getDoubleRewardDialog().setOwnerActivity(getActivity());
                                getDoubleRewardDialog().setPkgResult(mPkgResult);
                                getDoubleRewardDialog().show();
                            }

                            if (mListener != null) {
                                mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                            }
                        } else {
                            if (config.hasExtraReward && mPkgResult.amount > 0) {
                                try {
                                    RedPacketRewardConfig config2 = XSBusiSdk.getExtraRewardConfig(mTotalTrueAnswerNum, mCurrentQuestionPos);
                                    if (config2.type == 1) {
                                        mPresenter.setPlayWhenReady(false);
                                        ToastUtil.showShort("观看视频获得翻倍奖励");
                                        getDelayLoadingShow();
                                        XSBusiSdk.getRedPacketReward(config2.configId, true, result -> mHandler.post(() -> {
                                            getDelayLoadingDismiss();
                                            if (result.code == 0) {
                                                if (getActivity() != null && !getActivity().isFinishing()) {
                                                    getDoubleRewardDialog().setOwnerActivity(getActivity());
                                                    getDoubleRewardDialog().setPkgResult(result);
                                                    getDoubleRewardDialog().show();
                                                }
                                            } else {
                                                ToastUtil.showShort(result.msg);
                                            }
                                            if (mListener != null) {
                                                mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                                            }
                                        }));
                                    } else {
                                        OnLoadQuestionView();
                                    }
                                } catch (Exception ex) {
                                    OnLoadQuestionView();
                                }
                            } else {
                                OnLoadQuestionView();
                            }
                        }
                    }));
                }
            });
        }
        return mBufferDialog;
    }

    /**
     * Built once; its listener loads the next question, which is how the zero-amount reward paths
     * move on.
     */
    private PkgBufferFailDialog getBufferFailDialog() {
        if (mBufferFailDialog == null) {
            mBufferFailDialog = new PkgBufferFailDialog(getActivity());
            mBufferFailDialog.setEnterType(1);
            mBufferFailDialog.setOnListener(this::OnLoadQuestionView);
        }
        return mBufferFailDialog;
    }

    /**
     * Built once, with a ResultDialogListener bound to this fragment.
     */
    final QuizResultTrueDialog getTrueDialog() {
        if (mTrueDialog == null) {
            mTrueDialog = new QuizResultTrueDialog(getActivity());
            mTrueDialog.setOnListener(new ResultDialogListener(this));
        }
        return mTrueDialog;
    }

    /**
     * Logs a Seep event keyed by the task id with the time, balance, total and sid: a start event
     * for status 1 with the icon shown, or a completion event for any other status with the icon
     * hidden. One dialog instance is reused and given the task each time.
     */
    final void showReadTasDialog(LocalRedTask task) {
        if (task.status == 1) {
            mReadTaskIv.setVisibility(View.VISIBLE);
            XSSdk.onEvent("Seep", "{\"Seep_" + task.id + "\":\"StratTime=" + QuizValueUtil.getSystemTime() + "/Balance=" + XSBusiSdk.getUserAmount() + "/TotalAnser=" + mTotalTrueAnswerNum + "/Path=Quiz/sid=" + task.sid + "\"}");
        } else {
            mReadTaskIv.setVisibility(View.GONE);
            XSSdk.onEvent("Seep", "{\"Seep_" + task.id + "\":\"CompleteTime=" + QuizValueUtil.getSystemTime() + "/Balance=" + XSBusiSdk.getUserAmount() + "/TotalAnser=" + mTotalTrueAnswerNum + "/Path=Quiz/sid=" + task.sid + "\"}");
        }
        if (mRedTaskDialog == null) {
            mRedTaskDialog = new WithdrawRedTaskDialog(getActivity());
        }
        mRedTaskDialog.setRedTask(task);
        mRedTaskDialog.show();
    }

    /**
     * Built once. The see-video click logs the _05 event once per position, finishing the video
     * lets the player take the right answer, and closing counts the question as missed.
     */
    private QuizResultFalseDialog getFalseDialog() {
        if (mFalseDialog == null) {
            mFalseDialog = new QuizResultFalseDialog(getActivity());
            mFalseDialog.setOnListener(new QuizResultFalseDialog.OnListener() {
                @Override
                public void OnClickSeeVideo() {
                    // 统计：不完全随机答错后的奖励领取
                    StatisticalRecordBean record3 = mDBManager.getStatisticalRecord(mCurrentQuestionPos);
                    if (record3 != null && !record3.getIsSeeVideo()) {
                        String name = "T" + mCurrentQuestionPos;
                        String key = "T" + mCurrentQuestionPos + "_05";
                        XSSdk.onEvent("T" + mCurrentQuestionPos, "{\"Quiz\":\"" + key + "\"}");
                        record3.setIsSeeVideo(true);
                        mDBManager.saveStatisticalRecord(record3);
                        UMengStatisticsUtil.getInstance().reportOnEvent("Quiz", name, key);
                    }
                }

                @Override
                public void OnSeeVideo() {
                    // 看完视频，只让正确答案可点击
                    if (mCurrentQuestionPos == 1) {
                        // Only position 1 sets isFirstQuizSeeVideo, which WinRewardRunnable reads
                        // to choose the tip flag it sends.
                        isFirstQuizSeeVideo = true;
                    }
                    // checkAnswer disabled both buttons, so making only the button that holds the
                    // right answer clickable means the retry can only be correct.
                    if (mAnswer1Btn != null && mAnswer1Btn.getText() != null && mAnswer2Btn != null) {
                        if (mAnswer1Btn.getText().toString().equals(mCurrentQuestion.getAnswer())) {
                            mAnswer1Btn.setClickable(true);
                        } else {
                            mAnswer2Btn.setClickable(true);
                        }
                    }
                    // 文字，普通答题，保持播放
                    if (mCurretntQuestionType == 1) {
                        mPresenter.setPlayWhenReady(true);
                    }
                    mPresenter.playBgMusic(true);
                }

                @Override
                public void OnClose() {
                    // 题目答错，跳到下一题
                    mContinuousTrueNum = 0;
                    // The streak resets and the position moves on without changing any totals, so
                    // the missed question is skipped.
                    mCurrentQuestionPos += 1;
                    OnLoadQuestionView();
                }
            });
        }
        return mFalseDialog;
    }

    /**
     * Built once; its listener only dismisses it while the activity is alive and the fragment is
     * attached. onDestroy detaches the listener and drops the instance, so a later call builds a
     * new one.
     */
    public DoubleRewardDialog getDoubleRewardDialog() {
        if (mDoubleRewardDialog == null) {
            mDoubleRewardDialog = new DoubleRewardDialog(getActivity());
            mDoubleRewardDialog.setOnListener(() -> {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    if (mDoubleRewardDialog != null) {
                        mDoubleRewardDialog.dismiss();
                    }
                }
            });
        }
        return mDoubleRewardDialog;
    }

    /**
     * Opens the withdrawal page through the host, pausing media first, when the flag is set and
     * progress equals the next point, or when any draw record is still valid. Otherwise it toasts
     * the count still needed: next point 20 and total 17 give 继续答对3道题. If the flag is set but the
     * counts differ, nothing happens.
     */
    public void checkPkgReward() {
        // 当进度条完成，立马跳转到我的界面
        if (MainActivity.isAvailable) {
            if (MainActivity.mProgressAnswerNum == MainActivity.mNextLuckDrawNum) {
                mPresenter.setPlayWhenReady(false);
                mPresenter.playBgMusic(false);
                if (mListener != null) {
                    mListener.OnToMinePageBtn();
                }
            }
        } else if (checkPkgCanJump()) {
            // 兼容有红包提现打点，进行红包奖励跳转红包动画
            mPresenter.setPlayWhenReady(false);
            mPresenter.playBgMusic(false);
            if (mListener != null) {
                mListener.OnToMinePageBtn();
            }
        } else {
            ToastUtil.showShort("继续答对" + (MainActivity.mNextLuckDrawNum - mTotalTrueAnswerNum) + "道题");
        }
    }

    /**
     * Built once; on dismiss, leaving the red packet starts the host's reward animation, and any
     * other dismiss loads the next question.
     */
    final PkgNewUserDialog getPkgNewUserDialog() {
        if (mPkgNewUserDialog == null) {
            mPkgNewUserDialog = new PkgNewUserDialog(getActivity());
            mPkgNewUserDialog.setOnListener(new PkgNewUserDialog.OnListener() {
                @Override
                public void onDismiss(boolean isQuitRedPacket) {
                    if (isQuitRedPacket) {
                        if (mListener != null) {
                            mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                        }
                    } else {
                        OnLoadQuestionView();
                    }
                }
            });
        }
        return mPkgNewUserDialog;
    }

    private LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        return mLoadingDialog;
    }

    /**
     * Schedules the loading dialog 500 ms ahead instead of showing it, always with the same
     * runnable, so getDelayLoadingDismiss can cancel it; a response in under 500 ms never shows
     * the dialog.
     */
    final void getDelayLoadingShow() {
        mHandler.postDelayed(getDelayLoadingRunnable(), 500L);
    }

    /**
     * removeCallbacks drops every pending post of the shared runnable; the dialog is dismissed
     * only if it is already showing and the activity is not finishing.
     */
    final void getDelayLoadingDismiss() {
        mHandler.removeCallbacks(getDelayLoadingRunnable());
        if (getActivity() != null && !getActivity().isFinishing() && getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
    }

    /**
     * Made once and reused, because removeCallbacks matches by instance; it checks the activity
     * again when it fires, 500 ms after posting.
     */
    private Runnable getDelayLoadingRunnable() {
        if (mDelayLoadingRunnable == null) {
            mDelayLoadingRunnable = () -> {
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }
                getLoadingDialog().setOwnerActivity(getActivity());
                getLoadingDialog().show();
            };
        }
        return mDelayLoadingRunnable;
    }

    /**
     * Undoes one isTrueAnswer step: position, total and today's count each drop by one, and both
     * buttons get their plain backgrounds back and become clickable, so the same question can be
     * answered again. The streak is not lowered and the view is not reloaded here.
     */
    @Override
    public void OnReloadQuestionView() {
        mCurrentQuestionPos--;
        mTotalTrueAnswerNum--;
        mTodayTrueAnswerNum--;
        mAnswer1Btn.setBackgroundResource(R.mipmap.cyyxdroid_quiz_ic_answer_bg_left);
        mAnswer2Btn.setBackgroundResource(R.mipmap.cyyxdroid_quiz_ic_answer_bg_right);
        // 重置点击事件
        mAnswer1Btn.setClickable(true);
        mAnswer2Btn.setClickable(true);
        if (mCurretntQuestionType == 1) {
            mPresenter.setPlayWhenReady(true);
        }
    }

    /**
     * Presenter callback that stores the red-packet animation, which initPkgRogress,
     * checkPkgRewardProgress and setUserVisibleHint start or end.
     */
    @Override
    public void OnPkgIvAnmin(AnimatorSet animSet) {
        mPkgAnim = animSet;
    }

    /**
     * Presenter callback that stores the answer animation started on every render.
     */
    @Override
    public void OnAnswerBtnAmin(AnimatorSet animatorSet) {
        mAnswerBtnAnim = animatorSet;
    }

    /**
     * True as soon as any stored draw record is still valid; a null or empty list gives false.
     */
    private boolean checkPkgCanJump() {
        List<LuckDrawRecordBean> mLuckDrawList = mDBManager.getLuckDrawRecord();
        if (mLuckDrawList != null && mLuckDrawList.size() > 0) {
            for (LuckDrawRecordBean record : mLuckDrawList) {
                if (isDrawRecordValid(record)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 提现记录10分钟内有效: a type-1 record counts while 600000 - elapsed > 1000 ms.
     */
    private static boolean isDrawRecordValid(LuckDrawRecordBean record) {
        // Example: a record 5 minutes old leaves 300000 ms and is valid, while one 599500 ms old
        // leaves 500 ms and is not, so a record counts while it is under 599000 ms old.
        return record.getRecordType() == 1 && (60 * 10 * 1000L - (QuizValueUtil.getSystemTime() - record.getRecordTime())) > 1 * 1000;
    }

    /**
     * Writes a fresh quiz record under today's key with the counters and MainActivity's static
     * progress, then creates or updates today's daily record with today's count, then updates the
     * day streak used for the login reminder.
     */
    private void saveRecordToDB() {
        // 保存天答题记录
        QuizRecordBean record = new QuizRecordBean();
        record.setSaveTime(MainActivity.mTodayTimeStr);
        record.setAnswerProgress(mCurrentQuestionPos);
        record.setTotalTrueAnswer(mTotalTrueAnswerNum);
        record.setNextRewardPos(MainActivity.mNextLuckDrawNum);
        record.setCurrentRewardProgress(MainActivity.mProgressAnswerNum);
        mDBManager.saveQuizRecord(record);

        // 保存答题当天总记录
        DailyTaskRecordBean dayRecord = mDBManager.getDailyTaskRecord(MainActivity.mTodayTimeStr);
        if (dayRecord == null) {
            dayRecord = new DailyTaskRecordBean();
        }
        dayRecord.setRecordTime(MainActivity.mTodayTimeStr);
        dayRecord.setTodayAnswerNum(mTodayTrueAnswerNum);
        mDBManager.saveDailyTaskRecord(dayRecord);

        // 连续提醒通知条件
        if (mValueUtil.getAccountBalance() >= 3 * 100
                && mTodayTrueAnswerNum >= 80) {
            // Once the balance is at least 300 and today's count at least 80, each new day string
            // adds one to continu_login_days, and further saves on the same day add nothing; the
            // first day that qualifies starts at 1. Days that do not qualify leave the count as it
            // was.
            String timeStr = mSpUtil.getString("continu_login_pushtime");
            if (timeStr != null) {
                if (!timeStr.equals(MainActivity.mTodayTimeStr)) {
                    mSpUtil.putString("continu_login_pushtime", MainActivity.mTodayTimeStr);
                    int todayNum = mSpUtil.getInt("continu_login_days", 0) + 1;
                    mSpUtil.putInt("continu_login_days", todayNum);
                }
            } else {
                mSpUtil.putString("continu_login_pushtime", MainActivity.mTodayTimeStr);
                mSpUtil.putInt("continu_login_days", 1);
            }
        }
    }

    /**
     * Handles a win-reward config result on the main thread: it dismisses the loading dialog,
     * claims the packet on success, and turns the claim result into a toast, a dialog or the next
     * load. Code 200013 shows a toast and loads the next question; other failure codes only show a
     * toast.
     */
    private class WinRewardRunnable implements Runnable {

        private RedPacketConfigResult winRewardResult;

        WinRewardRunnable(RedPacketConfigResult winRewardResult) {
            this.winRewardResult = winRewardResult;
        }

        @Override
        public void run() {
            getDelayLoadingDismiss();
            if (winRewardResult.code == 0) {
                // 服务回调结果延时提现，答题过程中只触发答案和提示
                boolean isTip = isFirstQuizSeeVideo ? winRewardResult.isTip : true;
                // Outside the first-question video case the tip flag is always true; after that
                // case the server's isTip is passed on.
                XSBusiSdk.getRedPacketReward(winRewardResult.config.configId, false, isTip, result2 -> {
                    if (result2.code == 0) {
                        // 本地存储和更新页面
                        UserAmountMsg msg = new UserAmountMsg().setType(1)
                                .setAmount(XSBusiSdk.getUserAmount());
                        RxBus.getInstance().post(msg);
                        // Both amounts are scaled by 100 and cut to int before comparing: a
                        // balance of 2.5 gives 250 and an extAmount of 3.0 gives 300, so a type 5
                        // message carrying 300 is posted.
                        int mAccountInfoAmount = (int) (mValueUtil.getAccountBalance() * 100);
                        int mRewardResultAmount = (int) (100 * result2.extAmount);
                        if (mAccountInfoAmount < mRewardResultAmount) {
                            UserAmountMsg msg1 = new UserAmountMsg().setType(5)
                                    .setMaxRedPacketRewardAmount(mRewardResultAmount);
                            RxBus.getInstance().post(msg1);
                        }
                        // showPop false only shows toasts. For a withdrawable packet, 红包 is
                        // replaced by 微信 and 提现了 by 账户里了; otherwise a positive amount gets its own
                        // toast, and the first-question video case gets a fixed one. None of these
                        // toasts loads the next question here.
                        if (!result2.showPop) {
                            if (result2.canWithdraw) {
                                // 满足提现条件，调用统计接口
                                XSSdk.onEvent("Amount_Disposable_Red", "{\"Disposable\":\"Red\"}");
                                String msg_1 = result2.msg.replace("红包", "微信").replace("提现了", "账户里了");
                                ToastUtil.showShort(msg_1);
                            } else {
                                if (result2.amount > 0F) {
                                    // 一次性红包
                                    XSSdk.onEvent("Amount_Disposable_Red", "{\"Disposable\":\"Red\"}");
                                    String msg_2 = "打开微信领取" + result2.amount + "元";
                                    ToastUtil.showShort(msg_2);
                                } else if (isFirstQuizSeeVideo) {
                                    // 第一道题的情况
                                    String msg_2 = "您已满足提现条件，赶快去提现吧！";
                                    ToastUtil.showShort(msg_2);
                                }
                            }
                        } else {
                            // showPop true: type 1 with no amount opens the fail dialog, whose
                            // listener loads the next question; a positive amount of either type
                            // shows the double-reward dialog and the host's animation; any other
                            // type with no amount loads the next question directly.
                            if (result2.type == 1) {
                                if (result2.amount <= 0F) {
                                    getBufferFailDialog().show();
                                } else {
                                    // 准备就绪，弹出双倍领取，同时翻牌动画展示
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        getDoubleRewardDialog().setOwnerActivity(getActivity());
                                        getDoubleRewardDialog().setPkgResult(result2);
                                        getDoubleRewardDialog().show();
                                    }
                                    if (mListener != null) {
                                        mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                                    }
                                }
                            } else {
                                if (result2.amount > 0) {
                                    // 准备就绪，弹出双倍领取，同时翻牌动画展示
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        getDoubleRewardDialog().setOwnerActivity(getActivity());
                                        getDoubleRewardDialog().setPkgResult(result2);
                                        getDoubleRewardDialog().show();
                                    }
                                    if (mListener != null) {
                                        mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                                    }
                                } else {
                                    // 快速点击的结果返回
                                    OnLoadQuestionView();
                                }
                            }
                        }
                    } else {
                        ToastUtil.showShort(result2.msg);
                        OnLoadQuestionView();
                    }
                });
            } else if (winRewardResult.code == 200013) {
                //网络环境不稳定，您的回答可以正常显示，请稍后去我的页面进行提取。
                ToastUtil.showShort("红包正在路上，请继续答题");
                OnLoadQuestionView();
            } else {
                ToastUtil.showShort(winRewardResult.msg);
            }
        }
    }

    /**
     * Host callbacks, set through setOnClickListener and checked for null at every use.
     */
    OnClickListener mListener;

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Calls to the host: after each render, when a reward animation should start for a total, when
     * the withdrawal page should open, and when a notification should show for a milestone total.
     */
    public interface OnClickListener {
        void OnUpdateQuestion();

        void OnStarRewardAnim(int answerNum);

        void OnToMinePageBtn();

        void OnShowNotifiView(int answerNum);
    }

    @Override
    protected int getLayout() {
        return R.layout.cyyxdroid_fragment_main_quiz;
    }

    @Override
    public void complete() {
    }

    @Override
    public void showError() {
    }

    /* ======================= 用户收益提示 ======================= */

    public void showUserTips() {
        // Slides the third top tip from its place to one screen width plus 200 dp past the left
        // edge over 18 s at constant speed. While it runs, the presenter's scroll is off and the
        // view is shown; at the end the view hides, and the scroll resumes only if the tip switch
        // is checked. The avatar and nickname come from preferences, and nothing starts once the
        // activity is gone.
        AnimatorSet mAnimatorSet = new AnimatorSet();

        ObjectAnimator mScollAnim = ObjectAnimator.ofFloat(mTopScollTips3, "translationX",
                0, -getScreenWidth() - ScreenUtil.dpToPx(200));
        mScollAnim.setInterpolator(new LinearInterpolator());
        mScollAnim.setDuration(3 * 6 * 1000L);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mPresenter.setPlayScollAnim(false);
                if (mTopScollTips3 != null) {
                    mTopScollTips3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mTopScollTips3 != null) {
                    mTopScollTips3.setVisibility(View.GONE);
                }
                if (mTipsSwitchl != null && mTipsSwitchl.isChecked()) {
                    mPresenter.setPlayScollAnim(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        mAnimatorSet.playTogether(mScollAnim);

        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            Glide.with(getActivity())
                    .load(mSpUtil.getString("user_head_img"))
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .into(mUserImg);
            mNickname.setText("" + mSpUtil.getString("user_nike_name"));
            mAnimatorSet.start();
        }
    }

    /* ================= 红包赚钱的广播 ================ */

    public void showIntervalReward() {
        // Built once: nine keyframes over 3000 ms make eight steps of 375 ms, so the box grows
        // from 0 in the first step, holds, and shrinks in the last. On start it shows the
        // container, plays a sound and loads the gif background; on end it hides the container
        // again.
        if (mIntervalAnim == null) {
            mIntervalAnim = new AnimatorSet();
            ObjectAnimator mAnimatorX = ObjectAnimator.ofFloat(mIntervalRewardLl, "scaleX", 0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0f);
            mAnimatorX.setDuration(3 * 1000L);
            ObjectAnimator mAnimatorY = ObjectAnimator.ofFloat(mIntervalRewardLl, "scaleY", 0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0f);
            mAnimatorY.setDuration(3 * 1000L);
            mIntervalAnim.playTogether(mAnimatorX, mAnimatorY);
            mIntervalAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (mIntervalRewardRl != null) {
                        mIntervalRewardRl.setVisibility(View.VISIBLE);
                    }
                    mPresenter.playRawFile(R.raw.quiz_boom_bg, getContext());
                    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }
                    Glide.with(getActivity()).asGif()
                            .load(R.drawable.cyyxdroid_quiz_img_interval_reward)
                            .into(mIntervalRewardBg);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mIntervalRewardRl != null) {
                        mIntervalRewardRl.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) { }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            });
        }

        // One random index from 0 to 9 picks the name, the amount and the head image together, so
        // the two arrays and the switch cases must stay matched by index; index 0 gives 王** with
        // 0.3元.
        Random random = new Random();
        int headNum = random.nextInt(10);
        String[] userName = {"王", "杨", "马", "赵", "魏", "孙", "周", "吴", "曹", "蒋"};
        String[] userGoodLuck = {"0.3", "100", "150", "200", "300", "320", "340", "360", "400", "420"};

        String nameStr = userName[headNum] + "**";
        String priceStr = userGoodLuck[headNum] + "元";

        if (mIntervalRewardName != null) {
            mIntervalRewardName.setText(nameStr);
        }
        if (mIntervalRewardPrice != null) {
            mIntervalRewardPrice.setText(priceStr);
        }
        if (mIntervalRewardHead != null) {
            // head1 is the default if no case matches, though nextInt(10) only yields 0 to 9.
            int imgResId = R.mipmap.cyyxdroid_user_img_default_head1;
            switch (headNum) {
                case 0:
                    imgResId = R.mipmap.cyyxdroid_user_img_default_head1;
                    break;
                case 1:
                    imgResId = R.mipmap.cyyxdroid_user_img_default_head2;
                    break;
                case 2:
                    imgResId = R.mipmap.cyyxdroid_user_img_default_head3;
                    break;
                case 3:
                    imgResId = R.mipmap.cyyxdroid_user_img_default_head4;
                    break;
                case 4:
                    imgResId = R.mipmap.cyyxdroid_user_img_default_head5;
                    break;
                case 5:
                    imgResId = R.mipmap.cyyxdroid_user_img_default_head6;
                    break;
                case 6:
                    imgResId = R.mipmap.cyyxdroid_user_img_default_head7;
                    break;
                case 7:
                    imgResId = R.mipmap.cyyxdroid_user_img_default_head8;
                    break;
                case 8:
                    imgResId = R.mipmap.cyyxdroid_user_img_default_head9;
                    break;
                case 9:
                    imgResId = R.mipmap.cyyxdroid_user_img_default_head10;
                    break;
            }
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                Glide.with(getActivity())
                        .load(imgResId)
                        .into(mIntervalRewardHead);
            }
        }

        LogUtil.e("QuizLog", "showIntervalReward - Anim start");
        mIntervalAnim.start();
    }

    /**
     * Removes every pending mHandler post, including the delayed loading and the notification
     * check, and detaches the double-reward listener so none of them runs against the destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mDoubleRewardDialog != null) {
            mDoubleRewardDialog.setOnListener(null);
            mDoubleRewardDialog = null;
        }
    }
}
