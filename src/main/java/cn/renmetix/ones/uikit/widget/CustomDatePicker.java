/*
 * Builds three NumberPicker wheels, each followed by its unit label, and keeps the day wheel's
 * maximum equal to the length of the month chosen on the other two. A change on the year or month
 * wheel, or a call to setDisplayValue, runs fitDays. getDisplayDate reads the three wheels back
 * into a Date in the default time zone, and getDisPlayDateStr formats that Date with the given
 * pattern.
 */
package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.renmetix.ones.uikit.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date picker of three wheels, year, month and day; it starts on today and keeps the day within
 * the chosen month.
 */
public class CustomDatePicker extends LinearLayout {

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public CustomDatePicker(Context context) {
        this(context, null);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addWheel(1970, 2100, "年");
        monthPicker = addWheel(1, 12, "月");
        dayPicker = addWheel(1, 31, "日");
        NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) -> fitDays();
        yearPicker.setOnValueChangedListener(fitDays);
        monthPicker.setOnValueChangedListener(fitDays);
        setDisplayValue(new Date());
    }

    private NumberPicker addWheel(int min, int max, String unit) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
        // values are chosen by scrolling rather than typing.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(getContext());
        label.setText(unit);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.baseui_text_black_333333));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int gap = Math.round(6 * getResources().getDisplayMetrics().density);
        label.setPadding(gap, 0, gap, 0);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return picker;
    }

    /** Caps the day wheel at the length of the chosen month. */
    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops today's time and day, so the date set is the first of the chosen
        // month and getActualMaximum returns that month's length, e.g. 29 for February 2024 and 28
        // for February 2023.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDisplayValue(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // Must run before the day is set, because the day wheel may still be capped by the
        // previous month: setting 30 while the maximum is 28 would not land on 30. The call is
        // needed here at all because a NumberPicker's value-change listener does not fire for
        // setValue.
        fitDays();
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The chosen day at midnight. */
    public Date getDisplayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return calendar.getTime();
    }

    public String getDisPlayDateStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(getDisplayDate());
    }
}
