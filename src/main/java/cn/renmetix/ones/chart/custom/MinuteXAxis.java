package cn.renmetix.ones.chart.custom;

import cn.renmetix.ones.chart.data.MinuteXAxisBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分时图横轴: the x axis of the minute chart. count is the number of minute slots the axis spans
 * (the trading minutes of the sessions, or the points of a multi-day view) and labels are the
 * texts shown at slot indexes. Serializable, as the caches keep it in ACache.
 */
public class MinuteXAxis implements Serializable {

    private int count;
    /**
     * Starts empty rather than null, though setLabels can still store null.
     */
    private List<MinuteXAxisBean> labels = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MinuteXAxisBean> getLabels() {
        return labels;
    }

    public void setLabels(List<MinuteXAxisBean> labels) {
        // Keeps the given list itself, so later changes to it show here and in what the cache
        // writes.
        this.labels = labels;
    }
}
