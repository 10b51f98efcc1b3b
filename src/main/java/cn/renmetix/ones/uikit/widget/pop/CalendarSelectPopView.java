/*
 * Full-screen popup where the user picks a start and an end date with two pickers, and the range
 * is reported to a listener. The two constructors that take a listener store the context, the
 * optional initial dates and the callback, then call initView. initView inflates the binding, sets
 * the window options and wires the buttons and the dim area. Confirm rejects a start after the end
 * and, while limitDuration is set, a span longer than queryDays; it shows a toast and keeps the
 * window open. Otherwise it sends type 0 with both dates as yyyyMMdd strings, while cancel sends
 * type -1 with null.
 */
package cn.renmetix.ones.uikit.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.renmetix.ones.lib.utils.TimeUtils;
import cn.renmetix.ones.lib.utils.ToastUtil;
import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.databinding.ViewCalendarSelectPopBinding;
import cn.renmetix.ones.uikit.utils.ResUtil;

/**
 * 日历多选弹窗
 */
public class CalendarSelectPopView extends PopupWindow {
    public Context context;
    public String startDate;
    public String endDate;
    /**
     * Largest allowed span, checked only while limitDuration is true; defaults to 90.
     */
    public int queryDays = 90;
    public boolean limitDuration = true;
    public OnPopItemClickListener itemClickListener;
    public ViewCalendarSelectPopBinding binding;

    public CalendarSelectPopView(Context context, String startDate, String endDate, OnPopItemClickListener itemClickListener) {
        super(context);
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;

        this.itemClickListener = itemClickListener;
        initView();
    }

    public CalendarSelectPopView(Context context, OnPopItemClickListener itemClickListener) {
        super(context);
        this.context = context;

        this.itemClickListener = itemClickListener;
        initView();
    }

    public CalendarSelectPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarSelectPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initView() {
        // Inflates with the stored context, so context must be assigned before this runs.
        binding = ViewCalendarSelectPopBinding.inflate(LayoutInflater.from(context));
        View view = binding.getRoot();
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        // A translucent colour fills the full-screen window behind the bottom panel and dims the
        // screen.
        setBackgroundDrawable(new ColorDrawable(0x60000000));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.CustomPopWindowStyle);

        // Initial dates are applied only when both are non-empty; otherwise the pickers keep their
        // own values.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            binding.startDatePicker.setDisplayValue(TimeUtils.getDateByString(startDate));
            binding.endDatePicker.setDisplayValue(TimeUtils.getDateByString(endDate));
        }

        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvSure.setOnClickListener(this::onConfirmClick);

        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top of the bottom panel in root coordinates: an up event above it counts as
                // a tap on the dimmed area and dismisses the popup. Every touch on the root is
                // consumed because the handler returns true.
                int height = binding.llBottom.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Setting a day count also turns limitDuration back on.
     */
    public void setmQueryDays(int queryDays) {
        this.limitDuration = true;
        this.queryDays = queryDays;
    }

    public void setLimitDuration(boolean limitDuration) {
        this.limitDuration = limitDuration;
    }

    private void onCancelClick(View view) {
        itemClickListener.onPopItemClick(-1, null);
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (binding.startDatePicker.getDisplayDate().after(
                (binding.endDatePicker.getDisplayDate()))) {
            ToastUtil.showToast(ResUtil.getString(R.string.query_wrong_select_date));
            return;
        }

        String startDate = binding.startDatePicker.getDisPlayDateStr("yyyyMMdd");
        String endDate = binding.endDatePicker.getDisPlayDateStr("yyyyMMdd");

        if (limitDuration) {
            // With queryDays 90, a result of exactly 90 passes and anything above 90 is rejected.
            double daysBetween = TimeUtils.getTimeDifference(startDate, endDate);
            if (daysBetween > queryDays) {
                ToastUtil.showToast(String.format("请选择%d天内进行查询", queryDays));
                return;
            }
        }

        // Index 0 holds the start date and index 1 the end date, both formatted as yyyyMMdd.
        itemClickListener.onPopItemClick(0, new String[]{startDate, endDate});
        dismiss();
    }

    public void show() {
        // Casts context to Activity, so the popup must be built with one, and shows it over the
        // content view, anchored at the bottom.
        Activity activity = (Activity) context;
        showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface OnPopItemClickListener {
        void onPopItemClick(int type, String[] date);
    }
}
