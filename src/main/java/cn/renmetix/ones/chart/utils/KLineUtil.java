package cn.renmetix.ones.chart.utils;

import cn.renmetix.ones.chart.charting.data.BarEntry;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.data.KLinesBean;
import cn.renmetix.ones.lib.bean.StockListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Technical indicators of the K-line bars: each one is written into every bar's fields and
 * returned as chart series, one entry per bar (x = bar index) from the first bar where it can be
 * computed. Where a bar has too few bars before it, the field gets -10000 and the series has no
 * entry.
 */
public class KLineUtil {

    /**
     * The field value of an indicator that cannot be computed for a bar.
     */
    private static final double NOT_COMPUTED = -10000;

    /**
     * Moving averages of the close over n1, n2 and n3 bars, into ma5, ma10 and ma20.
     */
    public static List<List<Entry>> convertMA(KLinesBean bean, int n1, int n2, int n3) {
        // Every indicator treats lower indexes as earlier bars, so the list must be in time order.
        List<StockListBean.StockBean> bars = bean.stockBeans;
        double[] close = closes(bars);
        double[] ma1 = average(close, n1);
        double[] ma2 = average(close, n2);
        double[] ma3 = average(close, n3);
        for (int i = 0; i < bars.size(); i++) {
            StockListBean.StockBean bar = bars.get(i);
            // Stored as ma5, ma10 and ma20 whatever n1, n2 and n3 are.
            bar.ma5 = (float) field(ma1[i]);
            bar.ma10 = (float) field(ma2[i]);
            bar.ma20 = (float) field(ma3[i]);
        }
        // Each series skips bars without a value but keeps x as the bar index; with n1 = 5 the
        // first entry is at x = 4.
        return Arrays.asList(entries(ma1), entries(ma2), entries(ma3));
    }

    /**
     * Moving averages of the volume over n1, n2 and n3 bars, into maBar5, maBar10 and maBar20.
     */
    public static List<List<Entry>> convertVOL(KLinesBean bean, int n1, int n2, int n3) {
        List<StockListBean.StockBean> bars = bean.stockBeans;
        double[] volume = new double[bars.size()];
        for (int i = 0; i < volume.length; i++) {
            volume[i] = bars.get(i).volume;
        }
        double[] ma1 = average(volume, n1);
        double[] ma2 = average(volume, n2);
        double[] ma3 = average(volume, n3);
        for (int i = 0; i < bars.size(); i++) {
            StockListBean.StockBean bar = bars.get(i);
            bar.maBar5 = field(ma1[i]);
            bar.maBar10 = field(ma2[i]);
            bar.maBar20 = field(ma3[i]);
        }
        return Arrays.asList(entries(ma1), entries(ma2), entries(ma3));
    }

    /**
     * Bollinger bands over n bars: MID is the moving average of the close, UPPER and LOWER are
     * MID plus and minus width times the (population) standard deviation of those closes.
     */
    public static List<List<Entry>> convertBOLL(KLinesBean bean, int n, int width) {
        List<StockListBean.StockBean> bars = bean.stockBeans;
        double[] close = closes(bars);
        double[] mid = average(close, n);
        double[] upper = new double[close.length];
        double[] lower = new double[close.length];
        for (int i = 0; i < close.length; i++) {
            // No mid means fewer than n bars, so the bands are left out as well.
            if (Double.isNaN(mid[i])) {
                upper[i] = Double.NaN;
                lower[i] = Double.NaN;
            } else {
                double squares = 0;
                // Deviation over the same n closes the mean used, divided by n. Closes 1, 2, 3
                // with n 3 and width 2: mid 2, deviation 0.816, upper 3.63, lower 0.37.
                for (int j = i - n + 1; j <= i; j++) {
                    squares += (close[j] - mid[i]) * (close[j] - mid[i]);
                }
                double deviation = Math.sqrt(squares / n);
                upper[i] = mid[i] + width * deviation;
                lower[i] = mid[i] - width * deviation;
            }
            StockListBean.StockBean bar = bars.get(i);
            bar.MID = field(mid[i]);
            bar.UPPER = field(upper[i]);
            bar.LOWER = field(lower[i]);
        }
        return Arrays.asList(entries(mid), entries(upper), entries(lower));
    }

