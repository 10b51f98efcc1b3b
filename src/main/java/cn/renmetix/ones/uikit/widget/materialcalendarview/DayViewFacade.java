/*
 * Lets a decorator change only a day cell's text colour and background; refresh resets both before
 * decorating and overrides them for the selected day.
 */
package cn.renmetix.ones.uikit.widget.materialcalendarview;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * What a decorator may change on a day's cell.
 */
public final class DayViewFacade {

    private final TextView cell;

    DayViewFacade(TextView cell) {
        this.cell = cell;
    }

    public void setTextColor(int color) {
        cell.setTextColor(color);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        cell.setBackground(drawable);
    }
}
