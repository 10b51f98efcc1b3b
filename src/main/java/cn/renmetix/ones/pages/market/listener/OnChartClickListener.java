/*
 * Callback contract for single and double clicks on a chart.
 */
package cn.renmetix.ones.pages.market.listener;

public interface OnChartClickListener {
    void onSingleClick();

    void onDoubleClick();
}
