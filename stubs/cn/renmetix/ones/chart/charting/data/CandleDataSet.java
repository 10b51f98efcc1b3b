// Stand-in for the chart library's CandleDataSet (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/**
 * Candles: a body from open to close and a shadow from low to high. A close above the open
 * rises, below it falls, equal to it is neutral.
 */
public class CandleDataSet extends DataSet<CandleEntry> {

    private int shadowColor = Color.DKGRAY;
    private float shadowWidth = 1f;
    private boolean shadowColorSameAsCandle;
    private int increasingColor = Color.RED;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private int decreasingColor = Color.GREEN;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private int neutralColor = Color.GRAY;
    private float barSpace = 0.1f;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public float low(CandleEntry e) {
        return e.getLow();
    }

    @Override
    public float high(CandleEntry e) {
        return e.getHigh();
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    /**
     * In dp.
     */
    public void setShadowWidth(float width) {
        // Kept as given in this stub; the library converts it to pixels.
        shadowWidth = width;
    }

    public boolean getShadowColorSameAsCandle() {
        return shadowColorSameAsCandle;
    }

    /**
     * When set, each shadow takes its candle's colour instead of the shadow colour.
     */
    public void setShadowColorSameAsCandle(boolean same) {
        shadowColorSameAsCandle = same;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }

    public float getBarSpace() {
        return barSpace;
    }

    /**
     * The gap, in x units, left on each side of a candle body (of the 1 unit a candle has).
     */
    public void setBarSpace(float space) {
        // Kept as given in this stub; the library clamps it to 0 to 0.45.
        barSpace = space;
    }

    /**
     * Entries carry no icons in this stand-in, so there is nothing for this to turn on or off.
     */
    public void setDrawIcons(boolean enabled) {
    }
}
