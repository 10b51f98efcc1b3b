/*
 * Static helpers for the market charts: index line colours, minute formatting, conversion between
 * chart type codes and numbers, and user-tunable indicator parameters. The parameters live in
 * Integer fields that act as an in-process cache in front of an MMKV store; getters read the store
 * only while the field is null, and setters write both. queryMinuteXAxis sends a 9207 request on
 * the thread pool, and its socket listener parses the reply and stores a MinuteXAxis built by
 * buildMinuteXAxis in MarketCacheManager.
 */
package cn.renmetix.ones.pages.market.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import cn.renmetix.ones.chart.R;
import cn.renmetix.ones.chart.charting.charts.BarLineChartBase;
import cn.renmetix.ones.chart.custom.MinuteXAxis;
import cn.renmetix.ones.chart.data.MinuteXAxisBean;
import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.pages.market.manage.MarketCacheManager;
import cn.renmetix.ones.quotation.business.M9207Service;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.SocketManager;
import cn.renmetix.ones.quotation.socket.ThreadPoolManager;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.socket.bean.ResponseBean;
import cn.renmetix.ones.uitls.TransformManager;

import com.tencent.mmkv.MMKV;
import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class ChartUtil {

    /**
     * Fixed hex colours for the three index lines; unlike the Context overloads below they do not
     * read resources.
     */
    public static int getIndexColor1() {
        return Color.parseColor("#f39b39");
    }

    public static int getIndexColor2() {
        return Color.parseColor("#50b1f6");
    }

    public static int getIndexColor3() {
        return Color.parseColor("#c430f4");
    }

    /**
     * Resource-based colours for the same three lines, resolved through ContextCompat from the
     * chart module's colour resources.
     */
    public static int getIndexColor1(Context context) {
        return ContextCompat.getColor(context, R.color.market_index_line_1);
    }

    public static int getIndexColor2(Context context) {
        return ContextCompat.getColor(context, R.color.market_index_line_2);
    }

    public static int getIndexColor3(Context context) {
        return ContextCompat.getColor(context, R.color.market_index_line_3);
    }

    /**
     * Turns minutes since midnight into H:MM without wrapping hours, e.g. 545 gives 9:05 and 1440
     * gives 24:00; the minute part is zero-padded but the hour is not.
     */
    public static String formatMinuteTime(int minute) {
        int h = minute / 60;
        int m = minute % 60;

        return h + ":" + (m < 10 ? "0" + m : m);
    }

    /**
     * Socket completion callback for queryMinuteXAxis. Responses whose exchCode is not 9207 are
     * ignored, and a reply that does not parse as succeeded stores nothing; any exception is
     * printed and swallowed so it does not escape into the socket callback.
     */
    public static void onMinuteXAxisResponse(M9207Service m9207Service, ResponseBean responseBean) {
        try {
            if (responseBean.msgId.exchCode == 9207) {
                m9207Service.parseRspMsg(responseBean.payload);
                if (m9207Service.isRspSucceed()) {
                    MarketCacheManager.INSTANCE.saveMinuteXAxis(buildMinuteXAxis(m9207Service.response.hlm_24832));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends on the shared socket and prints instead of throwing, so a send failure inside a
     * thread-pool task only logs.
     */
    public static void sendRequest3(RequestBean requestBean) {
        try {
            SocketManager.getInstance().sendRequest(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the minute x-axis from a list of sessions holding m_nOpenTime and m_nCloseTime in
     * minutes. totalMins is the running sum of session lengths, so each label sits at the
     * cumulative minute where its session ends; the first session also gets a label at 0 with its
     * open time, and labels between sessions read close/nextOpen. E.g. sessions 540-690 and
     * 810-900: i=0 adds 0 "9:00" and 150 "11:30/13:30", i=1 adds 240 "15:00", count 240. An empty
     * list gives no labels and count 0.
     */
    public static MinuteXAxis buildMinuteXAxis(HashtableMsg hashtableMsg) {
        MinuteXAxis minuteXAxis = new MinuteXAxis();
        int size = hashtableMsg.size();
        int totalMins = 0;
        ArrayList<MinuteXAxisBean> labels = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Hashtable<String, String> hashtable = hashtableMsg.get(i);
            int openTime = MathUtil.convert2Int(hashtable.get("m_nOpenTime"));
            int closeTime = MathUtil.convert2Int(hashtable.get("m_nCloseTime"));
            MinuteXAxisBean minuteXAxisBean;
            totalMins = totalMins + (closeTime - openTime);
            if (i == 0) {
                minuteXAxisBean = new MinuteXAxisBean();
                minuteXAxisBean.setIndex(0);
                minuteXAxisBean.setLabel(formatMinuteTime(openTime));
                labels.add(minuteXAxisBean);
                // Join label when a second session follows; with a single session the else branch
                // labels just its close time.
                if (i + 1 < size) {
                    minuteXAxisBean = new MinuteXAxisBean();
                    minuteXAxisBean.setIndex(totalMins);
                    minuteXAxisBean.setLabel(formatMinuteTime(closeTime) + "/" + formatMinuteTime(MathUtil.convert2Int((String) hashtableMsg.get(i + 1).get("m_nOpenTime"))));
                    labels.add(minuteXAxisBean);
                } else {
                    minuteXAxisBean = new MinuteXAxisBean();
                    minuteXAxisBean.setIndex(totalMins);
                    minuteXAxisBean.setLabel(formatMinuteTime(closeTime));
                    labels.add(minuteXAxisBean);
                }
            } else if (i == size - 1) {
                minuteXAxisBean = new MinuteXAxisBean();
                minuteXAxisBean.setIndex(totalMins);
                minuteXAxisBean.setLabel(formatMinuteTime(closeTime));
                labels.add(minuteXAxisBean);
            } else {
                minuteXAxisBean = new MinuteXAxisBean();
                minuteXAxisBean.setIndex(totalMins);
                minuteXAxisBean.setLabel(formatMinuteTime(closeTime) + "/" + formatMinuteTime(MathUtil.convert2Int((String) hashtableMsg.get(i + 1).get("m_nOpenTime"))));
                labels.add(minuteXAxisBean);
            }
        }
        // A session closing at 24:00 followed by one opening at 0:00 would produce this midnight
        // join label, so it is dropped; its minutes still count toward totalMins.
        Iterator<MinuteXAxisBean> iterator = labels.iterator();
        while (iterator.hasNext()) {
            if ("24:00/0:00".equals(iterator.next().getLabel())) {
                iterator.remove();
            }
        }
        // Count is the total session minutes, not the number of labels.
        minuteXAxis.setCount(totalMins);
        minuteXAxis.setLabels(labels);
        return minuteXAxis;
    }

    /**
     * In-process cache of indicator parameters; null means no setter has run in this process, so
     * the matching getter falls back to the store.
     */
    public static Integer ma1Value;
    public static Integer ma2Value;
    public static Integer ma3Value;
    public static Integer bollTimeCycleValue;
    public static Integer bollWidthValue;
    public static Integer vol1Value;
    public static Integer vol2Value;
    public static Integer vol3Value;
    public static Integer macdShortCycleValue;
    public static Integer macdLongCycleValue;
    public static Integer macdCycleValue;
    public static Integer kdjRsvValue;
    public static Integer kdjKValue;
    public static Integer kdjDValue;
    public static Integer rsi1Value;
    public static Integer rsi2Value;
    public static Integer rsi3Value;

    /**
     * Persisted key-value store created when the class loads, so MMKV must be initialized before
     * ChartUtil is first used.
     */
    public static MMKV kvStore = MMKV.defaultMMKV();

    public static int getBOLLTimeCycle() {
        return getIndexParam(bollTimeCycleValue, "bollTimeCycle", 26);
    }

    public static int getBOLLWidth() {
        return getIndexParam(bollWidthValue, "bollWidth", 2);
    }

    /**
     * Maps a chart type code to its number; unknown codes and null fall through to 0, the same as
     * "1d", and no code yields 7, 10 or 11.
     */
    public static int getChartType(String chartTypeStr) {
        int chartType = 0;
        if ("1d".equals(chartTypeStr)) {
            chartType = 0;
        } else if ("5d".equals(chartTypeStr)) {
            chartType = 1;
        } else if ("d".equals(chartTypeStr)) {
            chartType = 2;
        } else if ("w".equals(chartTypeStr)) {
            chartType = 3;
        } else if ("mo".equals(chartTypeStr)) {
            chartType = 4;
        } else if ("1m".equals(chartTypeStr)) {
            chartType = 5;
        } else if ("5m".equals(chartTypeStr)) {
            chartType = 6;
        } else if ("30m".equals(chartTypeStr)) {
            chartType = 8;
        } else if ("1h".equals(chartTypeStr)) {
            chartType = 9;
        }

        return chartType;
    }

    /**
     * Inverse of getChartType; 0, 7, 10, 11 and any other unlisted number return "1d", so 8 ->
     * "30m" -> 8 round-trips but 7 comes back as 0.
     */
    public static String getChartTypeCode(int chartType) {
        String chartTypeCode = "1d";

        switch (chartType) {
            case 1:
                chartTypeCode = "5d";
                break;
            case 2:
                chartTypeCode = "d";
                break;
            case 3:
                chartTypeCode = "w";
                break;
            case 4:
                chartTypeCode = "mo";
                break;
            case 5:
                chartTypeCode = "1m";
                break;
            case 6:
                chartTypeCode = "5m";
                break;
            case 8:
                chartTypeCode = "30m";
                break;
            case 9:
                chartTypeCode = "1h";
                break;
            default:
                break;
        }

        return chartTypeCode;
    }

    /**
     * Returns the cached value once a setter has filled it; otherwise reads key from kvStore,
     * which yields defaultValue if the key was never written. The read is not written back into
     * the cache, so later calls read the store again.
     */
    public static int getIndexParam(Integer cacheValue, String key, int defaultValue) {
        return cacheValue == null ? kvStore.decodeInt(key, defaultValue) : cacheValue;
    }

    public static int getKDJD() {
        return getIndexParam(kdjDValue, "kdjD", 3);
    }

    public static int getKDJK() {
        return getIndexParam(kdjKValue, "kdjK", 3);
    }

    public static int getKDJRsv() {
        return getIndexParam(kdjRsvValue, "kdjRsv", 9);
    }

    public static int getMA1() {
        return getIndexParam(ma1Value, "ma1", 5);
    }

    public static int getMA2() {
        return getIndexParam(ma2Value, "ma2", 10);
    }

    public static int getMA3() {
        return getIndexParam(ma3Value, "ma3", 20);
    }

    public static int getMACDCycle() {
        return getIndexParam(macdCycleValue, "macdCycle", 9);
    }

    public static int getMACDLongCycle() {
        return getIndexParam(macdLongCycleValue, "macdLongCycle", 26);
    }

    public static int getMACDShortCycle() {
        return getIndexParam(macdShortCycleValue, "macdShortCycle", 12);
    }

    /**
     * Main and sub index types bypass the Integer cache and are read from the store on every call.
     */
    public static int getMainIndexType() {
        return kvStore.decodeInt("kLineMainIndexType", 1);
    }

    /**
     * Returns 1440 for status 0 or 1 when isInternationGoldOrForeignExchange is true, otherwise
     * 660 for status 0 and 550 for status 1; any other status gives 0.
     */
    public static int getMinuteTotalCount(String exchangeCode, int marketStatus) {
        if (TransformManager.isInternationGoldOrForeignExchange(exchangeCode)) {
            if (marketStatus == 0) {
                return 1440;
            } else if (marketStatus == 1) {
                return 1440;
            }
        } else {
            if (marketStatus == 0) {
                return 660;
            } else if (marketStatus == 1) {
                return 550;
            }
        }

        return 0;
    }

    public static int getRSI1() {
        return getIndexParam(rsi1Value, "rsi1", 6);
    }

    public static int getRSI2() {
        return getIndexParam(rsi2Value, "rsi2", 12);
    }

    public static int getRSI3() {
        return getIndexParam(rsi3Value, "rsi3", 24);
    }

    /**
     * Default 3; for exchanges matched by isInternationGoldOrForeignExchange a stored or default 3
     * becomes 4, while other stored values pass through.
     */
    public static int getSubIndexType(String exchangeId) {
        int type = kvStore.decodeInt("kLineSubIndexType", 3);
        return TransformManager.isInternationGoldOrForeignExchange(exchangeId) && (type == 3) ? 4 :  type ;
    }

    public static int getVOL1() {
        return getIndexParam(vol1Value, "vol1", 5);
    }

    public static int getVOL2() {
        return getIndexParam(vol2Value, "vol2", 10);
    }

    public static int getVOL3() {
        return getIndexParam(vol3Value, "vol3", 20);
    }

    /**
     * Compares the highest visible x with the chart's x maximum after both pass through
     * formatDecimal1, so the match is on the formatted strings rather than exact float equality.
     */
    public static boolean isLastKLineVisible(BarLineChartBase barLineChartBase) {
        return TransformManager.formatDecimal1(barLineChartBase.getHighestVisibleX())
                .equals(TransformManager.formatDecimal1(barLineChartBase.getXChartMax()));
    }

    /**
     * Types 5 through 11 inclusive, including 7, 10 and 11, which getChartType never produces.
     */
    public static boolean isMinuteKLine(int chartType) {
        return chartType == 5 ||
                chartType == 6 ||
                chartType == 7 ||
                chartType == 8 ||
                chartType == 9 ||
                chartType == 10 ||
                chartType == 11;
    }

    /**
     * Separate numbering from chart types: 0 and 12 through 15.
     */
    public static boolean isMinutesType(int timeShareType) {
        return timeShareType == 0
                || 12 == timeShareType
                || 13 == timeShareType
                || 14 == timeShareType
                || 15 == timeShareType;
    }

    /**
     * Registers the response listener before submitting the send, so a fast reply is not missed;
     * each call registers another listener bound to its own service instance.
     */
    public static void queryMinuteXAxis() {
        final M9207Service m9207Service = new M9207Service();
        m9207Service.setScreenId(500);

        SocketManager.getInstance().addOnCompletedListener(responseBean -> onMinuteXAxisResponse(m9207Service, responseBean));

        try {
            RequestBean requestBean = new RequestBean(
                    m9207Service.reqMsgToBytes(),
                    new MsgID(m9207Service.getExchCode(), m9207Service.getType()));

            // The socket write runs on the thread pool, not on the calling thread.
            ThreadPoolManager.getInstance().sumbit(() -> sendRequest3(requestBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each parameter setter updates the cache and then persists, so later getters skip the store
     * read and the value is still there after a restart.
     */
    public static void setBOLLTimeCycle(int value) {
        bollTimeCycleValue = value;
        kvStore.encode("bollTimeCycle", value);
    }

    public static void setBOLLWidth(int value) {
        bollWidthValue = value;
        kvStore.encode("bollWidth", value);
    }

    public static void setKDJD(int value) {
        kdjDValue = value;
        kvStore.encode("kdjD", value);
    }

    public static void setKDJK(int value) {
        kdjKValue = value;
        kvStore.encode("kdjK", value);
    }

    public static void setKDJRsv(int value) {
        kdjRsvValue = value;
        kvStore.encode("kdjRsv", value);
    }

    public static void setMA1(int value) {
        ma1Value = value;
        kvStore.encode("ma1", value);
    }

    public static void setMA2(int value) {
        ma2Value = value;
        kvStore.encode("ma2", value);
    }

    public static void setMA3(int value) {
        ma3Value = value;
        kvStore.encode("ma3", value);
    }

    public static void setMACDCycle(int value) {
        macdCycleValue = value;
        kvStore.encode("macdCycle", value);
    }

    public static void setMACDLongCycle(int value) {
        macdLongCycleValue = value;
        kvStore.encode("macdLongCycle", value);
    }

    public static void setMACDShortCycle(int value) {
        macdShortCycleValue = value;
        kvStore.encode("macdShortCycle", value);
    }

    /**
     * Type setters only persist, matching their uncached getters.
     */
    public static void setMainIndexType(int type) {
        kvStore.encode("kLineMainIndexType", type);
    }

    public static void setRSI1(int value) {
        rsi1Value = value;
        kvStore.encode("rsi1", value);
    }

    public static void setRSI2(int value) {
        rsi2Value = value;
        kvStore.encode("rsi2", value);
    }

    public static void setRSI3(int value) {
        rsi3Value = value;
        kvStore.encode("rsi3", value);
    }

    public static void setSubIndexType(int type) {
        kvStore.encode("kLineSubIndexType", type);
    }

    public static void setVOL1(int value) {
        vol1Value = value;
        kvStore.encode("vol1", value);
    }

    public static void setVOL2(int value) {
        vol2Value = value;
        kvStore.encode("vol2", value);
    }

    public static void setVOL3(int value) {
        vol3Value = value;
        kvStore.encode("vol3", value);
    }
}
