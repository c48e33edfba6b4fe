/*
 * Shows the idiom list passed in the intent under "resultList", or shows a no-data view when that
 * list is missing or empty.
 */
package com.zenmezo.android.cyyx.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.adapter.SearchResultAdapter;
import com.zenmezo.android.cyyx.bean.IdiomBean;

import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);

        ImageView imvBack = findViewById(R.id.imv_back);
        imvBack.setOnClickListener(v -> finish());

        setView();
    }

    private void setView() {

        LinearLayout llNodata = findViewById(R.id.ll_nodata);
        RecyclerView rvResult = findViewById(R.id.rv_result);
        // The extra must be a serializable list of IdiomBean. The cast is unchecked, so a wrong
        // element type only shows up when items are read.
        List<IdiomBean> list = (List<IdiomBean>) getIntent().getSerializableExtra("resultList");
        if (list != null && list.size() > 0) {
            llNodata.setVisibility(View.GONE);
            // The layout manager and adapter are set only in this branch, so with no results the
            // recycler view has no adapter.
            rvResult.setLayoutManager(new LinearLayoutManager(this));
            SearchResultAdapter adapter = new SearchResultAdapter(this, R.layout.item_search_result_item);
            rvResult.setAdapter(adapter);
            adapter.setData(list);

        } else {
            llNodata.setVisibility(View.VISIBLE);
        }

    }

}
