/*
 * Fills the mine page from three sources: the balance from XSBusiSdk, the right-answer total from
 * DBManager's quiz record measured against MainActivity.mNextLuckDrawNum, and the level and
 * withdrawal tiers fetched through QuizValueUtil. refreshView redraws all of it. It runs from
 * initWidget, on resume while the page is visible, when the page becomes visible, and on each
 * type-1 UserAmountMsg from RxBus. The withdraw button claims the first tier held by
 * WithdrawAdapter; on success it sets shared-preference flags, posts a balance message and
 * redraws. refreshView relies on mSpUtil and mValueUtil, which initData stores.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.base.BaseContract;
import com.android.xstone.chengyuv3.base.BaseMVPFragment;
import com.android.xstone.chengyuv3.event.RxBus;
import com.android.xstone.chengyuv3.event.UserAmountMsg;
import com.android.xstone.chengyuv3.model.bean.QuizRecordBean;
import com.android.xstone.chengyuv3.model.local.DBManager;
import com.android.xstone.chengyuv3.ui.activity.MainActivity;
import com.android.xstone.chengyuv3.ui.activity.SettingActivity;
import com.android.xstone.chengyuv3.ui.activity.WithdrawRecordActivity;
import com.android.xstone.chengyuv3.utils.FastClickUtil;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.android.xstone.chengyuv3.utils.SharedPreferencesUtil;
import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.android.xstone.chengyuv3.widget.MyStateLayout;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.module.WithdrawItemV3;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面：余额、等级、距下次抽奖的题数、提现
 */
public class MainMineFragment extends BaseMVPFragment<BaseContract.BasePresenter> {

    /**
     * These view fields can be null before binding and after clearing, which is why refreshView
     * checks mTotalPriceTv and mUserLevelTv before touching them.
     */
    ImageView mSettingBtn;
    MyStateLayout mStateLayout;
    ImageView mUserImg;
    TextView mUserLevelTv;
    TextView mTotalPriceTv;
    TextView mQuizDistanceTv;
    ProgressBar mQuizPb;
    ImageView mWithdrawalBtn1;
    RecyclerView mLimitRv;
    TextView mWithdrawRecordBtn;
    RecyclerView mWithdrawalRv;
    ImageView m03GuideIv;
    ImageView mWithdrawGuideIv;
    ImageView mWithdrawalBtn3;
    TextView mWithdrawTitleTv;
    ImageView mStage1Iv;
    ImageView mStage2Iv;
    LinearLayout mWithdrawStagePbLayout;
    ProgressBar mWithdrawStage1Pb;
    ProgressBar mWithdrawStage2Pb;
    ProgressBar mWithdrawStage3Pb;
    LinearLayout mWithdrawStageTvLayout;
    TextView mWithdrawStageProgressTv;
    TextView mWithdrawInfoTitleTv;
    TextView mWithdrawInfoTv;
    TextView mShuomingTv;

    private SharedPreferencesUtil mSpUtil;
    private QuizValueUtil mValueUtil;
    /**
     * Created in initWidget. withdraw reads its first item, so until a config has arrived the
     * adapter is empty and withdraw only shows a toast.
     */
    private WithdrawAdapter mWithdrawAdapter;

    /**
     * Each call builds a new fragment; nothing is cached.
     */
    public static MainMineFragment getInstance() {
        return new MainMineFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.cyyxdroid_fragment_main_mine;
    }

    @Override
    protected BaseContract.BasePresenter bindPresenter() {
        // No presenter is used; this page calls the SDK, the database and the utils directly.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mSpUtil = SharedPreferencesUtil.getInstance();
        mValueUtil = QuizValueUtil.getInstance();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mWithdrawAdapter = new WithdrawAdapter();
        // Three tiers per row.
        mWithdrawalRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mWithdrawalRv.setAdapter(mWithdrawAdapter);
        refreshView();
    }