    /**
     * MACD: DIFF is the EMA of the close over shortCycle bars less the one over longCycle bars,
     * DEA is the EMA of DIFF over signal bars, MACD is 2 * (DIFF - DEA). Each EMA starts from the
     * simple average of its first full period. The third series holds MACD as bars.
     */
    public static List<List<Entry>> convertMACD(KLinesBean bean, int shortCycle, int longCycle, int signal) {
        List<StockListBean.StockBean> bars = bean.stockBeans;
        double[] close = closes(bars);
        double[] fast = ema(close, shortCycle);
        double[] slow = ema(close, longCycle);
        double[] diff = new double[close.length];
        for (int i = 0; i < close.length; i++) {
            // NaN until the slow EMA starts. With 12, 26 and 9: DIFF from bar 25, DEA and MACD
            // from bar 33.
            diff[i] = fast[i] - slow[i];
        }
        double[] dea = ema(diff, signal);
        double[] macd = new double[close.length];
        List<Entry> macdBars = new ArrayList<>();
        for (int i = 0; i < close.length; i++) {
            // NaN carries through, so MACD exists only where DEA does.
            macd[i] = 2 * (diff[i] - dea[i]);
            if (!Double.isNaN(macd[i])) {
                // BarEntry so this series draws as bars; x is still the bar index.
                macdBars.add(new BarEntry(i, (float) macd[i], null));
            }
            StockListBean.StockBean bar = bars.get(i);
            bar.DIFF = field(diff[i]);
            bar.DEA = field(dea[i]);
            bar.MACD = field(macd[i]);
        }
        return Arrays.asList(entries(diff), entries(dea), macdBars);
    }

    /**
     * KDJ: RSV is where the close lies between the lowest low and the highest high of the last
     * rsvCycle bars, 0 to 100 (50 when they are equal); K and D are smoothed as
     * K = ((kCycle - 1) * previous K + RSV) / kCycle and D = ((dCycle - 1) * previous D + K) /
     * dCycle, both starting from 50; J = 3K - 2D.
     */
    public static List<List<Entry>> convertKDJ(KLinesBean bean, int rsvCycle, int kCycle, int dCycle) {
        List<StockListBean.StockBean> bars = bean.stockBeans;
        int size = bars.size();
        double[] k = new double[size];
        double[] d = new double[size];
        double[] j = new double[size];
        double lastK = 50;
        double lastD = 50;
        for (int i = 0; i < size; i++) {
            // rsvCycle of 0 or less leaves every bar uncomputed.
            if (rsvCycle <= 0 || i < rsvCycle - 1) {
                k[i] = Double.NaN;
                d[i] = Double.NaN;
                j[i] = Double.NaN;
            } else {
                // -Double.MAX_VALUE, not Double.MIN_VALUE, which is the smallest positive double.
                double high = -Double.MAX_VALUE;
                double low = Double.MAX_VALUE;
                for (int w = i - rsvCycle + 1; w <= i; w++) {
                    high = Math.max(high, bars.get(w).high);
                    low = Math.min(low, bars.get(w).low);
                }
                // A flat window gives 50 instead of dividing by zero. High 12, low 8, close 11
                // gives RSV 75; with cycles 3 from 50: K 58.33, D 52.78, J 69.44.
                double rsv = high == low ? 50 : (bars.get(i).close - low) / (high - low) * 100;
                // lastK and lastD carry across bars, so the first computed bar smooths from 50.
                lastK = ((kCycle - 1) * lastK + rsv) / kCycle;
                lastD = ((dCycle - 1) * lastD + lastK) / dCycle;
                k[i] = lastK;
                d[i] = lastD;
                j[i] = 3 * lastK - 2 * lastD;
            }
            StockListBean.StockBean bar = bars.get(i);
            bar.K = field(k[i]);
            bar.D = field(d[i]);
            bar.J = field(j[i]);
        }
        return Arrays.asList(entries(k), entries(d), entries(j));
    }

    /**
     * RSI over n1, n2 and n3 bars, into RSI1, RSI2 and RSI3 (see rsi).
     */
    public static List<List<Entry>> convertRSI(KLinesBean bean, int n1, int n2, int n3) {
        List<StockListBean.StockBean> bars = bean.stockBeans;
        double[] close = closes(bars);
        double[] rsi1 = rsi(close, n1);
        double[] rsi2 = rsi(close, n2);
        double[] rsi3 = rsi(close, n3);
        for (int i = 0; i < bars.size(); i++) {
            StockListBean.StockBean bar = bars.get(i);
            bar.RSI1 = field(rsi1[i]);
            bar.RSI2 = field(rsi2[i]);
            bar.RSI3 = field(rsi3[i]);
        }
        return Arrays.asList(entries(rsi1), entries(rsi2), entries(rsi3));
    }

