/*
 * Turns quote-socket responses into intraday chart data for one contract. Current-session batches
 * arrive through OnCompleted and go to onMinuteResponse, which parses them into MinutesData rows.
 * buildMinuteChart colours and scales those rows, appends them to the shared minutes list and
 * hands a KLinesBean to the listener. Prior-day pages arrive through onDayResponse and fill four
 * slots; sortListForMinutesBefore orders them by date, and parseBefore prepends them to minutes
 * for a combined chart. init must run before startRefresh, because the contract code, data type
 * and screenId it sets are used to build and route every request.
 */
package cn.renmetix.ones.pages.trade.futures.widget;

import cn.renmetix.ones.chart.data.BarBean;
import cn.renmetix.ones.chart.data.KLinesBean;
import cn.renmetix.ones.chart.data.MinutesData;
import cn.renmetix.ones.lib.utils.CollectionUtil;
import cn.renmetix.ones.lib.utils.LogUtil;
import cn.renmetix.ones.pages.market.helper.RxTimer;
import cn.renmetix.ones.pages.market.manage.MarketCacheManager;
import cn.renmetix.ones.pages.market.util.MarketUtil;
import cn.renmetix.ones.quotation.business.M9202Service;
import cn.renmetix.ones.quotation.business.M9214Service;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.SocketManager;
import cn.renmetix.ones.quotation.socket.ThreadPoolManager;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.socket.bean.ResponseBean;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

public class FuturesMinuteParser {
    public M9202Service minuteService;
    public M9214Service dayService;
    public RspSucceededListener listener;
    /**
     * Cap on the combined size of stored points plus a new batch, enforced only in
     * onMinuteResponse when points are already stored.
     */
    public int maxRecords;
    public OnCompleted completedListener;
    public RxTimer rxTimer;
    public String contractCode;
    public float baseValue;
    public float maxValue;
    public float minValue;
    public float maxDiff;
    public float lastPrice;
    /**
     * Largest absolute price distance from the base seen so far, which sets the symmetric chart
     * range. It accumulates across buildMinuteChart calls and is reset only by request_9202 with
     * index 0 or by setPerMaxMin.
     */
    public float perMaxMin;
    /**
     * Largest volume seen, shared by buildMinuteChart and parseBefore and reset only by
     * request_9202 with index 0.
     */
    public float maxVolume = 0;
    public int riseColor;
    public int fallColor;
    public int flatColor;
    public boolean firstPage = true;
    /**
     * Pending request, rebuilt by buildMinuteRequest after each accepted batch and resent by the
     * scheduled task.
     */
    public RequestBean request;
    /**
     * Tag placed on minute requests; completed() accepts minute responses only when they carry
     * this same value.
     */
    public int screenId;
    /**
     * Current-session points in arrival order; the last element is the resume point for the next
     * request.
     */
    public ArrayList minutes;
    /**
     * Four slots for prior-day pages, filled in order of arrival by onDayResponse.
     */
    public ArrayList dayListOne;
    public ArrayList dayListTwo;
    public ArrayList dayListThree;
    public ArrayList dayListFour;
    public int dataType;
    public ScheduledFuture scheduledTask;
    /**
     * Dates already handled by onDayResponse, so a repeated page for the same date is ignored.
     */
    public final HashSet loadedDates;

    /**
     * The three colour values are assigned to each row for a rise, a fall or an unchanged price.
     */
    public FuturesMinuteParser(int up, int down, int flat) {
        this.riseColor = up;
        this.fallColor = down;
        this.flatColor = flat;

        minuteService = new M9202Service();
        dayService = new M9214Service();
        minutes = new ArrayList<>();
        dayListOne = new ArrayList();
        dayListTwo = new ArrayList();
        dayListThree = new ArrayList();
        dayListFour = new ArrayList();
        loadedDates = new HashSet();
    }

    public void exception(String error) {
        LogUtil.d("报错:" + error);
    }

