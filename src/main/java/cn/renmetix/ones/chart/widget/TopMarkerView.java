/*
 * Chart marker that shows a stored float with two decimals. setData records the value, and
 * refreshContent writes it into tv_marker_view regardless of the entry passed in.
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
 * 顶部标签显示视图
 */
public class TopMarkerView extends MarkerView {

    public final TextView textView;
    public final DecimalFormat format = new DecimalFormat("#0.00");
    public float value;
    public int color = Color.parseColor("#333333");

    public TopMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        textView = findViewById(R.id.tv_marker_view);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only the text is set here; the color field is never read in this class, so the text
        // keeps the color its layout gives it.
        textView.setText(format.format(value));
    }

    public void setData(float value) {
        this.value = value;
    }
}
