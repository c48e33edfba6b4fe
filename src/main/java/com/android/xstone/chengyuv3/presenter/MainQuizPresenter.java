/*
 * Owns the quiz screen's media and animations. initExoplayer creates two players once: a streaming
 * player for the question audio and a looping one for background music. playUrl then loads one
 * question's audio, and setPlayWhenReady and playBgMusic start or pause the players. Three flags
 * track whether the question audio is prepared, finished, or should start when ready, so a play or
 * pause request made during preparation still takes effect. The init*Anim methods build animator
 * sets for the red packet, the answer buttons and the scrolling tips, and detachView cancels them
 * and releases both players.
 */
package com.android.xstone.chengyuv3.presenter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.xstone.chengyuv3.App;
import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.presenter.contract.MainQuizContract;
import com.android.xstone.chengyuv3.utils.LogUtil;
import com.android.xstone.chengyuv3.utils.ScreenUtil;

/**
 * 答题页面：题目音频、背景音乐、音效和页面动画
 */
public class MainQuizPresenter implements MainQuizContract.Presenter {

    private static final String TAG = "MainQuizPresenter";
    /**
     * 题目音频地址，与题目图片同一个服务器
     */
    private static final String AUDIO_URL = "http://cdn.idiomgame.example/chengyu/audio/";

    private MainQuizContract.View mView;

    private MediaPlayer mQuestionPlayer;  // 题目音频
    private MediaPlayer mBgMusicPlayer;  // 背景音乐
    /**
     * Read by the prepared listener; it starts as true, so audio begins as soon as it is ready
     * unless a pause was requested first.
     */
    private boolean isPlayWhenReady = true;  // 题目音频准备好后是否播放
    private boolean isPrepared = false;  // 题目音频已准备好
    /**
     * Set by the completion listener; once true, setPlayWhenReady(true) no longer restarts the
     * audio until playUrl loads the next question.
     */
    private boolean isCompleted = false;  // 题目音频已播完，不再重播

    private AnimatorSet mPkgAnim;
    private AnimatorSet mAnswerBtnAnim;
    private AnimatorSet mScollAnim;  // 顶部滚动提示
    private ImageView mScollTips1;
    private ImageView mScollTips2;

    @Override
    public void attachView(MainQuizContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Cancelling the animators before the view references are dropped stops the endlessly
        // repeating ones from running on against a detached view.
        if (mScollAnim != null) {
            mScollAnim.cancel();
            mScollAnim = null;
        }
        if (mPkgAnim != null) {
            mPkgAnim.cancel();
            mPkgAnim = null;
        }
        if (mAnswerBtnAnim != null) {
            mAnswerBtnAnim.cancel();
            mAnswerBtnAnim = null;
        }
        mScollTips1 = null;
        mScollTips2 = null;
        releasePlayer();
        mView = null;
    }

    /* ======================= 音频 ======================= */

    @Override
    public void initExoplayer() {
        // Each player is created only if it is absent, so repeated calls leave existing players
        // and their state untouched.
        if (mQuestionPlayer == null) {
            try {
                mQuestionPlayer = new MediaPlayer();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mQuestionPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build());
                } else {
                    mQuestionPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                // The prepareAsync call in playUrl finishes here; the player starts only if no
                // pause was requested in the meantime.
                mQuestionPlayer.setOnPreparedListener(mp -> {
                    isPrepared = true;
                    if (isPlayWhenReady) {
                        mp.start();
                    }
                });
                mQuestionPlayer.setOnCompletionListener(mp -> isCompleted = true);
                // 音频地址无效或网络异常时只记录日志，不影响答题
                mQuestionPlayer.setOnErrorListener((mp, what, extra) -> {
                    LogUtil.e(TAG, "题目音频播放失败 what=" + what + " extra=" + extra);
                    // Returning true marks the error as handled, so no completion callback
                    // follows; clearing isPrepared stops setPlayWhenReady from calling start or
                    // pause on the failed player.
                    isPrepared = false;
                    return true;
                });
            } catch (Exception e) {
                LogUtil.e(TAG, "题目音频初始化失败：" + e);
                mQuestionPlayer = null;
            }
        }

