// Stand-in for the chart library's OnChartGestureListener (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.listener;

import android.view.MotionEvent;

/**
 * Told about the gestures a chart handles. The event is null for the scrolling that goes on
 * after a fling.
 */
public interface OnChartGestureListener {

    void onChartSingleTapped(MotionEvent me);

    void onChartDoubleTapped(MotionEvent me);

    /**
     * The chart was pinched; scaleX and scaleY are this step's zoom factors.
     */
    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    /**
     * The chart was scrolled by dX, dY pixels.
     */
    void onChartTranslate(MotionEvent me, float dX, float dY);

    /**
     * The finger left the chart.
     */
    void onChartGestureEnd(MotionEvent me);
}
