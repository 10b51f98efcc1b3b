// Stand-in for MagicIndicator's PositionData (hackware1993 MagicIndicator), which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title view sits in the navigator, in the coordinates its indicator draws in.
 */
public class PositionData {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PositionData(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float centerX() {
        return (left + right) / 2f;
    }
}
