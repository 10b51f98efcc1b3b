// Stand-in for FlycoRoundView's RoundFrameLayout (com.flyco.roundview:FlycoRoundView_Lib), which no registry serves.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layouts use it as a frame layout with no rounded-background attributes, so it is the plain FrameLayout.
 */
public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