    /**
     * Yields the begin position for the next request, for example 240 when 241 points are stored.
     * The server then resends that last point, and onMinuteResponse replaces it.
     */
    public final int getLastIndex() {
        return CollectionUtil.isEmpty(minutes) ? 0 : minutes.size() - 1;
    }

    public float getBaseValue() {
        return baseValue;
    }

    public float getLastPrice() {
        return lastPrice;
    }

    public float getPermaxmin() {
        return perMaxMin;
    }

    /**
     * Mutates the given rows in place and appends them to minutes. Volume colour compares each row
     * with the previous row of the batch; the first row is compared with the last stored point, or
     * with the base when nothing is stored yet, so bars stay continuous across batches. Price and
     * average colours always compare with the base.
     */
    public final synchronized KLinesBean buildMinuteChart(ArrayList list, float baseValue, boolean isBefore) {
        this.baseValue = baseValue;
        KLinesBean kLinesBean = new KLinesBean();
        ArrayList<MinutesData> minutesDatas = new ArrayList<>();
        ArrayList<BarBean> barDatas = new ArrayList<>();
        MinutesData minutesData;
        float price;
        float cha;

        int size = list.size();
        for (int i = 0; i < size; i++) {
            minutesData = (MinutesData) list.get(i);
            if (i != 0) {
                // minutesDatas mirrors list up to i - 1, so this reads the previous row of the
                // same batch.
                if (minutesData.newPrice > minutesDatas.get(i - 1).newPrice) {
                    minutesData.volColor = riseColor;
                } else if (minutesData.newPrice == minutesDatas.get(i - 1).newPrice) {
                    minutesData.volColor = flatColor;
                } else {
                    minutesData.volColor = fallColor;
                }
            } else {
                if (minutes.size() == 0) {
                    if (minutesData.newPrice > baseValue) {
                        minutesData.volColor = riseColor;
                    } else if (minutesData.newPrice == baseValue) {
                        minutesData.volColor = flatColor;
                    } else {
                        minutesData.volColor = fallColor;
                    }
                } else {
                    if (minutesData.newPrice > ((MinutesData) minutes.get(minutes.size() - 1)).newPrice) {
                        minutesData.volColor = riseColor;
                    } else if (minutesData.newPrice == ((MinutesData) minutes.get(minutes.size() - 1)).newPrice) {
                        minutesData.volColor = flatColor;
                    } else {
                        minutesData.volColor = fallColor;
                    }
                }
            }

            // 设置价格颜色
            if (minutesData.newPrice > baseValue) {
                minutesData.dealColor = riseColor;
            } else if (minutesData.newPrice == baseValue) {
                minutesData.dealColor = flatColor;
            } else {
                minutesData.dealColor = fallColor;
            }
            if (minutesData.avgPrice > baseValue) {
                minutesData.avgColor = riseColor;
            } else if (minutesData.avgPrice == baseValue) {
                minutesData.avgColor = flatColor;
            } else {
                minutesData.avgColor = fallColor;
            }

            price = minutesData.newPrice;
            cha = price - baseValue;
            minutesData.cha = cha;
            // Example: price 3030 on base 3000 gives cha 30 and per 0.01.
            minutesData.per = cha / baseValue;

            // Zero prices are left out so they do not stretch the range down to zero.
            if (price > 0 && Math.abs(price - baseValue) > perMaxMin) {
                perMaxMin = (float) Math.abs(price - baseValue);
            }
            // 最大成交量
            maxVolume = Math.max(minutesData.volume, maxVolume);

            BarBean itemBarData = new BarBean();
            itemBarData.volume = minutesData.volume;
            barDatas.add(itemBarData);
            minutesDatas.add(minutesData);
        }
        // Positive max and min values from setMaxMinValue can only widen the range, never narrow
        // it.
        if (maxValue > 0) {
            float maxDiff = Math.abs(this.maxValue - baseValue);
            this.maxDiff = maxDiff;
            if (maxDiff > perMaxMin) {
                perMaxMin = maxDiff;
            }
        }
        if (minValue > 0) {
            float minDiff = Math.abs(this.minValue - baseValue);
            this.maxDiff = minDiff;
            if (minDiff > perMaxMin) {
                perMaxMin = minDiff;
            }
        }
        // Fallback when every price equals the base: base 3000 gives a half-range of 60, an axis
        // from 2940 to 3060 and permaxmin 0.02.
        if (perMaxMin == 0) {
            perMaxMin = 0.02f * baseValue;
        }

        kLinesBean.minutesDatas = minutesDatas;
        kLinesBean.minutes.volMax = maxVolume;
        kLinesBean.minutes.baseLineValue = baseValue;
        kLinesBean.minutes.permaxmin = (perMaxMin / baseValue);
        kLinesBean.minutes.max = baseValue + perMaxMin;
        kLinesBean.minutes.min = baseValue - perMaxMin;
        kLinesBean.barDatas = barDatas;

        // Appended only after colouring, so the first-row comparison above still sees the previous
        // batch's last point.
        minutes.addAll(list);

        if (listener != null) {
            listener.rspSucceeded_9202(kLinesBean, isBefore);
        }
        // Only live batches of data types outside 12 to 15 are written to the cache; batches from
        // initData are not.
        if (!isBefore && dataType != 12
                && dataType != 13 && dataType != 14
                && dataType != 15) {
            MarketCacheManager.INSTANCE.setMinutesData(contractCode, dataType, minutes);
        }

        return kLinesBean;
    }

