/*
 * Full-screen popup with a month calendar that reports one picked date to a listener and then
 * closes. The constructor inflates the layout, and initView sets the month title format, adds the
 * weekend and today decorators and wires the clicks. Picking a day or tapping the back-to-today
 * view sends a Date. Tapping the empty area above or below the calendar only dismisses.
 * setSeleletedDate marks a date and moves the shown month to it.
 */
package cn.renmetix.ones.uikit.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import cn.renmetix.ones.lib.utils.TimeUtils;
import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.materialcalendarview.CalendarDay;
import cn.renmetix.ones.uikit.widget.materialcalendarview.MaterialCalendarView;
import cn.renmetix.ones.uikit.widget.materialcalendarview.OnDateSelectedListener;
import cn.renmetix.ones.uikit.widget.materialcalendarview.decorators.TodayDecorator;
import cn.renmetix.ones.uikit.widget.materialcalendarview.decorators.WeekendsDecorator;
import cn.renmetix.ones.uikit.widget.materialcalendarview.format.TitleFormatter;

import java.util.Date;

public class SelectCalendarPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }

    public View contentView;
    public Context context;

    public String titleFormat = "yyyy年M月";
    public MaterialCalendarView calendarView;
    public View todayView;
    public View emptyTopView;
    public View emptyBottomView;
    /**
     * Optional; with no listener set, picks and the today view still dismiss the popup.
     */
    public OnDateSelectListener listener;

    public SelectCalendarPopupWindow(Activity context) {
        super(context);
        this.context = context;
        // Inflated with a null parent, so the window's own width and height settings decide its
        // size.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.ppw_select_calendar, null);
        initView(contentView);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public final void initView(View root) {
        calendarView = root.findViewById(R.id.materialCalendarView);
        todayView = root.findViewById(R.id.tvBackToToday);
        emptyTopView = root.findViewById(R.id.layoutEmptyTop);
        emptyBottomView = root.findViewById(R.id.layoutEmptyBottom);

        calendarView.setTileWidth(-1);
        calendarView.setTitleFormatter(new TitleFormatter() {
            @NonNull
            @Override
            public CharSequence format(@NonNull CalendarDay day) {
                // Month titles are built by TimeUtils from the shown day's date with a
                // year-and-month pattern.
                return TimeUtils.getDateString(day.getDate(), "yyyy年M月");
            }
        });

        emptyTopView.setOnClickListener(this);
        emptyBottomView.setOnClickListener(this);
        todayView.setOnClickListener(this);

        // 周六日状态
        calendarView.addDecorator(new WeekendsDecorator());
        calendarView.addDecorator(new TodayDecorator());

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                if (listener != null) {
                    listener.onDateSelected(date.getDate());
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Separate checks on the id; any one view matches at most one branch.
        if (v.getId() == R.id.layoutEmptyTop || v.getId() == R.id.layoutEmptyBottom) {
            dismiss();
        }
        if (v.getId() == R.id.tvBackToToday) {
            if (listener != null) {
                // Sends the current date and time without changing the calendar's selection.
                listener.onDateSelected(new Date());
            }
            dismiss();
        }
    }

    public void setSeleletedDate(Date date) {
        // Selection and shown month are set separately, so the calendar also pages to the month of
        // the date.
        calendarView.setSelectedDate(date);
        calendarView.setCurrentDate(date);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

}
