/*
 * Highlights the cell of the current date: shouldDecorate matches each day against
 * CalendarDay.today(), and decorate gives that cell an outlined oval and text in the same colour.
 */
package cn.renmetix.ones.uikit.widget.materialcalendarview.decorators;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import cn.renmetix.ones.uikit.widget.materialcalendarview.CalendarDay;
import cn.renmetix.ones.uikit.widget.materialcalendarview.DayViewDecorator;
import cn.renmetix.ones.uikit.widget.materialcalendarview.DayViewFacade;

/**
 * Rings today in blue.
 */
public class TodayDecorator implements DayViewDecorator {

    private static final int COLOR = 0xFF4D7BFE;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        // The stroke is one density unit rounded to whole px, taken from the system display
        // metrics rather than the view's: 1px at density 1.0, 3px at 2.75.
        ring.setStroke(Math.round(Resources.getSystem().getDisplayMetrics().density), COLOR);
        view.setBackgroundDrawable(ring);
        view.setTextColor(COLOR);
    }
}
