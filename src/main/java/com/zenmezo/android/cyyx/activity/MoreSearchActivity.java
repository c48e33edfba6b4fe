/*
 * Shows ten idioms picked at random from the bundled JSON asset, and the back icon closes the
 * screen. onCreate parses the whole asset, gets ten distinct indexes from doData, and passes the
 * matching beans to the adapter in draw order.
 */
package com.zenmezo.android.cyyx.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.adapter.MoreSearchAdapter;
import com.zenmezo.android.cyyx.bean.IdiomBean;
import com.zenmezo.android.cyyx.utils.AssetUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 更多的搜索结果页面
 */
public class MoreSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_search);

        ImageView imvBack = findViewById(R.id.imv_back);
        imvBack.setOnClickListener(v -> finish());

        RecyclerView rvResult = findViewById(R.id.rv_search_result);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        // Uses the item_collect row layout, the same one MyCollectActivity passes to this adapter.
        final MoreSearchAdapter moreSearchAdapter = new MoreSearchAdapter(this, R.layout.item_collect);
        rvResult.setAdapter(moreSearchAdapter);

        String itemData = AssetUtil.getStringFormAsset(this, "idiom_data.json");
        final List<IdiomBean> idiomBeanList = new Gson().fromJson(itemData, new TypeToken<List<IdiomBean>>() {
        }.getType());
        List<IdiomBean> stringList = new ArrayList<>();
        // 一次取出10个互不相同的随机下标
        int[] indexes = doData(idiomBeanList.size());
        // The list follows draw order, so the idioms appear in random order.
        for (int i = 0; i < indexes.length; i++) {
            stringList.add(idiomBeanList.get(indexes[i]));
        }
        moreSearchAdapter.setData(stringList);

    }

    /**
     * Fills ten slots with random indexes below length. A draw equal to a value in an already
     * filled slot is rejected and redrawn, so the loop runs until ten accepted draws.
     */
    private int[] doData(int length) {
        // Slots start at 0, but only the first i slots are compared, so an unfilled zero never
        // blocks a draw of index 0.
        int[] number = new int[10];
        int i = 0;
        for (; i < 10; ) {
            Random random = new Random();
            // nextInt(length) returns 0 to length - 1; for example, with 100 idioms each draw
            // falls in 0..99.
            int num = random.nextInt(length);
            boolean flag = false;
            for (int j = 0; j < i; j++) {
                if (num == number[j]) {
                    flag = true;
                    break;
                }
            }
            // Example: if the slots hold 5 and 17 and the draw is 17, flag is set, i stays 2 and
            // the loop draws again.
            if (!flag) {
                number[i] = num;
                i++;
            }
        }

        return number;
    }

}
