package cn.renmetix.ones.chart.data;

import java.io.Serializable;

/**
 * One label of the minute chart's x axis: its text (such as "9:00" or "11:30/13:30") and the
 * slot index it is drawn at.
 */
public class MinuteXAxisBean implements Serializable {

    /**
     * A slot position on the axis, counted in the same slots as MinuteXAxis.count.
     */
    private int index;
    private String label;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
