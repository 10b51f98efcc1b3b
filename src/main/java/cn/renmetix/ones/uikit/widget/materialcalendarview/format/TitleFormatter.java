package cn.renmetix.ones.uikit.widget.materialcalendarview.format;

import androidx.annotation.NonNull;

import cn.renmetix.ones.uikit.widget.materialcalendarview.CalendarDay;

/**
 * Makes the calendar's title from the first day of the month shown.
 */
public interface TitleFormatter {

    /**
     * Called for each month shown; the result must not be null.
     */
    @NonNull
    CharSequence format(@NonNull CalendarDay day);
}
