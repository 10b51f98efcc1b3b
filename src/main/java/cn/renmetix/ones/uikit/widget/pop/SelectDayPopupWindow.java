/*
 * Shows a full-screen, transparent popup with a list of labels from a string array resource and
 * reports which row the user picks. A tap on a row passes three things to the listener: the row
 * position, the minuteValues entry at that position and the label. It then marks that value as
 * selected and dismisses. selectedIndex is the state that the adapter, setSelectedMinute and
 * unSelect share, and each change calls notifyDataSetChanged so the list redraws its colours. A
 * click that reaches the root view also dismisses, and setMargin moves the bubble inside the
 * full-screen layout.
 */
package cn.renmetix.ones.uikit.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.renmetix.ones.uikit.R;

/**
 * 日周月分时选择
 */
public class SelectDayPopupWindow extends PopupWindow {
    public Context context;

    public View contentView;
    /**
     * 圆背景layout
     */
    public View bubbleLayout;

    public ListView minuteList;

    /**
     * 分时按健的值
     */
    public int[] minuteValues = new int[]{0, 12, 13, 14, 15};

    public OnMinuteSelectListener onMinuteSelectListener;

    /**
     * Position of the highlighted row in both minuteValues and the list; -1 means no row is
     * highlighted.
     */
    public int selectedIndex = -1;

    /**
     * 是否开市
     */
    public boolean tradingTime = true;

    public SelectDayPopupWindow(Activity context) {
        super(context);
        // Must be set before initView, which reads context to load the labels and inflate rows.
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.ppw_select_day, null);
        initView(contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A non-null background drawable with every channel zero, so nothing is drawn behind the
        // inflated layout.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

    }

    public final void initView(View view) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bubbleLayout = view.findViewById(R.id.bubbleLayout);


        minuteList = (ListView) view.findViewById(R.id.lvMinute);
        // Row positions line up with minuteValues: tapping row 1 reports 12 and selects index 1.
        final String[] values = context.getResources().getStringArray(R.array.Day);

        minuteList.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return values == null ? 0 : values.length;
            }

            @Override
            public Object getItem(int position) {
                return values[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_pop_minute, parent, false);
                TextView tvMinute = view.findViewById(R.id.tvMinute);
                // Only the row at selectedIndex gets the highlight colour; both branches set a
                // colour because every row is freshly inflated.
                if (position == selectedIndex) {
                    tvMinute.setTextColor(context.getResources().getColor(R.color.yellow_E2AC67));
                } else {
                    tvMinute.setTextColor(context.getResources().getColor(R.color.baseui_text_black_333333));
                }
                tvMinute.setText(values[position]);
                return view;
            }
        });
        minuteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The listener is optional and runs before the selection changes, so during the
                // callback selectedIndex still names the previous row.
                if (onMinuteSelectListener != null) {
                    onMinuteSelectListener.OnMinuteSelect(position, minuteValues[position], values[position]);
                }
                setSelectedMinute(minuteValues[position]);
                dismiss();
            }
        });

    }


    //-----------------------get/set--------------------


    public boolean isTradingTime() {
        return tradingTime;
    }

    public void setMargin(int x, int y) {
        // The cast requires bubbleLayout's parent to be a LinearLayout; only the left and top
        // margins come from the arguments, while right and bottom are reset to 0.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bubbleLayout.getLayoutParams();
        layoutParams.setMargins(x, y, 0, 0);
        bubbleLayout.setLayoutParams(layoutParams);
    }

    /**
     * set OnMinuteSelectListener
     */
    public void setOnMinuteSelectListener(OnMinuteSelectListener onMinuteSelectListener) {
        this.onMinuteSelectListener = onMinuteSelectListener;
    }

    /***
     * 设定分时选中
     * @param index
     */
    public void setSelectedMinute(int index) {
        // The argument is matched against minuteValues entries, not positions:
        // setSelectedMinute(14) finds it at i = 3 and sets selectedIndex to 3.
        int i = 0;
        for (; i < minuteValues.length; i++) {
            if (index == minuteValues[i]) {
                selectedIndex = i;
                break;
            }
        }
        // value not in the list: keep the current selection untouched
        if (i >= minuteValues.length) {
            return;
        }

        // Redraws the visible rows so the new selectedIndex takes its highlight colour.
        if (minuteList.getAdapter() != null) {
            ((BaseAdapter) minuteList.getAdapter()).notifyDataSetChanged();
        }

    }

    /**
     * 是否是开市时间
     * @param tradingTime
     */
    public void setTradingTime(boolean tradingTime) {
        this.tradingTime = tradingTime;
        if (minuteList.getAdapter() != null) {
            ((BaseAdapter) minuteList.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * 取消选择
     */
    public void unSelect() {
        // -1 matches no row position, so the next redraw shows every row in the normal colour.
        this.selectedIndex = -1;
        if (minuteList.getAdapter() != null) {
            ((BaseAdapter) minuteList.getAdapter()).notifyDataSetChanged();
        }
    }

    public interface OnMinuteSelectListener {
        /**
         * marketTime is the minuteValues entry for the tapped row and value is its label from the
         * string array.
         */
        void OnMinuteSelect(int position, int marketTime, String value);
    }
}
