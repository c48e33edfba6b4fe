/*
 * Shows the help page: category tabs in a horizontal list and, below them, the questions and
 * answers of the chosen category. The categories are read once from a JSON asset with Gson into
 * ProblemCategory and ProblemItem objects. NavAdapter reads the shared mCategories directly, while
 * ProblemAdapter is handed one category's list at a time. selectCategory is the only place the
 * selection changes; it moves the highlight, swaps the lower list, and runs for the first category
 * when the widgets are set up.
 */
package com.android.xstone.chengyuv3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.base.BaseActivity;
import com.android.xstone.chengyuv3.manager.MyLinearLayoutManager;
import com.android.xstone.chengyuv3.utils.ScreenUtil;
import com.android.xstone.chengyuv3.utils.SystemBarUtil;
import com.android.xstone.chengyuv3.widget.MyStateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题：上方为问题分类，下方为所选分类的问题和解答（来自 assets/common_problem.json）
 */
public class CommonProblemActivity extends BaseActivity {
    /**
     * FLAG_ACTIVITY_NEW_TASK allows the page to be started from a Context that is not an Activity.
     */
    public static void intentTo(Context context) {
        Intent intent = new Intent(context, CommonProblemActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    RelativeLayout mSystemBar;

    ImageView mBackBtn;

    MyStateLayout mStateLayout;

    RecyclerView mNavRv;

    RecyclerView mListRv;

    LinearLayout mContactUsBtn;

    /**
     * The parsed categories; NavAdapter takes its count and titles from here, and selectCategory
     * takes each category's questions from here.
     */
    private List<ProblemCategory> mCategories = new ArrayList<>();
    private NavAdapter mNavAdapter;
    private ProblemAdapter mProblemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.cyyxdroid_activity_common_problem;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SystemBarUtil.transparentStatusBar(this);
        mSystemBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight();

        // try-with-resources closes the asset reader. UTF-8 is named explicitly instead of being
        // left to the platform default.
        try (Reader reader = new InputStreamReader(getAssets().open("common_problem.json"), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic type List<ProblemCategory>, so
            // Gson builds ProblemCategory objects rather than maps. The JSON keys must match the
            // field names title, list, question and answer.
            mCategories = new Gson().fromJson(reader, new TypeToken<List<ProblemCategory>>() {
            }.getType());
        } catch (IOException e) {
            // On a read error the exception is only printed, and mCategories keeps the value it
            // had before.
            e.printStackTrace();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mNavAdapter = new NavAdapter();
        mNavRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mNavRv.setAdapter(mNavAdapter);

        mProblemAdapter = new ProblemAdapter();
        mListRv.setLayoutManager(new MyLinearLayoutManager(this));
        mListRv.setAdapter(mProblemAdapter);

        // Shows the first category when the page opens, so the asset must hold at least one
        // category.
        selectCategory(0);
    }

    /**
     * 选中分类，列表换成该分类的问题
     */
    void selectCategory(int position) {
        // Both lists are fully rebound: the tab rows are redrawn so the old tab loses its
        // highlight and the new one gains it. For example, going from 0 to 2 redraws both of those
        // rows.
        mNavAdapter.mSelectedPos = position;
        mNavAdapter.notifyDataSetChanged();
        // The adapter is given the category's own list object and shows that list as it is.
        mProblemAdapter.mItems = mCategories.get(position).list;
        mProblemAdapter.notifyDataSetChanged();
    }

    /**
     * 返回按钮和联系我们（ViewBinding 中已做防连点）
     */
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.problem_contact_us) {
            BrowserActivity.intentTo(this, "意见反馈", "https://support.qq.com/products/338955");
        }
    }

    /**
     * 一个问题分类
     */
    static class ProblemCategory {
        String title;
        List<ProblemItem> list;
    }

    /**
     * 一条问题和解答
     */
    static class ProblemItem {
        String question;
        String answer;
    }

    /**
     * 分类导航，选中的一项高亮
     */
    private class NavAdapter extends RecyclerView.Adapter<NavAdapter.NavHolder> {
        /**
         * Index of the highlighted tab; only selectCategory sets it.
         */
        int mSelectedPos;

        @NonNull
        @Override
        public NavHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cyyxdroid_item_problem_nav, parent, false);
            return new NavHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NavHolder holder, int position) {
            holder.mTitleTv.setText(mCategories.get(position).title);
            // setSelected marks the view as selected, and any state-based styling in the item
            // layout decides how that looks.
            holder.mTitleTv.setSelected(position == mSelectedPos);
            // The position is read when the tab is tapped, not captured when it is bound, so a
            // recycled or moved holder selects the item it shows at that moment.
            holder.mTitleTv.setOnClickListener(v -> selectCategory(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mCategories.size();
        }

        class NavHolder extends RecyclerView.ViewHolder {
            TextView mTitleTv;

            NavHolder(View itemView) {
                super(itemView);
                mTitleTv = itemView.findViewById(R.id.problem_nav_item_tv);
            }
        }
    }

    /**
     * 所选分类的问题和解答
     */
    private static class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ProblemHolder> {
        /**
         * Starts empty, so the count is 0 before the first selectCategory; after that it refers to
         * a category's list.
         */
        List<ProblemItem> mItems = new ArrayList<>();

        @NonNull
        @Override
        public ProblemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cyyxdroid_item_problem_list, parent, false);
            return new ProblemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProblemHolder holder, int position) {
            ProblemItem item = mItems.get(position);
            holder.mQuestionTv.setText(item.question);
            holder.mAnswerTv.setText(item.answer);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        static class ProblemHolder extends RecyclerView.ViewHolder {
            TextView mQuestionTv;
            TextView mAnswerTv;

            ProblemHolder(View itemView) {
                super(itemView);
                mQuestionTv = itemView.findViewById(R.id.problem_list_item_question);
                mAnswerTv = itemView.findViewById(R.id.problem_list_item_answer);
            }
        }
    }
}
