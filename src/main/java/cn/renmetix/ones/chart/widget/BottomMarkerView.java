/*
 * Chart marker that shows a caller-supplied string in the view tv_marker_view. Callers store the
 * text and color first, and refreshContent then copies them into the TextView, ignoring the
 * highlighted entry.
 */
package cn.renmetix.ones.chart.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.renmetix.ones.chart.R;
import cn.renmetix.ones.chart.charting.components.MarkerView;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.highlight.Highlight;

/**
 * 底部标签显示视图
 */
public class BottomMarkerView extends MarkerView {

    public final TextView textView;
    public String text;
    public int color = Color.parseColor("#333333");

    public BottomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed in must contain tv_marker_view; otherwise textView stays null and
        // refreshContent throws.
        textView = findViewById(R.id.tv_marker_view);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        textView.setText(text);
        textView.setTextColor(color);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setData(String text) {
        this.text = text;
    }
}
