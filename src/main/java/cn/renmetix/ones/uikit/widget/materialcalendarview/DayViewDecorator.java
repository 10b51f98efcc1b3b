package cn.renmetix.ones.uikit.widget.materialcalendarview;

/**
 * Changes how some days look: decorate is called for each day shown that shouldDecorate accepts.
 */
public interface DayViewDecorator {

    /**
     * Called for every day shown on each refresh.
     */
    boolean shouldDecorate(CalendarDay day);

    /**
     * Any changes made here are reset at the next refresh, which then calls the decorator again.
     */
    void decorate(DayViewFacade view);
}
