package cn.renmetix.ones.uikit.widget.materialcalendarview;

import androidx.annotation.NonNull;

/**
 * Told when a tap selects a day (selected true) or clears the selected one (selected false).
 */
public interface OnDateSelectedListener {

    /**
     * widget is the calendar that was tapped, so one listener can serve several calendars.
     */
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
