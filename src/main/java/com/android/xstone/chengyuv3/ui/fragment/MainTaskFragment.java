/*
 * Shows five daily correct-answer tasks and lets each reward be claimed once per day. refreshTasks
 * reads today's DailyTaskRecordBean, keyed by the yyyy-MM-dd date, and passes its answer count and
 * claimed task ids to TaskAdapter. For each row the adapter picks one of three states: claimed,
 * claimable or go-answer. A claim goes through XSBusiSdk.getTaskReward; on success the task id is
 * appended to today's record, balance messages are posted on RxBus and the list is redrawn.
 * TASK_TARGETS, TASK_IDS and getReceivedTaskList are public so QuizValueUtil can count claimable
 * tasks from the same data.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.base.BaseContract;
import com.android.xstone.chengyuv3.base.BaseMVPFragment;
import com.android.xstone.chengyuv3.event.RxBus;
import com.android.xstone.chengyuv3.event.UserAmountMsg;
import com.android.xstone.chengyuv3.manager.MyLinearLayoutManager;
import com.android.xstone.chengyuv3.model.bean.DailyTaskRecordBean;
import com.android.xstone.chengyuv3.model.local.DBManager;
import com.android.xstone.chengyuv3.ui.activity.MainActivity;
import com.android.xstone.chengyuv3.utils.FastClickUtil;
import com.android.xstone.chengyuv3.utils.QuizValueUtil;
import com.android.xstone.chengyuv3.utils.TimeUtil;
import com.android.xstone.chengyuv3.utils.ToastUtil;
import com.xstone.android.xsbusi.XSBusiSdk;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 任务页面：今日答对题数的任务，未达成去答题，达成后领取奖励
 */
public class MainTaskFragment extends BaseMVPFragment<BaseContract.BasePresenter> {
    /**
     * 今日答对题数的目标，与 TASK_IDS 一一对应；QuizValueUtil.checkTaskCanReceive 数的是同一组任务
     */
    public static final int[] TASK_TARGETS = {10, 30, 50, 80, 100};
    /**
     * Index i of this array belongs to TASK_TARGETS[i]. Both arrays must keep the same length and
     * order, because getItemCount uses TASK_TARGETS.length and onBindViewHolder reads both arrays
     * by position.
     */
    public static final String[] TASK_IDS = {"task_10", "task_30", "task_50", "task_80", "task_100"};

    /**
     * Set by MainTaskFragment_ViewBinding and set back to null when it unbinds.
     */
    RecyclerView mTaskRv;

    private TaskAdapter mTaskAdapter;

    public static MainTaskFragment getInstance() {
        return new MainTaskFragment();
    }

    /**
     * 记录中今日已领取的任务 id
     */
    public static List<String> getReceivedTaskList(DailyTaskRecordBean record) {
        String received = record.getReceivedTasks();
        // Claimed ids are stored as one comma-joined string, e.g. "task_10,task_30" gives
        // [task_10, task_30]. An empty or null value becomes an empty list, because "".split(",")
        // would yield a single empty id. The returned list is fixed-size, so callers cannot add to
        // it.
        return Arrays.asList(TextUtils.isEmpty(received) ? new String[0] : received.split(","));
    }

    @Override
    protected int getLayout() {
        return R.layout.cyyxdroid_fragment_main_task;
    }

