/*
 * Hosts four pages behind a bottom radio-button bar and holds the idiom list parsed from the
 * bundled JSON asset. initView loads that list, builds the pages, picks the start page and links
 * the radio group to the pager. getIdiomData hands out that same list.
 */
package com.zenmezo.android.cyyx.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.base.BaseFragmentPagerAdapter;
import com.zenmezo.android.cyyx.bean.IdiomBean;
import com.zenmezo.android.cyyx.fragment.FirstFragment;
import com.zenmezo.android.cyyx.fragment.FourFragment;
import com.zenmezo.android.cyyx.fragment.SecondFragment;
import com.zenmezo.android.cyyx.fragment.ThirdFragment;
import com.zenmezo.android.cyyx.utils.AssetUtil;
import com.zenmezo.android.cyyx.widget.NoSlidingViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页（包含底部导航栏）
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled from "idiom_data.json" in initView and stays null until onCreate has run it.
     */
    private List<IdiomBean> idiomBeanList;
    private NoSlidingViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden, and the window pans instead of resizing when the keyboard
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_main);
        initView();

    }

    private void initView() {

        viewPager = findViewById(R.id.viewPager);
        // A limit of 3 with four pages keeps every page alive, so switching tabs does not rebuild
        // fragments.
        viewPager.setOffscreenPageLimit(3);

        String itemData = AssetUtil.getStringFormAsset(this, "idiom_data.json");
        idiomBeanList = new Gson().fromJson(itemData, new TypeToken<List<IdiomBean>>() {
        }.getType());

        // 设置Viewpager
        List<Fragment> fragments = new ArrayList<>();
        FirstFragment firstFragment = new FirstFragment();
        ThirdFragment thirdFragment = new ThirdFragment();
        SecondFragment secondFragment = new SecondFragment();
        FourFragment fourFragment = new FourFragment();

        // The pager order is FirstFragment, ThirdFragment, SecondFragment, FourFragment, so index
        // 1 holds ThirdFragment and index 2 holds SecondFragment.
        fragments.add(firstFragment);
        fragments.add(thirdFragment);
        fragments.add(secondFragment);
        fragments.add(fourFragment);

        BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Opens on index 2, which is SecondFragment given the order above; the listener below maps
        // rb_3 to that same index.
        viewPager.setCurrentItem(2);


        RadioGroup rgTab = findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.rb_1) {
                // Passing false jumps straight to the page without the scroll animation.
                viewPager.setCurrentItem(0, false);

            } else if (checkedId == R.id.rb_2) {
                viewPager.setCurrentItem(1, false);

            } else if (checkedId == R.id.rb_3) {
                viewPager.setCurrentItem(2, false);

            } else if (checkedId == R.id.rb_4) {
                viewPager.setCurrentItem(3, false);
            }

        });

    }


    /**
     * Returns the field itself, not a copy, so a change made by one caller is seen by every other
     * caller.
     */
    public List<IdiomBean> getIdiomData() {
        return idiomBeanList;
    }

}
