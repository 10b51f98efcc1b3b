/*
 * Picks out weekend days by the Calendar day of week of each CalendarDay's date and greys their
 * text, leaving the other days as they are.
 */
package cn.renmetix.ones.uikit.widget.materialcalendarview.decorators;

import java.util.Calendar;

import cn.renmetix.ones.uikit.widget.materialcalendarview.CalendarDay;
import cn.renmetix.ones.uikit.widget.materialcalendarview.DayViewDecorator;
import cn.renmetix.ones.uikit.widget.materialcalendarview.DayViewFacade;

/**
 * Greys out Saturdays and Sundays, the days without trading.
 */
public class WeekendsDecorator implements DayViewDecorator {

    /**
     * One Calendar is shared by every check and overwritten by each, so one check must finish
     * before the next begins; it uses the default time zone.
     */
    private final Calendar calendar = Calendar.getInstance();

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        calendar.setTime(day.getDate());
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setTextColor(0xFFC5C5C5);
    }
}
