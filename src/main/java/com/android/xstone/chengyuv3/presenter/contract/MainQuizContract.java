/*
 * Declares what the quiz page and its presenter promise each other. The presenter handles question
 * audio, background music, one-shot sound effects and the page's animations. For the red packet
 * and the answer buttons it builds an AnimatorSet and hands it back through the view's callbacks
 * instead of returning it. The view separately takes requests to load or reload the current
 * question.
 */
package com.android.xstone.chengyuv3.presenter.contract;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.xstone.chengyuv3.base.BaseContract;

/**
 * 答题页面契约
 */
public interface MainQuizContract {

    /**
     * Callbacks the presenter calls on the quiz page; the two animation methods receive sets the
     * presenter has already built.
     */
    interface View extends BaseContract.BaseView {

        /**
         * 加载当前题目
         */
        void OnLoadQuestionView();

        /**
         * 重新作答当前题目
         */
        void OnReloadQuestionView();

        /**
         * 红包图片动画创建完成
         */
        void OnPkgIvAnmin(AnimatorSet animSet);

        /**
         * 答案按钮动画创建完成
         */
        void OnAnswerBtnAmin(AnimatorSet animatorSet);
    }

    /**
     * playRawFile here takes the resource id before the Context, the reverse of the main page
     * contract's method of the same name.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 初始化题目音频播放器和背景音乐
         */
        void initExoplayer();

        /**
         * 播放题目音频
         */
        void playUrl(String questionId);

        /**
         * 题目音频准备好后是否播放
         */
        void setPlayWhenReady(boolean playWhenReady);

        /**
         * 背景音乐播放/暂停
         */
        void playBgMusic(boolean isPlay);

        /**
         * 播放一次raw目录下的音效
         */
        void playRawFile(int rawId, Context context);

        /**
         * 红包图片动画
         */
        void initPkgAnim(ImageView pkgIv);

        /**
         * 答案按钮出现动画
         */
        void initAnswerBtnAnim(TextView answerBtn1, TextView answerBtn2);

        /**
         * 顶部滚动提示动画
         */
        void initTopScollAnim(ImageView tipsIv1, ImageView tipsIv2);

        /**
         * 顶部滚动提示播放/暂停
         */
        void setPlayScollAnim(boolean isPlay);
    }
}