    private static double[] closes(List<StockListBean.StockBean> bars) {
        double[] close = new double[bars.size()];
        for (int i = 0; i < close.length; i++) {
            close[i] = bars.get(i).close;
        }
        return close;
    }

    /**
     * The mean of each value and the n - 1 before it; NaN where there are fewer.
     */
    private static double[] average(double[] values, int n) {
        double[] out = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            // n of 0 or less gives all NaN rather than dividing by zero. Values 1, 2, 3, 4 with n
            // 3 give NaN, NaN, 2, 3.
            if (n <= 0 || i < n - 1) {
                out[i] = Double.NaN;
            } else {
                double sum = 0;
                for (int j = i - n + 1; j <= i; j++) {
                    sum += values[j];
                }
                out[i] = sum / n;
            }
        }
        return out;
    }

    /**
     * The exponential moving average over n values, smoothing 2 / (n + 1), of a series that may
     * start with NaN: it starts at the mean of the first n numbers and is NaN before that.
     */
    private static double[] ema(double[] values, int n) {
        double[] out = new double[values.length];
        Arrays.fill(out, Double.NaN);
        int start = 0;
        // Skipping leading NaN lets DEA be an EMA of DIFF, whose first values are NaN.
        while (start < values.length && Double.isNaN(values[start])) {
            start++;
        }
        int seed = start + n - 1;
        // seed is the index ending the first full period; with too few numbers every value stays
        // NaN.
        if (n <= 0 || seed >= values.length) {
            return out;
        }
        double sum = 0;
        for (int i = start; i <= seed; i++) {
            sum += values[i];
        }
        out[seed] = sum / n;
        // n 9 gives k 0.2: each value moves a fifth of the way toward the new one.
        double k = 2.0 / (n + 1);
        for (int i = seed + 1; i < values.length; i++) {
            out[i] = out[i - 1] + k * (values[i] - out[i - 1]);
        }
        return out;
    }

    /**
     * Wilder's RSI over n bars: the average gain and loss of the first n changes are their means,
     * later ones are smoothed as (previous * (n - 1) + this change) / n; RSI = 100 * gain / (gain +
     * loss), 50 when both are 0. The first value is at bar n (it needs n changes).
     */
    private static double[] rsi(double[] close, int n) {
        double[] out = new double[close.length];
        Arrays.fill(out, Double.NaN);
        // n changes need n + 1 closes; with n or fewer there is no value at all.
        if (n <= 0 || close.length <= n) {
            return out;
        }
        double gain = 0;
        double loss = 0;
        for (int i = 1; i <= n; i++) {
            // Closes 10, 11, 10, 12 with n 3: changes +1, -1, +2, gain 1, loss 1/3, RSI 75.
            double change = close[i] - close[i - 1];
            gain += Math.max(change, 0);
            loss += Math.max(-change, 0);
        }
        gain /= n;
        loss /= n;
        out[n] = rsiValue(gain, loss);
        for (int i = n + 1; i < close.length; i++) {
            double change = close[i] - close[i - 1];
            // Later averages keep (n - 1) / n of the previous one, so each value depends on every
            // change before it.
            gain = (gain * (n - 1) + Math.max(change, 0)) / n;
            loss = (loss * (n - 1) + Math.max(-change, 0)) / n;
            out[i] = rsiValue(gain, loss);
        }
        return out;
    }

    private static double rsiValue(double gain, double loss) {
        // All losses give 0 and all gains give 100. No change at all gives 50 instead of 0/0.
        return gain + loss == 0 ? 50 : 100 * gain / (gain + loss);
    }

    private static double field(double value) {
        // Fields hold -10000 for a missing value, while the series just leave it out.
        return Double.isNaN(value) ? NOT_COMPUTED : value;
    }

    private static List<Entry> entries(double[] values) {
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            if (!Double.isNaN(values[i])) {
                // x is the array index, the same as the bar index.
                list.add(new Entry(i, (float) values[i]));
            }
        }
        return list;
    }
}
