// Stand-in for MagicIndicator's FragmentContainerHelper (hackware1993 MagicIndicator), which no registry serves.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives attached MagicIndicators when the page is switched by hand (fragments swapped in a
 * container) instead of by a ViewPager: it sends them the events a pager would.
 */
public class FragmentContainerHelper {

    private static final long SCROLL_DURATION = 150;

    private final List<MagicIndicator> magicIndicators = new ArrayList<>();
    private int lastSelectedIndex = -1;
    private ValueAnimator scrollAnimator;

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        magicIndicators.add(magicIndicator);
    }

    /**
     * Selects the page. With smooth the indicators scroll over from the last selected page;
     * otherwise (or on the first selection) they jump. Selecting the selected page does nothing.
     */
    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (lastSelectedIndex == selectedIndex) {
            return;
        }
        if (scrollAnimator != null) {
            ValueAnimator running = scrollAnimator;
            scrollAnimator = null;
            running.cancel();
        }
        int from = lastSelectedIndex;
        lastSelectedIndex = selectedIndex;

        if (!smooth || from < 0) {
            // Unlike the library, this path sends no SCROLL_STATE_IDLE, so indicators keep the
            // state of any smooth run it interrupts.
            dispatchPageSelected(selectedIndex);
            dispatchPageScrolled(selectedIndex, 0f, 0);
            return;
        }
        dispatchPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        dispatchPageSelected(selectedIndex);
        final ValueAnimator animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(SCROLL_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                dispatchPageScrolled(position, value - position, 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled run has been replaced by a newer selection, which reports instead.
                if (scrollAnimator != animator) {
                    return;
                }
                scrollAnimator = null;
                dispatchPageScrolled(selectedIndex, 0f, 0);
                dispatchPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        scrollAnimator = animator;
        animator.start();
    }

    private void dispatchPageSelected(int position) {
        for (MagicIndicator magicIndicator : magicIndicators) {
            magicIndicator.onPageSelected(position);
        }
    }

    private void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (MagicIndicator magicIndicator : magicIndicators) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (MagicIndicator magicIndicator : magicIndicators) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }
}