    /**
     * The screen id is derived from the code, the value 600 and the data type, and it must match
     * responses in completed().
     */
    public void init(String code, int dataType, int maxRecords) {
        this.contractCode = code;
        this.dataType = dataType;
        this.screenId = MarketUtil.getMinuteScreenId(code, 600, dataType);
        this.maxRecords = maxRecords;
    }

    /**
     * Uses the base carried by the last row and passes isBefore as true, so the rows are appended
     * but not cached. An empty list throws here.
     */
    public void initData(ArrayList<MinutesData> list) {
        MinutesData minutesData = list.get(list.size() - 1);
        buildMinuteChart(list, minutesData.baseValue, true);
    }

    /**
     * Negative totals are clamped to 0. Every row takes the last settle of the current response as
     * its base. Unparsable numbers throw to the caller, which is caught in onMinuteResponse.
     */
    public final ArrayList parseMinuteMsg(HashtableMsg msg) {
        ArrayList<MinutesData> minutesDatas = new ArrayList<>();
        if (msg != null) {
            int msgLenNominute = msg.size();
            float minChen;

            LogUtil.d("9202请求返回的个数为:" + msgLenNominute);
            for (int i = 0; i < msgLenNominute; i++) {
                minChen = Float.parseFloat((String) msg.get(i).get("m_lTotal"));
                MinutesData minutesData = new MinutesData((String) msg.get(i).get("m_lTime"),
                        Float.parseFloat((String) msg.get(i).get("m_lNewPrice")),
                        Float.parseFloat((String) msg.get(i).get("m_lAvgPrice")),
                        minChen < 0 ? 0 : minChen, (float) minuteService.response.lastSettle);
                minutesDatas.add(minutesData);
            }
        }
        return minutesDatas;
    }

