/*
 * Holds the request and response bodies for the 9201 quotation exchange and maps K-line period
 * codes to the parameters that request needs. The constructor sets message type 14001 and exchange
 * code 9201 and makes the inherited reqBody and rspBody the same objects as the public request and
 * response. Period codes 2–11 are resolved in two ways. getFrequencyKey together with
 * getFrequencyMap returns string tables looked up by name. getKLineParam fills a KLineParam
 * directly with the same periodNum and period values.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.lib.bean.KLineParam;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9201;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9201;

import java.util.HashMap;
import java.util.Map;

public class M9201Service extends ServiceBase {
    /**
     * Because the constructor points reqBody and rspBody at these objects, anything the base class
     * does with those fields acts on these.
     */
    public MobileReq9201 request = new MobileReq9201();
    public MobileRsp9201 response = new MobileRsp9201();

    public M9201Service() {
        reqBody = request;
        rspBody = response;
        msgType = 14001;
        exchCode = 9201;
    }

    @Override
    public void parseRspBody(byte[] xlsMsg) {
        super.parseRspBody(xlsMsg);
    }

    /**
     * Returns the getFrequencyMap key for a period code. The default label shares case 2, so any
     * unknown code (0, 1, 12 or a negative) yields "day", just as 2 does. Codes 5–11 give m1
     * through m240.
     */
    public final String getFrequencyKey(int frequency) {
        String key;
        switch (frequency) {
            default:
            case 2:
                key = "day";
                break;
            case 3:
                key = "week";
                break;
            case 4:
                key = "month";
                break;
            case 5:
                key = "m1";
                break;
            case 6:
                key = "m5";
                break;
            case 7:
                key = "m15";
                break;
            case 8:
                key = "m30";
                break;
            case 9:
                key = "m60";
                break;
            case 10:
                key = "m120";
                break;
            case 11:
                key = "m240";
                break;
        }
        return key;
    }
    /**
     * 获取K线周期参数（分页）
     */
    public Map<String, String> getFrequencyByPager(int kLine) {
        // getFrequencyKey only ever returns one of the ten keys put into getFrequencyMap, so this
        // lookup is never null. Example: kLine 7 → "m15" → periodNum "3", period "48", day "2000".
        String kLineKey = getFrequencyKey(kLine);
        return getFrequencyMap().get(kLineKey);
    }

    /**
     * 周期对应值
     */
    public Map<String, Map<String, String>> getFrequencyMap() {
        // A fresh set of maps is built on every call, so callers can change the returned tables
        // without affecting later calls; all values are strings that callers must parse.
        Map<String, Map<String, String>> map = new HashMap<>();

        // The periodNum and period values here repeat the cases in getKLineParam, so change both
        // together to keep the two lookups in step.
        Map<String, String> minute1Map = new HashMap<>();
        minute1Map.put("name", "1分钟线");
        minute1Map.put("periodNum", "1");
        minute1Map.put("period", "192");
        minute1Map.put("day", "1");

        Map<String, String> minute5Map = new HashMap<>();
        minute5Map.put("name", "5分钟线");
        minute5Map.put("periodNum", "1");
        minute5Map.put("period", "48");
        minute5Map.put("day", "1000");

        Map<String, String> minute15Map = new HashMap<>();
        minute15Map.put("name", "15分钟线");
        minute15Map.put("periodNum", "3");
        minute15Map.put("period", "48");
        minute15Map.put("day", "2000");

        Map<String, String> minute30Map = new HashMap<>();
        minute30Map.put("name", "30分钟线");
        minute30Map.put("periodNum", "6");
        minute30Map.put("period", "48");
        minute30Map.put("day", "4000");

        Map<String, String> minute60Map = new HashMap<>();
        minute60Map.put("name", "60分钟线");
        minute60Map.put("periodNum", "12");
        minute60Map.put("period", "48");
        minute60Map.put("day", "6000");

        Map<String, String> minute120Map = new HashMap<>();
        minute120Map.put("name", "120分钟线");
        minute120Map.put("periodNum", "24");
        minute120Map.put("period", "48");
        minute120Map.put("day", "12000");

        Map<String, String> minute240Map = new HashMap<>();
        minute240Map.put("name", "4小时");
        minute240Map.put("periodNum", "48");
        minute240Map.put("period", "48");
        minute240Map.put("day", "20000");

        Map<String, String> dayMap = new HashMap<>();
        dayMap.put("name", "日线");
        dayMap.put("periodNum", "1");
        dayMap.put("period", "16");
        dayMap.put("day", "500");

        Map<String, String> weekMap = new HashMap<>();
        weekMap.put("name", "周线");
        weekMap.put("periodNum", "7");
        weekMap.put("period", "16");
        weekMap.put("day", "3500");

        Map<String, String> monthMap = new HashMap<>();
        monthMap.put("name", "月线");
        monthMap.put("periodNum", "30");
        monthMap.put("period", "16");
        monthMap.put("day", "15000");

        // These keys must match the strings produced by getFrequencyKey; renaming either side
        // makes getFrequencyByPager return null.
        map.put("m1", minute1Map);
        map.put("m5", minute5Map);
        map.put("m15", minute15Map);
        map.put("m30", minute30Map);
        map.put("m60", minute60Map);
        map.put("m120", minute120Map);
        map.put("m240", minute240Map);
        map.put("day", dayMap);
        map.put("week", weekMap);
        map.put("month", monthMap);
        return map;
    }

    /**
     * Unlike getFrequencyKey, this switch has no default, so a code outside 2–11 returns a
     * KLineParam with periodNum and period as the class initializes them, not the day values.
     */
    public KLineParam getKLineParam(int kLine) {
        KLineParam kLineParam = new KLineParam();
        switch (kLine) {
            // Codes 5–11 are the minute periods: period is 192 for the 1-minute case and 48 for
            // the others. Codes 2–4 (day, week, month) use period 16 with periodNum 1, 7 and 30.
            case 5:
                kLineParam.periodNum = 1;
                kLineParam.period = 192;
                break;
            case 6:
                kLineParam.periodNum = 1;
                kLineParam.period = 48;
                break;
            case 7:
                kLineParam.periodNum = 3;
                kLineParam.period = 48;
                break;
            case 8:
                kLineParam.periodNum = 6;
                kLineParam.period = 48;
                break;
            case 9:
                kLineParam.periodNum = 12;
                kLineParam.period = 48;
                break;
            case 10:
                kLineParam.periodNum = 24;
                kLineParam.period = 48;
                break;
            case 11:
                kLineParam.periodNum = 48;
                kLineParam.period = 48;
                break;
            case 2:
                kLineParam.periodNum = 1;
                kLineParam.period = 16;
                break;
            case 3:
                kLineParam.periodNum = 7;
                kLineParam.period = 16;
                break;
            case 4:
                kLineParam.periodNum = 30;
                kLineParam.period = 16;
                break;
        }
        return kLineParam;
    }
}
