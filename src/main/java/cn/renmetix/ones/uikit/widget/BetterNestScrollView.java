/*
 * Scroll view that compares each drag's horizontal and vertical travel since the finger went down,
 * and declines to intercept a mostly sideways drag so a child can take it.
 */
package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that leaves mostly sideways drags to its children (banners, pagers), taking
 * only the vertical ones.
 */
public class BetterNestScrollView extends NestedScrollView {

    private float downX;
    private float downY;

    public BetterNestScrollView(Context context) {
        super(context);
    }

    public BetterNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is measured from ACTION_DOWN, not from the last move; e.g. 30px across
                // and 10px down returns false without calling super, while equal travel still goes
                // to the scroll view.
                if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