    /**
     * A non-positive price or average is carried forward from the previous row, and the first row
     * falls back to settle. For example, prices 0, 0, 3010 with settle 3000 become 3000, 3000,
     * 3010. Each row is stamped with the page date for sorting.
     */
    public final ArrayList parseDayMsg(HashtableMsg msg, int date, float settle) {
        ArrayList<MinutesData> minutesDatas = new ArrayList<>();
        if (msg != null) {
            int minuteSize_day = msg.size();
            float minPrice;
            float avePrice;
            float minChen;
            Hashtable<String, String> minuteHashTable;
            for (int i = 0; i < minuteSize_day; i++) {
                minuteHashTable = msg.get(i);
                minChen = Float.parseFloat(minuteHashTable.get("m_lTotal"));
                String time = minuteHashTable.get("m_lTime");
                minPrice = Float.parseFloat(minuteHashTable.get("m_lNewPrice"));
                avePrice = Float.parseFloat(minuteHashTable.get("m_lAvgPrice"));

                if (minPrice <= 0) {
                    if (i == 0) {
                        minPrice = settle;
                    } else {
                        minPrice = minutesDatas.get(i - 1).newPrice;
                    }
                }
                if (avePrice <= 0) {
                    if (i == 0) {
                        avePrice = settle;
                    } else {
                        avePrice = minutesDatas.get(i - 1).avgPrice;
                    }
                }
                MinutesData minutesData = new MinutesData(time, minPrice, avePrice, minChen < 0 ? 0 : minChen, (float) dayService.rsp.lastSettle);
                minutesData.date = String.valueOf(date);
                minutesDatas.add(minutesData);
            }
        }
        return minutesDatas;
    }


    /**
     * Responses are dropped while the pending request is for another contract, which guards
     * against late replies after a code switch.
     */
    public final synchronized void onMinuteResponse(byte[] data) {
        if (minuteService.request.m_cCode.equals(contractCode)) {
            try {
                // 解析分时
                minuteService.parseRspMsg(data);
                // On the first batch the rows are taken as they are; after that, the batch must
                // overlap by one point.
                if (minuteService.isRspSucceed() && minuteService.response.m_nHisLen > 0) {
                    HashtableMsg msg = minuteService.response.hlm_result;
                    if (CollectionUtil.isEmpty(minutes)) {
                        ArrayList dataBeforeMinute = parseMinuteMsg(msg);
                        buildMinuteChart(dataBeforeMinute, (float) minuteService.response.lastSettle, false);
                        buildMinuteRequest(contractCode, getLastIndex());
                    } else {
                        // 返回数据首条时间与本地最后一条相同时替换最后一条，否则不处理
                        String firstTime = (String) msg.get(0).get("m_lTime");
                        // Because requests begin at getLastIndex, a valid batch starts with the
                        // stored last point. That point is replaced with its fresher copy, and a
                        // batch that does not line up is discarded.
                        MinutesData last = (MinutesData) minutes.get(minutes.size() - 1);
                        if (last.time.equals(firstTime)) {
                            minutes.remove(minutes.size() - 1);
                        } else {
                            return;
                        }
                        ArrayList dataBeforeMinute = parseMinuteMsg(msg);
                        // 超出最大条数时从末尾删除多余数据
                        if (dataBeforeMinute.size() + minutes.size() > maxRecords) {
                            int size = Math.min(minutes.size() + dataBeforeMinute.size() - maxRecords, dataBeforeMinute.size() - 1);
                            int minuteSizeOne = dataBeforeMinute.size() - 1;
                            for (int k = 0; k < size; k++) {
                                dataBeforeMinute.remove(minuteSizeOne);
                                minuteSizeOne--;
                            }
                        }
                        buildMinuteChart(dataBeforeMinute, (float) minuteService.response.lastSettle, false);
                        // Rebuilding here moves the next scheduled send to the new last index.
                        buildMinuteRequest(contractCode, getLastIndex());
                    }
                }
            } catch (Exception e) {
                exception(e.getMessage());
            }
        }
    }