    @Override
    protected void initClick() {
        super.initClick();
        mSettingBtn.setOnClickListener(v -> {
            // Presses that FastClickUtil reports as too quick are dropped, so one burst of taps
            // opens one screen or sends one withdrawal.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            SettingActivity.intentTo(getContext());
        });

        mWithdrawRecordBtn.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            WithdrawRecordActivity.intentTo(getContext());
        });

        mWithdrawalBtn1.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            withdraw();
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // A type-1 message means the balance changed, so the page is drawn again.
        addDisposable(RxBus.getInstance().toObservable(UserAmountMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userAmountMsg -> {
                    if (userAmountMsg.getType() == 1) {
                        refreshView();
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming does not redraw a hidden page; setUserVisibleHint redraws it once it is shown.
        if (getUserVisibleHint()) {
            refreshView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshView();
        }
    }

    /**
     * 刷新余额、距下次抽奖题数、新手 0.3 元引导，再向 SDK 取等级和提现档位
     */
    private void refreshView() {
        // Called before the views are bound too (setUserVisibleHint), and after they are cleared.
        if (mTotalPriceTv == null) {
            return;
        }
        // The SDK gives the balance as a string, which must parse as a float before QuizValueUtil
        // formats it.
        mTotalPriceTv.setText(mValueUtil.getFormatValue(Float.parseFloat(XSBusiSdk.getUserAmount())) + "元");

        QuizRecordBean record = DBManager.getInstance().getQuizRecord();
        // With no quiz record yet, the total counts as zero, so the whole draw threshold is still
        // left.
        int totalTrue = record == null ? 0 : record.getTotalTrueAnswer();
        // Example: a threshold of 30 and 12 right answers give left 18, a bar at 12/30 and the
        // 18-question text; 35 right answers give left -5, a bar capped at 30/30 and the ready
        // text.
        int left = MainActivity.mNextLuckDrawNum - totalTrue;
        mQuizPb.setMax(MainActivity.mNextLuckDrawNum);
        mQuizPb.setProgress(Math.min(totalTrue, MainActivity.mNextLuckDrawNum));
        if (left > 0) {
            mQuizDistanceTv.setText("再答对 " + left + " 题可抽取提现红包");
        } else {
            mQuizDistanceTv.setText("可以抽取提现红包了，快去答题页抽奖吧");
        }

        // The guide shows only while new_user_03_show_btn is true; a successful withdrawal sets it
        // false.
        m03GuideIv.setVisibility(mSpUtil.getBoolean("new_user_03_show_btn", false) ? View.VISIBLE : View.GONE);

        // The config arrives in a callback, so the view work is posted to the main thread. It is
        // dropped when the fragment has no activity.
        mValueUtil.getWithdrawConfig(withdrawConfig -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                // By now the views may have been cleared. A null config leaves the level and tiers
                // as they were.
                if (mUserLevelTv == null || withdrawConfig == null) {
                    return;
                }
                mUserLevelTv.setText("等级 " + withdrawConfig.level);
                mWithdrawAdapter.setItems(withdrawConfig.withdrawConfigs);
            });
        });
    }

    /**
     * 提现第一个档位，成功后设置答题页的提现提示并刷新余额
     */
    private void withdraw() {
        // The tier withdrawn is always the adapter's first, the same one onBindViewHolder draws as
        // selected.
        final WithdrawItemV3 item = mWithdrawAdapter.getFirstItem();
        if (item == null) {
            ToastUtil.showShort("提现档位加载中，请稍后再试");
            return;
        }
        XSBusiSdk.withdraw(item, result -> {
            // A result that arrives after the fragment has left its activity is ignored, flags
            // included.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                if (result.code == 0) {
                    // Read by the quiz page's onResume, which shows its withdrawal tips once.
                    mSpUtil.putBoolean("tips_03_show", true);
                    mSpUtil.putBoolean("new_user_03_show_btn", false);
                    // The type-1 message also brings this page's refresh.
                    RxBus.getInstance().post(new UserAmountMsg().setType(1).setAmount(XSBusiSdk.getUserAmount()));
                    refreshView();
                } else {
                    ToastUtil.showShort(result.msg);
                }
            });
        });
    }

    /**
     * 提现档位，第一个为选中的档位
     */
    private static class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.WithdrawHolder> {
        private final List<WithdrawItemV3> mItems = new ArrayList<>();

        /**
         * Copies into its own list, so later changes to the config's list don't reach the adapter;
         * null leaves it empty.
         */
        void setItems(List<WithdrawItemV3> items) {
            mItems.clear();
            if (items != null) {
                mItems.addAll(items);
            }
            notifyDataSetChanged();
        }

        WithdrawItemV3 getFirstItem() {
            return mItems.isEmpty() ? null : mItems.get(0);
        }

        @NonNull
        @Override
        public WithdrawHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cyyxdroid_item_mine_withdraw, parent, false);
            return new WithdrawHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WithdrawHolder holder, int position) {
            // Only position 0 is drawn selected, matching the tier that withdraw uses.
            holder.mAmountTv.setText(mItems.get(position).balance + "元");
            holder.mAmountTv.setSelected(position == 0);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        static class WithdrawHolder extends RecyclerView.ViewHolder {
            TextView mAmountTv;

            WithdrawHolder(View itemView) {
                super(itemView);
                mAmountTv = itemView.findViewById(R.id.mine_withdraw_item_tv);
            }
        }
    }
}
