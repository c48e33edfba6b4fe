/*
 * Shows one idiom per day. The current day of the year picks an entry from MainActivity's idiom
 * list by modulo, its name and explanation fill two TextViews, and tapping the block opens
 * IdiomDetailActivity with that bean as an extra. The choice is made when the view is created, so
 * an open page keeps its idiom past midnight until the view is rebuilt.
 */
package com.zenmezo.android.cyyx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.activity.IdiomDetailActivity;
import com.zenmezo.android.cyyx.activity.MainActivity;
import com.zenmezo.android.cyyx.bean.IdiomBean;

import java.util.Calendar;
import java.util.List;

/**
 * 每日一成语：按当天日期选出一个成语，点击打开详情
 */
public class ThirdFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third, container, false);

        // The day of the year modulo the list size, so the idiom changes once a day.
        List<IdiomBean> idiomBeanList = ((MainActivity) getActivity()).getIdiomData();
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // DAY_OF_YEAR runs from 1 to 366. With 300 idioms, day 301 wraps to index 1. With more
        // than 366 idioms, index 0 and everything past 366 are never shown. An empty list makes
        // the modulo throw an ArithmeticException.
        final IdiomBean idiomBean = idiomBeanList.get(dayOfYear % idiomBeanList.size());

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvJieshi = view.findViewById(R.id.tv_jieshi);
        tvName.setText(idiomBean.getName());
        tvJieshi.setText(idiomBean.getJie());

        LinearLayout llToday = view.findViewById(R.id.ll_today);
        llToday.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), IdiomDetailActivity.class);
            // The bean is passed under the key "IdiomBean", which the detail page has to read; it
            // is final so the click lambda can capture it.
            intent.putExtra("IdiomBean", idiomBean);
            startActivity(intent);
        });

        return view;
    }

}
