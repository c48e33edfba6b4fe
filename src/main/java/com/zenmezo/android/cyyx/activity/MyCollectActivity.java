/*
 * Lists the collected idioms by matching the comma-terminated name string kept by SpUtil against
 * the bundled JSON asset. onCreate only wires up the views and the adapter. setView runs from
 * onResume, so each return to this screen reparses the asset and rereads the string, which picks
 * up changes saved by IdiomDetailActivity.
 */
package com.zenmezo.android.cyyx.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.adapter.MoreSearchAdapter;
import com.zenmezo.android.cyyx.bean.IdiomBean;
import com.zenmezo.android.cyyx.utils.AssetUtil;
import com.zenmezo.android.cyyx.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成语收藏
 */
public class MyCollectActivity extends AppCompatActivity {

    /**
     * Shown when nothing is collected and hidden otherwise; setView sets it on every run.
     */
    private LinearLayout llNodata;
    private MoreSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);

        ImageView imvBack = findViewById(R.id.imv_back);
        imvBack.setOnClickListener(v -> finish());

        llNodata = findViewById(R.id.ll_nodata);
        RecyclerView rvCollect = findViewById(R.id.rv_collect);

        rvCollect.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreSearchAdapter(this, R.layout.item_collect);
        rvCollect.setAdapter(adapter);

    }

    private void setView() {

        String itemData = AssetUtil.getStringFormAsset(this, "idiom_data.json");
        List<IdiomBean> idiomBeanList = new Gson().fromJson(itemData, new TypeToken<List<IdiomBean>>() {
        }.getType());

        List<IdiomBean> collectList = new ArrayList<>();
        String collect = SpUtil.getCollectIdiom(this);
        if (collect.length() > 0) {
            llNodata.setVisibility(View.GONE);

            // Drops the trailing comma before splitting; for example, "一心一意,画龙点睛," becomes
            // "一心一意,画龙点睛" and splits into two names.
            collect = collect.substring(0, collect.length() - 1);
            String[] collectArray = collect.split(",");
            // Results follow the saved order, not the asset order. A saved name with no entry in
            // the asset adds nothing, and every asset entry with a matching name is added.
            for (int i = 0; i < collectArray.length; i++) {
                for (int j = 0; j < idiomBeanList.size(); j++) {
                    if (collectArray[i].equals(idiomBeanList.get(j).getName())) {
                        collectList.add(idiomBeanList.get(j));
                    }

                }

            }

            adapter.setData(collectList);

        } else {
            // When nothing is saved, the no-data view is shown and the list is emptied.
            llNodata.setVisibility(View.VISIBLE);
            adapter.setData(collectList);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        setView();
    }

}
