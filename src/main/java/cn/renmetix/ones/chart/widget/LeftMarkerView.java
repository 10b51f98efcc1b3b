/*
 * Chart marker that renders a stored float and a stored color, using a DecimalFormat that defaults
 * to two decimals. setData and setColor only record values and refreshContent applies them, so
 * both must be set before the marker is refreshed.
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
 * 左侧标签显示视图
 */
public class LeftMarkerView extends MarkerView {

    public final TextView textView;
    public final DecimalFormat format;
    public float value;
    public int color = Color.parseColor("#333333");

    public LeftMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The default pattern always shows two decimals, so 1.5f becomes "1.50" and 0 becomes
        // "0.00".
        format = new DecimalFormat("#0.00");
        textView = findViewById(R.id.tv_marker_view);
    }

    public LeftMarkerView(Context context, int layoutResource, DecimalFormat format) {
        super(context, layoutResource);
        // A caller-supplied format replaces the two-decimal default and is used exactly as given.
        this.format = format;
        textView = findViewById(R.id.tv_marker_view);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        textView.setText(format.format(value));
        textView.setTextColor(color);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setData(float value) {
        this.value = value;
    }
}
