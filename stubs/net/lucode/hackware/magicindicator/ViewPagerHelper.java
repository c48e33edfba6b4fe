// Small replacement for the MagicIndicator UI library (only what the quiz MainActivity uses), which is not served here.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * 把 ViewPager 的页面切换转给 MagicIndicator
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
