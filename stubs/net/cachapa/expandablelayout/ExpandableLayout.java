// Stand-in for ExpandableLayout (net.cachapa.expandablelayout:expandablelayout), which no registry serves.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A FrameLayout that folds its content away along its orientation: collapsed it is 0 high (or
 * wide), expanded it is as high (or wide) as its content, and a change in between is animated once the layout has been laid out. It starts
 * collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private static final long DURATION = 300;

    private int orientation = VERTICAL;

    private boolean expanded;
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        // Unlike ExpandableLayout, this stub reads none of its own XML attributes, so the layout
        // always starts collapsed and vertical, with a 300 ms animation.
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (orientation == HORIZONTAL) {
            setMeasuredDimension(Math.round(getMeasuredWidth() * expansion), getMeasuredHeight());
        } else {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
        }
    }

    public int getOrientation() {
        return orientation;
    }

    /** The axis it folds along: VERTICAL (the default) or HORIZONTAL. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    /**
     * The state asked for last, even while the animation to it is still running.
     */
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        if (this.expanded == expanded) {
            return;
        }
        this.expanded = expanded;
        float target = expanded ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!isLaidOut()) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        requestLayout();
    }
}
