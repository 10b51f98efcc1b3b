// Stand-in for the chart library's LineChartRenderer (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import cn.renmetix.ones.chart.charting.charts.BarLineChartBase;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.data.LineData;
import cn.renmetix.ones.chart.charting.data.LineDataSet;
import cn.renmetix.ones.chart.charting.utils.Utils;

/**
 * Draws line data sets into a chart: the line, the fill below it and the circles on its points.
 * It remembers where the last point of the set it drew last ended up.
 */
public class LineChartRenderer {

    private final BarLineChartBase<?> chart;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path line = new Path();
    private final Path fill = new Path();
    private PointF lastPoint;

    public LineChartRenderer(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    /**
     * The pixel position of the last entry of the data set drawn most recently (each set's
     * OnLastPointDrawListener is called with it right after it is drawn); null before any.
     */
    public PointF getLastPoint() {
        return lastPoint;
    }

    public void drawData(Canvas canvas, LineData data) {
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        int from = Math.max(0, set.getEntryIndex(chart.getLowestVisibleX()) - 1);
        int to = Math.min(set.getEntryCount() - 1, set.getEntryIndex(chart.getHighestVisibleX()) + 1);
        line.reset();
        float firstX = 0f;
        float lastX = 0f;
        for (int i = from; i <= to; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = chart.getPixelForX(e.getX());
            float y = chart.getPixelForY(e.getY(), set.getAxisDependency());
            if (i == from) {
                line.moveTo(x, y);
                firstX = x;
            } else {
                line.lineTo(x, y);
            }
            lastX = x;
        }
        if (set.isDrawFilledEnabled() && to > from) {
            // The fill runs down to the content's bottom edge; the library fills to the line its
            // fill formatter gives.
            float bottom = chart.getViewPortHandler().contentBottom();
            fill.set(line);
            fill.lineTo(lastX, bottom);
            fill.lineTo(firstX, bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(Math.max(1f, Utils.convertDpToPixel(set.getLineWidth())));
        canvas.drawPath(line, paint);
        if (set.isDrawCirclesEnabled()) {
            // Fixed 4 dp radius, white half-size hole and the line's colour; the library takes
            // these from the set's circle settings.
            float radius = Utils.convertDpToPixel(4f);
            for (int i = from; i <= to; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = chart.getPixelForX(e.getX());
                float y = chart.getPixelForY(e.getY(), set.getAxisDependency());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, paint);
                }
            }
        }
        Entry last = set.getEntryForIndex(set.getEntryCount() - 1);
        lastPoint = new PointF(chart.getPixelForX(last.getX()), chart.getPixelForY(last.getY(), set.getAxisDependency()));
        if (set.getOnLastPointDrawListener() != null) {
            set.getOnLastPointDrawListener().onLastPointDraw(lastPoint);
        }
    }
}
