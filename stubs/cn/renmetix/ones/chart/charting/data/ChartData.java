// Stand-in for the chart library's ChartData (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

import cn.renmetix.ones.chart.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets a chart draws, and their joint bounds.
 */
public abstract class ChartData<S extends DataSet<? extends Entry>> {

    protected final List<S> dataSets = new ArrayList<>();

    public List<S> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public S getDataSetByIndex(int index) {
        // An index out of range throws in this stub; the library returns null.
        return dataSets.get(index);
    }

    public void addDataSet(S set) {
        dataSets.add(set);
    }

    public int getEntryCount() {
        int count = 0;
        for (S set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setDrawValues(boolean enabled) {
        for (S set : dataSets) {
            set.setDrawValues(enabled);
        }
    }

    /**
     * Recomputes every set's bounds after entries were changed in place.
     */
    public void notifyDataChanged() {
        for (S set : dataSets) {
            set.calcMinMax();
        }
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (S set : dataSets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getXMin());
            }
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (S set : dataSets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getXMax());
            }
        }
        return max;
    }

    /**
     * The lowest and highest y of the sets that follow the given axis, over entries with x in
     * [fromX, toX]; null when there are none.
     */
    public float[] yRange(YAxis.AxisDependency axis, float fromX, float toX) {
        float[] range = null;
        for (S set : dataSets) {
            if (set.getAxisDependency() != axis) {
                continue;
            }
            float[] r = set.yRange(fromX, toX);
            if (r != null) {
                range = range == null ? r : new float[]{Math.min(range[0], r[0]), Math.max(range[1], r[1])};
            }
        }
        return range;
    }
}