    /**
     * The response is parsed before the contract check, because the code to compare comes from the
     * parsed response.
     */
    public final synchronized void onDayResponse(byte[] data) {
        try {
            ArrayList dataBeforeMinute;
            dayService.parseRspMsg(data);
            if (dayService.rsp.m_cCode.equals(contractCode)) {
                HashtableMsg msg_day = dayService.rsp.hlm_result;
                int date = dayService.rsp.date;
                if (loadedDates.contains(date)) {
                    return;
                }
                // The date is marked as loaded before parsing, so a page that parses to an empty
                // list leaves its slot empty and is not retried through this path.
                loadedDates.add(date);
                dataBeforeMinute = parseDayMsg(msg_day, date, (float) dayService.rsp.lastSettle);
                // A page is stored only in the first empty slot; once all four are full, later new
                // dates are parsed but not stored.
                if (dayListOne.isEmpty()) {
                    dayListOne = dataBeforeMinute;
                } else if (dayListTwo.isEmpty()) {
                    dayListTwo = dataBeforeMinute;
                } else if (dayListThree.isEmpty()) {
                    dayListThree = dataBeforeMinute;
                } else if (dayListFour.isEmpty()) {
                    dayListFour = dataBeforeMinute;
                }
                // The merge waits until four distinct dates have arrived, whatever order they come
                // in.
                if (!dayListOne.isEmpty() && !dayListTwo.isEmpty() && !dayListThree.isEmpty() && !dayListFour.isEmpty()) {
                    ArrayList sortedList = sortListForMinutesBefore(dayListOne, dayListTwo, dayListThree, dayListFour);
                    parseBefore(sortedList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends whatever request holds when the timer fires, so a rebuild in between changes the next
     * send.
     */
    private void sendPendingRequest() {
        sendRequest10(request);
    }

    /**
     * Send failures are printed and swallowed, so a scheduled tick never throws.
     */
    public final void sendRequest10(RequestBean requestBean) {
        try {
            SocketManager.getInstance().sendRequest(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the stored handle, so callers remove any earlier task first to keep a single
     * repeating send.
     */
    public final void scheduleRequest() {
        scheduledTask = ThreadPoolManager.getInstance().scheduleMinutes(this::sendPendingRequest, 3);
    }


    public void onPause() {
    }

    /**
     * Besides what stopRefresh does, this also discards all stored points.
     */
    public void release() {
        removeTask();
        minutes.clear();
        SocketManager.getInstance().removeListener(completedListener);
    }

    public void removeTask() {
        LogUtil.d("执行了任务移除");
        ThreadPoolManager.getInstance().removeTask(scheduledTask);
    }

    public void onResume() {

    }

    public void onDestroy() {
    }

    private void requestDayPage(int page) {
        sendDayRequest(page);
    }


    /**
     * The page number is added to 14001 for the message id, so pages 0 to 3 map to 14001 to 14004.
     * completed() routes 9214 replies without checking that id.
     */
    public final synchronized void sendDayRequest(int m_IPos) {
        try {
            dayService.req.m_cCode = contractCode;
            dayService.req.m_IPos = m_IPos;
            MsgID msgID = new MsgID(dayService.getExchCode(), dayService.getType(), 14001 + m_IPos);
            sendRequest10(new RequestBean(dayService.reqMsgToBytes(), msgID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the prior-day rows under type 12 and then places them ahead of today's minutes. The
     * base is taken from the first prior-day row. The range uses a local accumulator and starts
     * from zero, while maxVolume keeps its shared running value. The listener receives the
     * prior-day row count so it can tell where today begins.
     */
    public synchronized KLinesBean parseBefore(ArrayList<MinutesData> minutesWorkList) {
        KLinesBean kLinesBean = new KLinesBean();
        ArrayList<MinutesData> minutesDatas = new ArrayList<>();
        ArrayList<BarBean> barDatas = new ArrayList<>();
        MinutesData minutesData;
        int minuteSizeTwo = minutesWorkList.size();
        MarketCacheManager.INSTANCE.setMinutesData(contractCode, 12, minutesWorkList);
        ArrayList list = new ArrayList();
        list.addAll(minutesWorkList);
        list.addAll(minutes);

        float maxPerminconfig = 0;
        // list has at least one row here, because onDayResponse calls this only when all four
        // slots are non-empty.
        float baseValue = ((MinutesData) list.get(0)).baseValue;
        float price;
        float cha;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            minutesData = (MinutesData) list.get(i);
            if (i != 0) {
                if (minutesData.newPrice > minutesDatas.get(i - 1).newPrice) {
                    minutesData.volColor = riseColor;
                } else if (minutesData.newPrice == minutesDatas.get(i - 1).newPrice) {
                    minutesData.volColor = flatColor;
                } else {
                    minutesData.volColor = fallColor;
                }
            } else {
                if (minutesData.newPrice > baseValue) {
                    minutesData.volColor = riseColor;
                } else if (minutesData.newPrice == baseValue) {
                    minutesData.volColor = flatColor;
                } else {
                    minutesData.volColor = fallColor;
                }
            }

            // 设置价格颜色
            if (minutesData.newPrice > baseValue) {
                minutesData.dealColor = riseColor;
            } else if (minutesData.newPrice == baseValue) {
                minutesData.dealColor = flatColor;
            } else {
                minutesData.dealColor = fallColor;
            }
            if (minutesData.avgPrice > baseValue) {
                minutesData.avgColor = riseColor;
            } else if (minutesData.avgPrice == baseValue) {
                minutesData.avgColor = flatColor;
            } else {
                minutesData.avgColor = fallColor;
            }

            price = minutesData.newPrice;
            cha = price - baseValue;
            minutesData.cha = cha;
            minutesData.per = cha / baseValue;

            if (price > 0 && Math.abs(price - baseValue) > maxPerminconfig) {
                maxPerminconfig = (float) Math.abs(price - baseValue);
            }
            // 最大成交量
            maxVolume = Math.max(minutesData.volume, maxVolume);

            BarBean itemBarData = new BarBean();
            itemBarData.volume = minutesData.volume;
            barDatas.add(itemBarData);
            minutesDatas.add(minutesData);
        }
        if (maxValue > 0) {
            float maxDiff = Math.abs(this.maxValue - baseValue);
            this.maxDiff = maxDiff;
            if (maxDiff > maxPerminconfig) {
                maxPerminconfig = maxDiff;
            }
        }
        if (minValue > 0) {
            float minDiff = Math.abs(this.minValue - baseValue);
            this.maxDiff = minDiff;
            if (minDiff > maxPerminconfig) {
                maxPerminconfig = minDiff;
            }
        }
        if (maxPerminconfig == 0) {
            maxPerminconfig = 0.02f * baseValue;
        }

        kLinesBean.minutesDatas = minutesDatas;
        kLinesBean.minutes.volMax = maxVolume;
        kLinesBean.minutes.baseLineValue = baseValue;
        kLinesBean.minutes.permaxmin = (maxPerminconfig / baseValue);
        kLinesBean.minutes.max = baseValue + maxPerminconfig;
        kLinesBean.minutes.min = baseValue - maxPerminconfig;
        kLinesBean.barDatas = barDatas;
        if (listener != null) {
            listener.rspSucceeded_9214(kLinesBean, minuteSizeTwo);
        }
        return kLinesBean;
    }

    /**
     * Builds the request and stores it without sending; the scheduled task sends it. contractCode
     * is updated too, which changes the filter in onMinuteResponse.
     */
    public final void buildMinuteRequest(String cCode, int position) {
        this.contractCode = cCode;
        minuteService.request.m_cCode = cCode;
        minuteService.request.m_lBeginPosition = position;
        LogUtil.d("minute chart:" + cCode + ", " + position);
        MsgID msgID = new MsgID(minuteService.getExchCode(), minuteService.getType(), screenId);
        try {
            request = new RequestBean(minuteService.reqMsgToBytes(), msgID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs RxTimer.interval with the arguments 200 and 4 and requests one day page per tick, using
     * the tick value as the page position.
     */
    public void queryMinuteDatasBefore() {
        rxTimer = new RxTimer();
        rxTimer.interval(200, x -> requestDayPage(x), 4);
    }

    /**
     * Index 0 means a fresh load and resets the cached state and scale. Any other index steps back
     * one point; the record limit stays the chart's capacity.
     */
    public void request_9202(String contractCode, int lastIndex) {
        if (lastIndex == 0) {
            minutes.clear();
            firstPage = true;
            perMaxMin = 0;
            maxVolume = 0;
        } else {
            firstPage = false;
            // For example, index 240 becomes 239.
            lastIndex -= 1;
        }
        try {
            buildMinuteRequest(contractCode, lastIndex);
            // The old task is removed before a new one is scheduled, so only one repeating send
            // exists.
            removeTask();
            scheduleRequest();
        } catch (Exception e) {
            exception("报文发送失败,解析报文失败:加通信头、加密！");
        }
    }

    public void setLastPrice(float lastPrice) {
        this.lastPrice = lastPrice;
    }

    /**
     * Values above zero widen the range on the next chart build; zero leaves them out.
     */
    public void setMaxMinValue(float max, float min) {
        this.maxValue = max;
        this.minValue = min;
    }

    /**
     * Seeds the range accumulator, which later builds can only raise.
     */
    public void setPerMaxMin(float min) {
        this.perMaxMin = min;
    }

    public void setRspSucceededListener(RspSucceededListener listener) {
        this.listener = listener;
    }

    /**
     * Each list is keyed by the date of its first row, so a list must be non-empty, and a later
     * list with the same date replaces an earlier one. The keys are sorted as strings, which
     * orders numeric dates correctly when they have the same number of digits.
     */
    public ArrayList<MinutesData> sortListForMinutesBefore(ArrayList<MinutesData>... arrayLists) {
        ArrayList<MinutesData> minuteLists = new ArrayList<>();
        LinkedHashMap<String, MinutesData> map = new LinkedHashMap<>();
        HashMap<String, ArrayList<MinutesData>> hashMap = new HashMap<>();
        for (ArrayList<MinutesData> lists : arrayLists) {
            hashMap.put(lists.get(0).date, lists);
        }

        List<String> keySortList = new ArrayList<>();
        Set set = hashMap.keySet();
        for (Object obj : set) {
            String key = (String) obj;
            keySortList.add(key);
        }
        Collections.sort(keySortList);
        for (String key : keySortList) {
            minuteLists.addAll(hashMap.get(key));
        }
        return minuteLists;
    }

    /**
     * Calls stopRefresh first so the old listener and task are removed before a fresh listener is
     * registered and sending resumes from the last stored point.
     */
    public void startRefresh() {
        stopRefresh();
        completedListener = new OnCompleted();
        SocketManager.getInstance().addOnCompletedListener(completedListener);
        buildMinuteRequest(contractCode, getLastIndex());
        scheduleRequest();
    }

    public void stopRefresh() {
        SocketManager.getInstance().removeListener(completedListener);
        removeTask();
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }

    /**
     * rspSucceeded_9202 fires once per built batch with the isBefore flag; rspSucceeded_9214 fires
     * with the merged chart and the number of prior-day rows at its start.
     */
    public interface RspSucceededListener {
        void rspSucceeded_9202(KLinesBean bean, boolean isBefore);

        void rspSucceeded_9214(KLinesBean bean, int minuteSize);
    }

    /**
     * Handlers run on pool threads, and the synchronized parser methods keep concurrent responses
     * from interleaving.
     */
    public class OnCompleted implements SocketManager.OnCompletedListener {

        private OnCompleted() {
        }

        private void onMinuteBytes(ResponseBean responseBean) {
            FuturesMinuteParser.this.onMinuteResponse(responseBean.payload);
        }

        private void onDayBytes(ResponseBean responseBean) {
            FuturesMinuteParser.this.onDayResponse(responseBean.payload);
        }

        @Override
        public void completed(ResponseBean responseBean) {
            // Minute replies must carry this parser's screen id. Day replies are accepted on
            // exchange code alone, and onDayResponse filters them by contract and date.
            if (responseBean.msgId.exchCode == 9202 && responseBean.msgId.screenId == screenId) {
                ThreadPoolManager.getInstance().sumbit(() -> OnCompleted.this.onMinuteBytes(responseBean));
            } else if (responseBean.msgId.exchCode == 9214) {
                ThreadPoolManager.getInstance().sumbit(() -> OnCompleted.this.onDayBytes(responseBean));
            }
        }

    }

}