    @Override
    protected BaseContract.BasePresenter bindPresenter() {
        // This page has no presenter and does its work directly against DBManager and XSBusiSdk.
        return null;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTaskAdapter = new TaskAdapter();
        mTaskRv.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mTaskRv.setAdapter(mTaskAdapter);
        // First fill; later refreshes come from onResume, setUserVisibleHint and a successful
        // claim.
        refreshTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on returning to this page, e.g. after answering questions, but only while the
        // page is the visible one.
        if (getUserVisibleHint()) {
            refreshTasks();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called before the views exist too, so refreshTasks skips until the adapter is set.
        if (isVisibleToUser) {
            refreshTasks();
        }
    }

    private static String getTodayStr() {
        // Builds the per-day key from the current time. The same format is used for reading and
        // saving records, so each calendar day has its own record.
        return TimeUtil.getDateFormat().format(new Date(QuizValueUtil.getSystemTime()));
    }

    /**
     * 按今日答对题数和已领取记录刷新任务状态
     */
    private void refreshTasks() {
        if (mTaskAdapter == null) {
            return;
        }
        DailyTaskRecordBean record = DBManager.getInstance().getDailyTaskRecord(getTodayStr());
        if (record == null) {
            // No record yet today means 0 answers and nothing claimed, so each row shows the
            // go-answer state.
            mTaskAdapter.setData(0, Arrays.asList(new String[0]));
        } else {
            mTaskAdapter.setData(record.getTodayAnswerNum(), getReceivedTaskList(record));
        }
    }

    /**
     * 领取任务奖励，成功后记为今日已领取
     */
    private void receiveTask(final String taskId) {
        // The SDK result is handled on the UI thread. If the fragment is no longer attached to an
        // activity, the result is dropped.
        XSBusiSdk.getTaskReward(taskId, result -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                // Code 0 is success; any other code shows the SDK's message instead.
                if (result.code == 0) {
                    String date = getTodayStr();
                    DailyTaskRecordBean record = DBManager.getInstance().getDailyTaskRecord(date);
                    // A first claim of the day creates the record for today's date before the id
                    // is appended.
                    if (record == null) {
                        record = new DailyTaskRecordBean();
                        record.setRecordTime(date);
                    }
                    String received = record.getReceivedTasks();
                    // Appends the id, e.g. "task_10" becomes "task_10,task_30".
                    record.setReceivedTasks(TextUtils.isEmpty(received) ? taskId : received + "," + taskId);
                    DBManager.getInstance().saveDailyTaskRecord(record);

                    // Type 3 plays the reward effect, type 1 counts the balance up and redraws the
                    // task dot.
                    RxBus.getInstance().post(new UserAmountMsg().setType(3));
                    RxBus.getInstance().post(new UserAmountMsg().setType(1).setAmount(XSBusiSdk.getUserAmount()));
                    // Redraws the rows so the claimed task shows its done state.
                    refreshTasks();
                } else {
                    ToastUtil.showShort(result.msg);
                }
            });
        });
    }

    /**
     * 任务列表
     */
    private class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskHolder> {
        /**
         * Today's correct-answer count and claimed ids, replaced as a whole by setData.
         */
        private int mTodayAnswerNum;
        private List<String> mReceivedIds;

        void setData(int todayAnswerNum, List<String> receivedIds) {
            mTodayAnswerNum = todayAnswerNum;
            mReceivedIds = receivedIds;
            // The whole list is redrawn, since the count can change the state of every row.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cyyxdroid_item_main_task, parent, false);
            return new TaskHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
            // Position indexes both task arrays, so row 0 is the 10-answer task.
            final int target = TASK_TARGETS[position];
            final String taskId = TASK_IDS[position];
            holder.mTitleTv.setText("今日答对" + target + "题");
            // Progress is capped at the target: with 37 answers, the 30 task shows 30/30 and the
            // 50 task shows 37/50.
            holder.mProgressTv.setText(Math.min(mTodayAnswerNum, target) + "/" + target);

            // The claimed check comes first, so a claimed task stays done even though its target
            // is also reached.
            if (mReceivedIds != null && mReceivedIds.contains(taskId)) {
                holder.mBtn.setText("已领取");
                holder.mBtn.setEnabled(false);
                holder.mBtn.setBackgroundResource(R.color.cyyxdroid_mine_btn_done);
                // Holders are recycled, so a listener left over from an earlier bind is removed
                // here.
                holder.mBtn.setOnClickListener(null);
            } else if (mTodayAnswerNum >= target) {
                holder.mBtn.setText("领取");
                holder.mBtn.setEnabled(true);
                holder.mBtn.setBackgroundResource(R.color.cyyxdroid_mine_btn_receive);
                holder.mBtn.setOnClickListener(v -> {
                    // Clicks within 500ms of the last accepted click are ignored, which keeps a
                    // double tap from sending two reward requests.
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    receiveTask(taskId);
                });
            } else {
                holder.mBtn.setText("去答题");
                holder.mBtn.setEnabled(true);
                holder.mBtn.setBackgroundResource(R.color.cyyxdroid_mine_btn_go);
                // A tap on a task whose target is not yet reached switches the main screen to the
                // quiz home.
                holder.mBtn.setOnClickListener(v -> {
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    ((MainActivity) getActivity()).scollToHome();
                });
            }
        }

        @Override
        public int getItemCount() {
            // One row per task target, five in all.
            return TASK_TARGETS.length;
        }

        /**
         * Holds the title, progress and action views of one task row.
         */
        class TaskHolder extends RecyclerView.ViewHolder {
            TextView mTitleTv;
            TextView mProgressTv;
            TextView mBtn;

            TaskHolder(View itemView) {
                super(itemView);
                mTitleTv = itemView.findViewById(R.id.task_item_title_tv);
                mProgressTv = itemView.findViewById(R.id.task_item_progress_tv);
                mBtn = itemView.findViewById(R.id.task_item_btn);
            }
        }
    }
}
