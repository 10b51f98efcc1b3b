package cn.renmetix.ones.chart.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import cn.renmetix.ones.chart.charting.charts.LineChart;
import cn.renmetix.ones.chart.charting.components.YAxis;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.highlight.Highlight;
import cn.renmetix.ones.chart.data.MinutesData;
import cn.renmetix.ones.chart.widget.BottomMarkerView;
import cn.renmetix.ones.chart.widget.LeftMarkerView;
import cn.renmetix.ones.chart.widget.RightMarkerView;

import java.util.List;

/**
 * 分时线图: the intraday price line chart. For the highlighted minute it shows the price on the
 * left edge, the change in percent on the right edge (both at the price's height) and the time
 * under the chart.
 */
public class CLineChart extends LineChart {

    private LeftMarkerView leftMarker;
    private RightMarkerView rightMarker;
    private BottomMarkerView bottomMarker;
    private List<MinutesData> minutes;

    public CLineChart(Context context) {
        super(context);
    }

    public CLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The markers and the minutes they read (by the highlighted index; read when drawing, so
     * minutes added to the list later are covered). Any marker may be null.
     */
    public void setMarker(LeftMarkerView left, RightMarkerView right, BottomMarkerView bottom, List<MinutesData> minutes) {
        leftMarker = left;
        rightMarker = right;
        bottomMarker = bottom;
        this.minutes = minutes;
        postInvalidate();
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // Nothing is drawn until a point is highlighted and setMarker has supplied the minutes.
        if (highlighted == null || minutes == null) {
            return;
        }
        // Only the first highlight gets markers.
        Highlight h = highlighted[0];
        // An entry's x is its minute index, so rounding maps a highlight at 4.6 to minute 5.
        int index = Math.round(h.getX());
        // The highlight can outlive a shorter minutes list; an index past the end draws nothing
        // instead of throwing.
        if (index < 0 || index >= minutes.size()) {
            return;
        }
        MinutesData minute = minutes.get(index);
        // Markers sit at the minute's price, not at the touched height, so the left and right
        // markers share one y.
        Entry e = new Entry(h.getX(), minute.newPrice);
        float y = getPixelForY(minute.newPrice, YAxis.AxisDependency.LEFT);
        if (leftMarker != null) {
            leftMarker.setData(minute.newPrice);
            drawYMarker(canvas, leftMarker, e, h, y, false);
        }
        if (rightMarker != null) {
            rightMarker.setData(minute.per);
            drawYMarker(canvas, rightMarker, e, h, y, true);
        }
        if (bottomMarker != null) {
            bottomMarker.setData(minute.time);
            // The time marker follows the highlight's x pixel, below the chart.
            drawXMarker(canvas, bottomMarker, e, h, getPixelForX(h.getX()));
        }
    }
}
