/*
 * Chart marker that shows a stored float as a percentage in a stored color. refreshContent ignores
 * the entry and highlight and renders whatever setData last recorded.
 */
package cn.renmetix.ones.chart.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.renmetix.ones.chart.R;
import cn.renmetix.ones.chart.charting.components.MarkerView;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * 右侧标签显示视图
 */
public class RightMarkerView extends MarkerView {

    public final TextView textView;
    /**
     * The % suffix multiplies by 100 before formatting, so setData(0.25f) displays "25.00%".
     * Callers pass fractions, and before any setData the marker shows "0.00%".
     */
    public final DecimalFormat percentFormat = new DecimalFormat("#0.00%");
    public float value;
    public int color = Color.parseColor("#333333");

    public RightMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        textView = findViewById(R.id.tv_marker_view);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        textView.setText(percentFormat.format(value));
        textView.setTextColor(color);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setData(float value) {
        this.value = value;
    }
}
