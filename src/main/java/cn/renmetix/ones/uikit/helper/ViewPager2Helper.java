package cn.renmetix.ones.uikit.helper;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps a MagicIndicator in step with a ViewPager2, which MagicIndicator's own ViewPagerHelper
 * cannot bind.
 */
public class ViewPager2Helper {

    /**
     * Passes every scroll, page selection and scroll-state change of the pager on to the
     * indicator. Taps on the indicator's titles are not passed back; their click listeners move
     * the pager themselves.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
