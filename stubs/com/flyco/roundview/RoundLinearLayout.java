// Stand-in for FlycoRoundView's RoundLinearLayout (com.flyco.roundview:FlycoRoundView_Lib), which no registry serves.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The layouts use it as a linear layout with no rounded-background attributes, so it is the plain LinearLayout.
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
