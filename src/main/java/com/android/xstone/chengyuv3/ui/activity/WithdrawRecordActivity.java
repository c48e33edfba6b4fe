/*
 * Lists the user's withdrawal records. initWidget attaches a WithdrawRecordAdapter to the
 * RecyclerView and asks XSBusiSdk.getWithdrawRecord for records, and the callback moves to the UI
 * thread before touching views. A code of "0" with a non-empty list hides the empty label and
 * passes the list to the adapter. A null or empty list, or any other code, shows the empty label,
 * and a non-zero code also toasts the returned message.
 */
package com.android.xstone.chengyuv3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.base.BaseActivity;
import com.android.xstone.chengyuv3.manager.MyLinearLayoutManager;
import com.android.xstone.chengyuv3.ui.adapter.WithdrawRecordAdapter;
import com.android.xstone.chengyuv3.utils.FastClickUtil;
import com.android.xstone.chengyuv3.utils.ScreenUtil;
import com.android.xstone.chengyuv3.utils.SystemBarUtil;
import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.xstone.android.xsbusi.XSBusiSdk;
import com.xstone.android.xsbusi.bridge.android.WithdrawRecordCallback;
import com.xstone.android.xsbusi.module.WithdrawRecord;
import com.xstone.android.xsbusi.module.WithdrawRecordList;

import java.util.List;

public class WithdrawRecordActivity extends BaseActivity {
    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity.
     */
    public static void intentTo(Context context) {
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    RelativeLayout mSystemBar;

    ImageView mBackBtn;

    RecyclerView mRecordRv;

    TextView mRecordEmpty;

    private WithdrawRecordAdapter mRecordAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SystemBarUtil.transparentStatusBar(this);
        // Sizes the spacer to the status bar so the list starts below the transparent bar.
        mSystemBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cyyxdroid_activity_withdraw_record;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The adapter is created and attached before the request, so the callback always finds it
        // set.
        mRecordAdapter = new WithdrawRecordAdapter();
        mRecordRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRecordRv.setAdapter(mRecordAdapter);

        XSBusiSdk.getWithdrawRecord(0, new WithdrawRecordCallback() {
            @Override
            public void onWithdrawRecordResult(final WithdrawRecordList withdrawRecordList) {
                // Views may only be changed on the main thread, so the result is handled there
                // whatever thread the SDK calls back on.
                WithdrawRecordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the string "0" counts as success. For example, a code of "1" takes
                        // the error branch, shows the empty label and toasts msg.
                        if (withdrawRecordList.code.equals("0")) {
                            List<WithdrawRecord> recordList = withdrawRecordList.data;

                            if (recordList != null && recordList.size() != 0) {
                                // Null checks cover the case where the binding has cleared the
                                // field before the callback runs.
                                if(mRecordEmpty != null) {
                                    mRecordEmpty.setVisibility(View.GONE);
                                }
                                mRecordAdapter.addItems(recordList);
                            } else {
                                if(mRecordEmpty != null) {
                                    mRecordEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if(mRecordEmpty != null) {
                                mRecordEmpty.setVisibility(View.VISIBLE);
                            }
                            ToastUtil.showShort(withdrawRecordList.msg);

                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();

        // Finishes the activity unless FastClickUtil.isFastClick() reports the tap as too fast.
        mBackBtn.setOnClickListener(v -> {
            if(FastClickUtil.isFastClick()) {
                return;
            }
            finish();
        });

    }
}
