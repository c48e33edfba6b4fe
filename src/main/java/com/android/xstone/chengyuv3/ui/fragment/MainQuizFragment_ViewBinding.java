/*
 * Connects the quiz fragment to its layout. The constructor looks up 39 views in the given root by
 * id and writes each into a package-visible field of the fragment, and unbind writes null to the
 * same 39 fields in the same order. The binding holds the fragment in target from construction
 * until unbind, and unbind may run only once. Adding a view means adding a line to both lists, or
 * the field will outlive the binding.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xstone.chengyuv3.R;

/**
 * Binds each view of the quiz screen to its fragment field by id. Every lookup is required, so a
 * layout that lacks one of these ids, or holds a view of another type there, fails here.
 */
public class MainQuizFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; unbind reads it to tell whether the bindings
   * were already cleared.
   */
  private MainQuizFragment target;

  public MainQuizFragment_ViewBinding(MainQuizFragment target, View source) {
    this.target = target;

    // In each lookup, the quoted text names the field for the error message, and the class
    // argument is the type the found view is cast to.
    target.mTopScollTips1 = Utils.findRequiredViewAsType(source, R.id.btn_top_scoll_tips_1, "field 'mTopScollTips1'", ImageView.class);
    target.mTopScollTips2 = Utils.findRequiredViewAsType(source, R.id.btn_top_scoll_tips_2, "field 'mTopScollTips2'", ImageView.class);
    // The third top tip is bound as a RelativeLayout, unlike the first two, which are ImageViews.
    target.mTopScollTips3 = Utils.findRequiredViewAsType(source, R.id.btn_top_scoll_tips_3, "field 'mTopScollTips3'", RelativeLayout.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickname'", TextView.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'mUserImg'", ImageView.class);
    target.mPkgTips = Utils.findRequiredViewAsType(source, R.id.img_pkg_tips, "field 'mPkgTips'", ImageView.class);
    target.mProgressCurrentNumTv = Utils.findRequiredViewAsType(source, R.id.img_pkg_tv_progress_cur_num, "field 'mProgressCurrentNumTv'", TextView.class);
    target.mProgressTotalNumTv = Utils.findRequiredViewAsType(source, R.id.img_pkg_tv_progress_total_num, "field 'mProgressTotalNumTv'", TextView.class);
    target.mPkgIv = Utils.findRequiredViewAsType(source, R.id.img_pkg, "field 'mPkgIv'", ImageView.class);
    target.mProgressPkgBtn = Utils.findRequiredViewAsType(source, R.id.ll_pgs_pkg, "field 'mProgressPkgBtn'", RelativeLayout.class);
    target.mQuizProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_quiz_progress, "field 'mQuizProgressBar'", ProgressBar.class);
    target.mQuestionsLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_question_left, "field 'mQuestionsLeftTv'", TextView.class);
    target.mReadTaskIv = Utils.findRequiredViewAsType(source, R.id.btn_read_task, "field 'mReadTaskIv'", ImageView.class);
    target.mLianduiShiwei = Utils.findRequiredViewAsType(source, R.id.img_liandui_shiwei, "field 'mLianduiShiwei'", ImageView.class);
    target.mLianduiGewei = Utils.findRequiredViewAsType(source, R.id.img_liandui_gewei, "field 'mLianduiGewei'", ImageView.class);
    target.mQizeNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_quiz_number, "field 'mQizeNumberTv'", TextView.class);
    target.mTotalTureAnswerTv = Utils.findRequiredViewAsType(source, R.id.tv_total_true_answer_num, "field 'mTotalTureAnswerTv'", TextView.class);
    target.mQuizDebugLayout = Utils.findRequiredViewAsType(source, R.id.ll_quiz_debug, "field 'mQuizDebugLayout'", LinearLayout.class);
    // mTipsSwitchl is the only CheckBox in this list, so its id must hold a CheckBox or a subclass
    // of it.
    target.mTipsSwitchl = Utils.findRequiredViewAsType(source, R.id.btn_tips_switch, "field 'mTipsSwitchl'", CheckBox.class);
    target.mFistGuideIv = Utils.findRequiredViewAsType(source, R.id.iv_fist_guide, "field 'mFistGuideIv'", ImageView.class);
    target.mIdiomGuideIv = Utils.findRequiredViewAsType(source, R.id.iv_idiom_guide, "field 'mIdiomGuideIv'", ImageView.class);
    target.mQuizTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_quiz_title_text, "field 'mQuizTitleTv'", TextView.class);
    target.mQuizTitleIv = Utils.findRequiredViewAsType(source, R.id.iv_quiz_title_img, "field 'mQuizTitleIv'", ImageView.class);
    target.mQuizTitleRv = Utils.findRequiredViewAsType(source, R.id.rv_quiz_title, "field 'mQuizTitleRv'", RecyclerView.class);
    target.mAnswerLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_quiz_answer, "field 'mAnswerLayout1'", LinearLayout.class);
    // The answer fields are typed TextView, so any TextView subclass at these ids, a Button
    // included, passes the cast.
    target.mAnswer1Btn = Utils.findRequiredViewAsType(source, R.id.btn_answer_1, "field 'mAnswer1Btn'", TextView.class);
    target.mAnswer2Btn = Utils.findRequiredViewAsType(source, R.id.btn_answer_2, "field 'mAnswer2Btn'", TextView.class);
    // The idiom row's ids btn_answer_idiom_1 to _3 go to mAnswer5Btn, mAnswer6Btn and mAnswer7Btn;
    // no fields numbered 3 or 4 are bound here.
    target.mAnswerLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_quiz_answer_idiom, "field 'mAnswerLayout2'", LinearLayout.class);
    target.mAnswer5Btn = Utils.findRequiredViewAsType(source, R.id.btn_answer_idiom_1, "field 'mAnswer5Btn'", TextView.class);
    target.mAnswer6Btn = Utils.findRequiredViewAsType(source, R.id.btn_answer_idiom_2, "field 'mAnswer6Btn'", TextView.class);
    target.mAnswer7Btn = Utils.findRequiredViewAsType(source, R.id.btn_answer_idiom_3, "field 'mAnswer7Btn'", TextView.class);
    // These two fields are typed Button, so a plain TextView at these ids would fail the cast.
    target.mQuickAnswerAdd = Utils.findRequiredViewAsType(source, R.id.btn_quick_answer_Add, "field 'mQuickAnswerAdd'", Button.class);
    target.mQuickCoinAdd = Utils.findRequiredViewAsType(source, R.id.btn_quick_coin_Add, "field 'mQuickCoinAdd'", Button.class);
    // The ids rl_forecast_reward and ll_forecast_reward differ only in prefix and are bound as a
    // RelativeLayout and a LinearLayout.
    target.mIntervalRewardRl = Utils.findRequiredViewAsType(source, R.id.rl_forecast_reward, "field 'mIntervalRewardRl'", RelativeLayout.class);
    target.mIntervalRewardLl = Utils.findRequiredViewAsType(source, R.id.ll_forecast_reward, "field 'mIntervalRewardLl'", LinearLayout.class);
    target.mIntervalRewardBg = Utils.findRequiredViewAsType(source, R.id.img_forecast_reward_bg, "field 'mIntervalRewardBg'", ImageView.class);
    target.mIntervalRewardHead = Utils.findRequiredViewAsType(source, R.id.img_forecast_reward_user, "field 'mIntervalRewardHead'", ImageView.class);
    target.mIntervalRewardName = Utils.findRequiredViewAsType(source, R.id.tv_forecast_reward_name, "field 'mIntervalRewardName'", TextView.class);
    target.mIntervalRewardPrice = Utils.findRequiredViewAsType(source, R.id.tv_forecast_reward_price, "field 'mIntervalRewardPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is released.
    MainQuizFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the reference means the binding no longer keeps the fragment reachable.
    this.target = null;

    // After this, any fragment code that reads these fields sees null, and the views are no longer
    // held through the fragment.
    target.mTopScollTips1 = null;
    target.mTopScollTips2 = null;
    target.mTopScollTips3 = null;
    target.mNickname = null;
    target.mUserImg = null;
    target.mPkgTips = null;
    target.mProgressCurrentNumTv = null;
    target.mProgressTotalNumTv = null;
    target.mPkgIv = null;
    target.mProgressPkgBtn = null;
    target.mQuizProgressBar = null;
    target.mQuestionsLeftTv = null;
    target.mReadTaskIv = null;
    target.mLianduiShiwei = null;
    target.mLianduiGewei = null;
    target.mQizeNumberTv = null;
    target.mTotalTureAnswerTv = null;
    target.mQuizDebugLayout = null;
    target.mTipsSwitchl = null;
    target.mFistGuideIv = null;
    target.mIdiomGuideIv = null;
    target.mQuizTitleTv = null;
    target.mQuizTitleIv = null;
    target.mQuizTitleRv = null;
    target.mAnswerLayout1 = null;
    target.mAnswer1Btn = null;
    target.mAnswer2Btn = null;
    target.mAnswerLayout2 = null;
    target.mAnswer5Btn = null;
    target.mAnswer6Btn = null;
    target.mAnswer7Btn = null;
    target.mQuickAnswerAdd = null;
    target.mQuickCoinAdd = null;
    target.mIntervalRewardRl = null;
    target.mIntervalRewardLl = null;
    target.mIntervalRewardBg = null;
    target.mIntervalRewardHead = null;
    target.mIntervalRewardName = null;
    target.mIntervalRewardPrice = null;
  }
}
