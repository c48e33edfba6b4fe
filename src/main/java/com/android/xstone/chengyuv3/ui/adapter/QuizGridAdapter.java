/*
 * Draws the idiom-chain board as one text cell per QuizGridBean. Each bean's type, state and
 * selection decide the cell's visibility, text, text color and background. Callers append beans
 * with addItems. They can also reach the live list through getItems or getItem to change states,
 * and they must then notify the adapter themselves.
 */
package com.android.xstone.chengyuv3.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.model.bean.QuizGridBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 成语接龙的格子。空位（type 0）不显示，普通字（type 1）直接显示，答案格（type 2）在答对前留空，
 * 答错时用错误颜色显示选错的字，当前选中的空格高亮。
 */
public class QuizGridAdapter extends RecyclerView.Adapter<QuizGridAdapter.ViewHolder> {

    private final List<QuizGridBean> mItems = new ArrayList<>();

    /**
     * 追加格子并刷新。
     */
    public void addItems(List<QuizGridBean> items) {
        // Appends without clearing, so a new board needs the old items removed first.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy; changes made through it show only after a
     * notify call.
     */
    public List<QuizGridBean> getItems() {
        return mItems;
    }

    public QuizGridBean getItem(int position) {
        return mItems.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cyyxdroid_item_quiz_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuizGridBean bean = mItems.get(position);
        TextView cell = holder.mCellTv;
        // 空位只占位置
        if (bean.getType() != 1 && bean.getType() != 2) {
            cell.setVisibility(View.INVISIBLE);
            return;
        }
        cell.setVisibility(View.VISIBLE);
        // The color is reset on every bind because holders are recycled; without this, a cell last
        // shown as wrong would keep the wrong color.
        cell.setTextColor(ContextCompat.getColor(cell.getContext(), R.color.cyyxdroid_quiz_grid_text));
        // Plain characters and solved answer cells show the real text. For example, type 2 with
        // state 2 skips this branch and shows the wrong character, and type 2 with state 0 shows a
        // blank.
        if (bean.getType() == 1 || bean.getState() == 1) {
            cell.setText(bean.getText());
        } else if (bean.getState() == 2) {
            // 选错的字
            cell.setText(bean.getErrorText());
            cell.setTextColor(ContextCompat.getColor(cell.getContext(), R.color.cyyxdroid_quiz_grid_text_wrong));
        } else {
            cell.setText("");
        }

        // The order of these checks decides the background: a selected answer cell gets the
        // highlight whatever its state, then solved, then plain, and anything else gets blank.
        if (bean.isSelect() && bean.getType() == 2) {
            cell.setBackgroundResource(R.drawable.cyyxdroid_quiz_grid_cell_select);
        } else if (bean.getState() == 1) {
            cell.setBackgroundResource(R.drawable.cyyxdroid_quiz_grid_cell_solved);
        } else if (bean.getType() == 1) {
            cell.setBackgroundResource(R.drawable.cyyxdroid_quiz_grid_cell_plain);
        } else {
            cell.setBackgroundResource(R.drawable.cyyxdroid_quiz_grid_cell_blank);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mCellTv;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of the item layout must itself be a TextView, or this cast fails.
            mCellTv = (TextView) itemView;
        }
    }
}
