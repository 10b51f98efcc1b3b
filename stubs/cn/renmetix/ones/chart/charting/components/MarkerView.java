// Stand-in for the chart library's MarkerView (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.highlight.Highlight;

/**
 * A view a chart draws at a highlighted value, built from a layout. Subclasses fill it in
 * refreshContent; the chart then measures it at its wrapped size and draws it where it belongs.
 */
public abstract class MarkerView extends FrameLayout {

    /**
     * Where a marker tied to a y axis sits: outside the content area, in the axis's offset, or
     * just inside the content area's edge.
     */
    public enum YLeftMarkerPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private YLeftMarkerPosition yLeftMarkerPosition = YLeftMarkerPosition.OUTSIDE_CHART;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Fills the marker in for the highlighted entry before it is drawn.
     */
    public abstract void refreshContent(Entry e, Highlight highlight);

    public YLeftMarkerPosition getYLeftMarkerPosition() {
        return yLeftMarkerPosition;
    }

    public void setYLeftMarkerPosition(YLeftMarkerPosition position) {
        yLeftMarkerPosition = position;
    }

    /**
     * Measures and lays the marker out at its wrapped size; call after refreshContent.
     */
    public void measureContent() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Draws the measured marker with its top left corner at (left, top).
     */
    public void draw(Canvas canvas, float left, float top) {
        int count = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(count);
    }
}