        if (mBgMusicPlayer == null) {
            try {
                // create prepares the raw resource synchronously and returns null if it cannot,
                // which is logged below.
                mBgMusicPlayer = MediaPlayer.create(App.getContext(), R.raw.cyyxdroid_quiz_bg_music);
                if (mBgMusicPlayer != null) {
                    mBgMusicPlayer.setLooping(true);
                } else {
                    LogUtil.e(TAG, "背景音乐加载失败");
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "背景音乐加载失败：" + e);
                mBgMusicPlayer = null;
            }
        }
    }

    @Override
    public void playUrl(String questionId) {
        if (mQuestionPlayer == null) {
            return;
        }
        // All three flags are reset for the new question, so a pause requested for the previous
        // question does not carry over.
        isPrepared = false;
        isCompleted = false;
        isPlayWhenReady = true;
        try {
            // reset puts the player back into its idle state, the only state in which
            // setDataSource is allowed, whatever state the last question left it in.
            mQuestionPlayer.reset();
            // For example, a question id of 105 requests the file 105.mp3 under the audio base
            // address.
            mQuestionPlayer.setDataSource(AUDIO_URL + questionId + ".mp3");
            mQuestionPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.e(TAG, "题目音频加载失败 questionId=" + questionId + "：" + e);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        isPlayWhenReady = playWhenReady;
        // The flag is stored before the early return, so a call made during preparation takes
        // effect when onPrepared runs.
        if (mQuestionPlayer == null || !isPrepared) {
            return;
        }
        try {
            if (playWhenReady) {
                // A finished track is not restarted, which is why isCompleted is checked as well
                // as isPlaying.
                if (!isCompleted && !mQuestionPlayer.isPlaying()) {
                    mQuestionPlayer.start();
                }
            } else if (mQuestionPlayer.isPlaying()) {
                mQuestionPlayer.pause();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "题目音频播放失败：" + e);
        }
    }

    @Override
    public void playBgMusic(boolean isPlay) {
        if (mBgMusicPlayer == null) {
            return;
        }
        try {
            if (isPlay) {
                if (!mBgMusicPlayer.isPlaying()) {
                    mBgMusicPlayer.start();
                }
            } else if (mBgMusicPlayer.isPlaying()) {
                mBgMusicPlayer.pause();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "背景音乐播放失败：" + e);
        }
    }

    /**
     * Delegates to a new MainActivityPresenter that is never attached, and its playRawFile does
     * not use the view; note that its parameters come in the opposite order, context first and
     * rawId second.
     */
    @Override
    public void playRawFile(int rawId, Context context) {
        // 与主页面的音效相同：播一次，播完或出错即释放
        new MainActivityPresenter().playRawFile(context, rawId);
    }

    private void releasePlayer() {
        if (mQuestionPlayer != null) {
            try {
                mQuestionPlayer.release();
            } catch (Exception e) {
                LogUtil.e(TAG, "题目音频释放失败：" + e);
            }
            mQuestionPlayer = null;
        }
        if (mBgMusicPlayer != null) {
            try {
                mBgMusicPlayer.release();
            } catch (Exception e) {
                LogUtil.e(TAG, "背景音乐释放失败：" + e);
            }
            mBgMusicPlayer = null;
        }
        isPrepared = false;
    }

    /* ======================= 动画 ======================= */

    @Override
    public void initPkgAnim(ImageView pkgIv) {
        // 红包左右摇摆并轻微放大，一直重复，直到页面调用 end()
        mPkgAnim = new AnimatorSet();
        // The keyframes 0, -12, 12, -12, 12 and 0 make two full swings per one-second cycle and
        // end level, so each repeat starts from the rest position without a jump.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(pkgIv, "rotation", 0f, -12f, 12f, -12f, 12f, 0f);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setDuration(1000);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(pkgIv, "scaleX", 1f, 1.1f, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setDuration(1000);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(pkgIv, "scaleY", 1f, 1.1f, 1f);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setDuration(1000);
        mPkgAnim.playTogether(rotation, scaleX, scaleY);
        if (mView != null) {
            // The set goes to the view without being started, so the view controls when it starts.
            mView.OnPkgIvAnmin(mPkgAnim);
        }
    }

    @Override
    public void initAnswerBtnAnim(TextView answerBtn1, TextView answerBtn2) {
        // 两个答案从左右两侧滑入并渐显
        int distance = ScreenUtil.dpToPx(150);
        mAnswerBtnAnim = new AnimatorSet();
        // Each button starts 150 dp away from its resting place, the first to the left and the
        // second to the right, at alpha 0.
        ObjectAnimator move1 = ObjectAnimator.ofFloat(answerBtn1, "translationX", -distance, 0f);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(answerBtn2, "translationX", distance, 0f);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(answerBtn1, "alpha", 0f, 1f);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(answerBtn2, "alpha", 0f, 1f);
        mAnswerBtnAnim.playTogether(move1, move2, alpha1, alpha2);
        // Calling setDuration on the set overrides each child's duration, so all four animators
        // run together for 400 ms.
        mAnswerBtnAnim.setDuration(400);
        if (mView != null) {
            mView.OnAnswerBtnAmin(mAnswerBtnAnim);
        }
    }

    @Override
    public void initTopScollAnim(ImageView tipsIv1, ImageView tipsIv2) {
        mScollTips1 = tipsIv1;
        mScollTips2 = tipsIv2;
        // 两条提示依次从右向左滚过整个屏幕，循环播放，第二条晚半圈出发
        float distance = ScreenUtil.getScreenWidth() + ScreenUtil.dpToPx(200);
        // 3 * 6 * 1000 ms is 18 seconds per pass; with the linear interpolator the speed is
        // constant.
        long duration = 3 * 6 * 1000L;
        // Each tip moves left by the screen width plus 200 dp; for example, if 200 dp came to 600
        // px on a 1080 px wide screen, it would move 1680 px per pass, about 93 px per second.
        ObjectAnimator scoll1 = ObjectAnimator.ofFloat(tipsIv1, "translationX", 0f, -distance);
        scoll1.setInterpolator(new LinearInterpolator());
        scoll1.setRepeatCount(ValueAnimator.INFINITE);
        scoll1.setDuration(duration);
        ObjectAnimator scoll2 = ObjectAnimator.ofFloat(tipsIv2, "translationX", 0f, -distance);
        scoll2.setInterpolator(new LinearInterpolator());
        scoll2.setRepeatCount(ValueAnimator.INFINITE);
        scoll2.setDuration(duration);
        // The 9-second delay applies only before the first run; later repeats follow without a
        // delay, so the two tips stay 9 seconds apart.
        scoll2.setStartDelay(duration / 2);
        mScollAnim = new AnimatorSet();
        mScollAnim.playTogether(scoll1, scoll2);
    }

    @Override
    public void setPlayScollAnim(boolean isPlay) {
        if (mScollAnim == null) {
            return;
        }
        if (isPlay) {
            setScollTipsVisibility(View.VISIBLE);
            // A set that was never started is started; a started set that is paused resumes from
            // where it stopped instead of restarting.
            if (!mScollAnim.isStarted()) {
                mScollAnim.start();
            } else if (mScollAnim.isPaused()) {
                mScollAnim.resume();
            }
        } else {
            if (mScollAnim.isStarted()) {
                // pause keeps the current positions so that a later resume continues from them,
                // and the tips are hidden once paused.
                mScollAnim.pause();
            }
            setScollTipsVisibility(View.INVISIBLE);
        }
    }

    private void setScollTipsVisibility(int visibility) {
        if (mScollTips1 != null) {
            mScollTips1.setVisibility(visibility);
        }
        if (mScollTips2 != null) {
            mScollTips2.setVisibility(visibility);
        }
    }
}
