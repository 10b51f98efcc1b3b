// Stand-in for the chart library's DataSet (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

import android.graphics.Color;

import cn.renmetix.ones.chart.charting.components.YAxis;
import cn.renmetix.ones.chart.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries in ascending x order, with the smallest and largest x and y among
 * them. The list passed in is kept, not copied.
 */
public class DataSet<E extends Entry> {

    protected final List<E> entries;
    private final String label;

    private int color = Color.GRAY;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private float highlightLineWidth = 0.5f;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private IValueFormatter valueFormatter;

    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public DataSet(List<E> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<E>();
        this.label = label;
        calcMinMax();
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void addEntry(E entry) {
        entries.add(entry);
        calcMinMax();
    }

    /**
     * Inserts the entry at the given list index; the caller keeps the x order ascending.
     */
    public void addEntry(E entry, int index) {
        entries.add(index, entry);
        calcMinMax();
    }

    public void removeEntry(int index) {
        entries.remove(index);
        calcMinMax();
    }

    /**
     * Recomputes the bounds after entries were changed in place.
     */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    public void calcMinMax() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (E e : entries) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, low(e));
            yMax = Math.max(yMax, high(e));
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    /**
     * The lowest and highest y of the entries with x in [fromX, toX], or null when there are none.
     */
    public float[] yRange(float fromX, float toX) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (E e : entries) {
            if (e.getX() >= fromX && e.getX() <= toX) {
                min = Math.min(min, low(e));
                max = Math.max(max, high(e));
            }
        }
        return min <= max ? new float[]{min, max} : null;
    }

    /**
     * The index of the entry whose x is nearest to x, or -1 when the set is empty.
     */
    public int getEntryIndex(float x) {
        int lo = 0;
        int hi = entries.size() - 1;
        if (hi < 0) {
            return -1;
        }
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (entries.get(mid).getX() < x) {
                lo = mid + 1;
            } else {
                hi = mid;
            }
        }
        if (lo > 0 && x - entries.get(lo - 1).getX() <= entries.get(lo).getX() - x) {
            return lo - 1;
        }
        return lo;
    }

    /**
     * The lowest value the entry covers on the y axis.
     */
    public float low(E e) {
        return e.getY();
    }

    /**
     * The highest value the entry covers on the y axis.
     */
    public float high(E e) {
        return e.getY();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    /**
     * The width, in dp, of the lines drawn through a highlighted entry.
     */
    public void setHighlightLineWidth(float width) {
        // Kept as given in this stub; the library converts it to pixels.
        highlightLineWidth = width;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public IValueFormatter getValueFormatter() {
        // Null until set in this stub; the library falls back to a default formatter.
        return valueFormatter;
    }

    /**
     * Formats the values drawn for this set (and a candle chart's max/min labels).
     */
    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
