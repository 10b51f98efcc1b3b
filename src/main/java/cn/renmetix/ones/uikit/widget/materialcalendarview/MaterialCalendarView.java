/*
 * Builds a month calendar in code: a header row, a week-day row and six rows of seven day cells,
 * all made once in the constructor. The month field holds the first day of the month shown. The
 * arrows and the setters change state and then call refresh. refresh relabels every cell from
 * month, tags in-month cells with their CalendarDay, applies decorators in order, draws the
 * selection circle last and hides rows the month doesn't reach. A click reads the tapped cell's
 * tag, so only cells refresh filled do anything.
 */
package cn.renmetix.ones.uikit.widget.materialcalendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.materialcalendarview.format.TitleFormatter;

/**
 * Month calendar: a title with arrows to the previous and next month, the week days from Sunday
 * and a grid of the month's days. A tap selects a day, or clears it when already selected, and
 * tells the listener; decorators restyle the days they accept, and the selected day shows as a
 * filled circle.
 */
public class MaterialCalendarView extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF4D7BFE;
    /**
     * Sunday comes first, to match refresh's offset, which counts from Calendar.SUNDAY.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /** The days' and title's colour, the day or night one of the screen. */
    private final int textColor;
    private final TextView titleView;
    /**
     * The six day rows, kept so refresh can hide those the month doesn't reach.
     */
    private final List<LinearLayout> rows = new ArrayList<>();
    /**
     * All 42 day cells in row order, so index i is in row i / 7 and column i % 7.
     */
    private final List<TextView> cells = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    /** First day of the month shown. */
    private final Calendar month = Calendar.getInstance();
    /**
     * Null when no day is selected; it may lie outside the month shown.
     */
    private CalendarDay selected;
    private TitleFormatter titleFormatter = day ->
            new SimpleDateFormat("yyyy年M月", Locale.getDefault()).format(day.getDate());
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = ContextCompat.getColor(context, R.color.baseui_text_black_333333);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(arrow("‹", -1));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(textColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow("›", 1));
        // The header is child 0; setTileWidth skips it and treats every later child as a row of
        // tiles.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout weekRow = row();
        for (String weekDay : WEEK_DAYS) {
            TextView label = cell();
            label.setText(weekDay);
            label.setTextColor(0xFF999999);
            weekRow.addView(tile(label));
        }
        // Six rows cover the longest case: a 31-day month starting on a Saturday spans 6 + 31 = 37
        // cells.
        for (int r = 0; r < 6; r++) {
            LinearLayout row = row();
            rows.add(row);
            for (int c = 0; c < 7; c++) {
                TextView cell = cell();
                cell.setOnClickListener(this::onDayClick);
                cells.add(cell);
                row.addView(tile(cell));
            }
        }
        setTileWidth(dp(44));

        Calendar today = Calendar.getInstance();
        // Clearing first drops the time fields, so month is exactly the first at midnight.
        month.clear();
        month.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        refresh();
    }

    private TextView arrow(String text, int monthStep) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setTextColor(textColor);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        arrow.setGravity(Gravity.CENTER);
        arrow.setPadding(dp(16), 0, dp(16), 0);
        arrow.setOnClickListener(v -> {
            // Calendar.add rolls the year, so one step back from month 0 goes to month 11 of the
            // year before; the day stays 1.
            month.add(Calendar.MONTH, monthStep);
            refresh();
        });
        return arrow;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        // Rows are added in call order after the header, so the week row is child 1 and the day
        // rows follow.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        return row;
    }

    /** A day's place in a row, holding its square cell in the middle. */
    private FrameLayout tile(TextView cell) {
        FrameLayout tile = new FrameLayout(getContext());
        tile.addView(cell, new FrameLayout.LayoutParams(dp(36), dp(36), Gravity.CENTER));
        return tile;
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return cell;
    }

    /**
     * Width of a day in px; -1 (MATCH_PARENT) shares the calendar's width among the seven days.
     */
    public void setTileWidth(int tileWidth) {
        // The cells stay square, so their round backgrounds stay round.
        int side = tileWidth > 0 ? Math.min(dp(36), tileWidth) : dp(36);
        // Starting at 1 skips the header but includes the week row, so the labels line up with the
        // days.
        for (int i = 1; i < getChildCount(); i++) {
            LinearLayout row = (LinearLayout) getChildAt(i);
            for (int c = 0; c < row.getChildCount(); c++) {
                FrameLayout tile = (FrameLayout) row.getChildAt(c);
                // These are LinearLayout params, since each tile sits in a row LinearLayout.
                tile.setLayoutParams(tileWidth == LayoutParams.MATCH_PARENT
                        ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                        : new LayoutParams(tileWidth, LayoutParams.MATCH_PARENT));
                tile.getChildAt(0).setLayoutParams(new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
            }
        }
    }

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
        refresh();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        refresh();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the day of this date, or none with null, without telling the listener. */
    public void setSelectedDate(Date date) {
        // Passing null clears the selection.
        selected = date == null ? null : CalendarDay.from(date);
        refresh();
    }

    /** Shows the month of this date. */
    public void setCurrentDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        month.clear();
        month.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        refresh();
    }

    private void onDayClick(View cell) {
        CalendarDay day = (CalendarDay) cell.getTag();
        // Cells outside the month carry a null tag.
        if (day == null) {
            return;
        }
        // Tapping the selected day clears it, and the listener then gets that day with false.
        boolean select = !day.equals(selected);
        selected = select ? day : null;
        refresh();
        if (listener != null) {
            listener.onDateSelected(this, day, select);
        }
    }

    private void refresh() {
        titleView.setText(titleFormatter.format(CalendarDay.from(month)));
        // Counts the blank cells before the 1st: 0 when the month starts on a Sunday, 6 when it
        // starts on a Saturday.
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A clone, so setting the day below leaves month on the first.
        Calendar date = (Calendar) month.clone();
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = cells.get(i);
            // With offset 3, cell 0 gives day -2 (left blank) and cell 3 gives day 1.
            int dayOfMonth = i - offset + 1;
            // Cells are reused across months, so they are reset before the decorators run;
            // otherwise a colour set for an earlier month would stay.
            cell.setBackground(null);
            cell.setTextColor(textColor);
            if (dayOfMonth < 1 || dayOfMonth > days) {
                cell.setText(null);
                cell.setTag(null);
                cell.setClickable(false);
                continue;
            }
            date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            CalendarDay day = CalendarDay.from(date);
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(day);
            cell.setClickable(true);
            DayViewFacade facade = new DayViewFacade(cell);
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            // Drawn after the decorators, so the selection's circle and white text win over
            // theirs.
            if (day.equals(selected)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SELECTED_COLOR);
                cell.setBackground(circle);
                cell.setTextColor(0xFFFFFFFF);
            }
        }
        // A month that needs only five rows (or four) hides the rest.
        for (int r = 0; r < rows.size(); r++) {
            // A row shows only if its first cell falls on or before the last day. For example,
            // with offset 0 and 28 days, row 4 would start at day 29, so rows 4 and 5 hide.
            rows.get(r).setVisibility(r * 7 - offset + 1 <= days ? VISIBLE : GONE);
        }
    }

    private int dp(float value) {
        // Converts dp to whole pixels with the screen density, rounding to the nearest one.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
