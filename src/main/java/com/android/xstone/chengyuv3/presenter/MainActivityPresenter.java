/*
 * Presenter for the main screen whose only work is one-shot sound playback. Each call builds its
 * own MediaPlayer and keeps no reference to it, so several sounds can overlap. The view is stored
 * on attach and cleared on detach, but playRawFile never reads it.
 */
package com.android.xstone.chengyuv3.presenter;

import android.content.Context;
import android.media.MediaPlayer;

import com.android.xstone.chengyuv3.presenter.contract.MainActivityContract;
import com.android.xstone.chengyuv3.utils.LogUtil;

/**
 * 主页面：播放奖励音效
 */
public class MainActivityPresenter implements MainActivityContract.Presenter {

    private static final String TAG = "MainActivityPresenter";

    private MainActivityContract.View mView;

    @Override
    public void attachView(MainActivityContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void playRawFile(Context context, int rawId) {
        try {
            // MediaPlayer.create returns null when the resource cannot be opened instead of
            // throwing, which is handled just below.
            MediaPlayer player = MediaPlayer.create(context, rawId);
            if (player == null) {
                LogUtil.e(TAG, "音效加载失败 rawId=" + rawId);
                return;
            }
            // 播完或出错即释放
            player.setOnCompletionListener(MediaPlayer::release);
            player.setOnErrorListener((mp, what, extra) -> {
                LogUtil.e(TAG, "音效播放失败 what=" + what + " extra=" + extra);
                mp.release();
                return true;
            });
            player.start();
        } catch (Exception e) {
            LogUtil.e(TAG, "音效播放失败：" + e);
        }
    }
}
