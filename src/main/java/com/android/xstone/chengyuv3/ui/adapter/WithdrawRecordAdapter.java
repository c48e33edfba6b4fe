/*
 * Lists withdrawal records, one row each, showing the amount with a yuan suffix plus the time and
 * status taken straight from the WithdrawRecord fields. Records are only appended: no code here
 * clears or replaces them, so getItemCount only grows.
 */
package com.android.xstone.chengyuv3.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.xstone.android.xsbusi.module.WithdrawRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录列表：金额、时间、状态
 */
public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.RecordHolder> {
    private final List<WithdrawRecord> mItems = new ArrayList<>();

    /**
     * 追加到已有记录之后
     */
    public void addItems(List<WithdrawRecord> items) {
        // The start index is taken before the records are added. For example, with 10 rows and 5
        // new records, rows 10 to 14 are reported as inserted, so only those rows are bound and
        // animated rather than the whole list.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cyyxdroid_item_withdraw_record, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        WithdrawRecord record = mItems.get(position);
        // String concatenation turns the amount into text before the 元 suffix is added.
        holder.mAmountTv.setText(record.amount + "元");
        holder.mTimeTv.setText(record.time);
        holder.mStatusTv.setText(record.status);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        TextView mAmountTv;
        TextView mTimeTv;
        TextView mStatusTv;

        RecordHolder(View itemView) {
            super(itemView);
            mAmountTv = itemView.findViewById(R.id.withdraw_record_item_amount);
            mTimeTv = itemView.findViewById(R.id.withdraw_record_item_time);
            mStatusTv = itemView.findViewById(R.id.withdraw_record_item_status);
        }
    }
}
