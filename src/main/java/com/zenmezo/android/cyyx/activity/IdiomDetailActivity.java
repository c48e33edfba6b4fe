/*
 * Shows one idiom passed in the intent and lets the user add it to or remove it from the collected
 * list. setView reads the bean, fills the text views, and sets the collect icon from the
 * comma-terminated string kept by SpUtil. Each tap rereads that string, adds or removes the name,
 * saves it and swaps the icon.
 */
package com.zenmezo.android.cyyx.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.bean.IdiomBean;
import com.zenmezo.android.cyyx.utils.SpUtil;

/**
 * 成语详情页
 */
public class IdiomDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_detail);

        ImageView imvBack = findViewById(R.id.imv_back);
        imvBack.setOnClickListener(v -> finish());

        setView();
    }

    private void setView() {

        // The caller must put a serializable IdiomBean under this exact key, because the fields
        // below are read from it without a null check.
        IdiomBean idiomBean = (IdiomBean) getIntent().getSerializableExtra("IdiomBean");
        TextView tvIdiom1 = findViewById(R.id.tv_idiom1);
        TextView tvIdiom2 = findViewById(R.id.tv_idiom2);
        TextView tvIdiom3 = findViewById(R.id.tv_idiom3);
        TextView tvIdiom4 = findViewById(R.id.tv_idiom4);
        TextView tvPinyin = findViewById(R.id.tv_pinyin);
        TextView tvJieshi = findViewById(R.id.tv_jieshi);
        TextView tvChuchu = findViewById(R.id.tv_chuchu);
        TextView tvYongfa = findViewById(R.id.tv_yongfa);
        TextView tvTongyici = findViewById(R.id.tv_tongyici);
        TextView tvFanyici = findViewById(R.id.tv_fanyici);
        TextView tvLiju = findViewById(R.id.tv_liju);

        String idiomName = idiomBean.getName();
        // Each of the four boxes gets one character, so the name needs at least four characters.
        // Any characters after the fourth are not shown.
        tvIdiom1.setText(idiomName.substring(0, 1));
        tvIdiom2.setText(idiomName.substring(1, 2));
        tvIdiom3.setText(idiomName.substring(2, 3));
        tvIdiom4.setText(idiomName.substring(3, 4));

        tvPinyin.setText(idiomBean.getPin());
        tvJieshi.setText(idiomBean.getJie());
        tvChuchu.setText(idiomBean.getChu());
        tvYongfa.setText(idiomBean.getYong());
        tvTongyici.setText(idiomBean.getTong());
        tvFanyici.setText(idiomBean.getJin());
        tvLiju.setText(idiomBean.getLi());

        ImageView imvCollect = findViewById(R.id.imv_collect);
        // Collected names are stored as one string, each name followed by a comma, e.g.
        // "一心一意,画龙点睛,". A name matches only a whole entry, between commas.
        if (("," + SpUtil.getCollectIdiom(this)).contains("," + idiomBean.getName() + ",")) {
            imvCollect.setImageResource(R.mipmap.icon_collect_yes_cyyx);

        } else {
            imvCollect.setImageResource(R.mipmap.icon_collect_no_cyyx);
        }

        imvCollect.setOnClickListener(v -> {
            // The string is read again on each tap rather than reused from setView, so earlier
            // taps on this screen are counted.
            String collect = SpUtil.getCollectIdiom(IdiomDetailActivity.this);
            if (("," + collect).contains("," + idiomBean.getName() + ",")) {
                // Removing the whole entry "name," keeps the rest in the same comma-terminated
                // format that MyCollectActivity splits.
                String newCollect = ("," + collect).replace("," + idiomBean.getName() + ",", ",").substring(1);
                // Example: with "一心一意,画龙点睛,", removing 一心一意 turns ",一心一意,画龙点睛," into ",画龙点睛,".
                // Dropping the leading comma then saves "画龙点睛,".
                SpUtil.setCollectIdiom(IdiomDetailActivity.this, newCollect);
                imvCollect.setImageResource(R.mipmap.icon_collect_no_cyyx);

            } else {
                // Example: appending "画龙点睛," to "一心一意," gives "一心一意,画龙点睛,", which keeps a comma
                // after every entry.
                String newCollect = collect + idiomBean.getName() + ",";
                SpUtil.setCollectIdiom(IdiomDetailActivity.this, newCollect);
                imvCollect.setImageResource(R.mipmap.icon_collect_yes_cyyx);
            }

        });

    }


}
