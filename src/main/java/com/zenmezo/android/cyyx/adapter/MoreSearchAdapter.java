/*
 * Binds a list of IdiomBean into rows of a caller-chosen layout and shows each idiom's name. A tap
 * on a row starts IdiomDetailActivity, with the bean passed as the serializable extra "IdiomBean".
 * setData swaps in a whole new list and redraws all rows.
 */
package com.zenmezo.android.cyyx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.activity.IdiomDetailActivity;
import com.zenmezo.android.cyyx.bean.IdiomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 成语列表适配器（更多成语、我的收藏，SearchResultAdapter 同此）：每行显示一个成语，点击打开成语详情
 */
public class MoreSearchAdapter extends RecyclerView.Adapter<MoreSearchAdapter.ViewHolder> {

    private final Context mContext;
    private final int mLayoutId;
    /**
     * Starts empty so getItemCount works before setData. The list is kept by reference, not
     * copied.
     */
    private List<IdiomBean> mData = new ArrayList<>();

    /**
     * @param layoutId 行布局，须含 TextView tv_name
     */
    public MoreSearchAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    /**
     * 替换全部数据并刷新
     */
    public void setData(List<IdiomBean> data) {
        // The list must not be null, since getItemCount calls size on it.
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and layout id, so subclasses and callers can
        // pick any row layout that has tv_name.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final IdiomBean idiomBean = mData.get(position);
        holder.tvName.setText(idiomBean.getName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, IdiomDetailActivity.class);
            // IdiomBean is Serializable, which lets it travel in the intent.
            intent.putExtra("IdiomBean", idiomBean);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

}
