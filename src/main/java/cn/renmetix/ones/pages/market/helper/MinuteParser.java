/*
 * Fetches intraday minute-price data for one stock over a socket and turns it into chart-ready
 * KLinesBean objects, with up, down and flat colours, a volume bar list and a price range centred
 * on the previous close. Callers set the stock with init. startRefresh then registers an
 * OnCompleted socket listener, builds a 9202 history request and schedules it to be resent; each
 * 9202 reply passes through onHistoryRsp into buildMinuteChart, which appends to minuteDatas and
 * rebuilds the next request from the last stored index. Per-date data come from 9214 requests sent
 * by queryMinuteDatasBefore: onDateRsp collects four distinct dates into the batch lists, and once
 * all four are filled parseBefore puts them ahead of the stored 9202 points. Results reach the
 * registered RspSucceededListener, and the synchronized methods make the work submitted to the
 * thread pool run one task at a time.
 */
package cn.renmetix.ones.pages.market.helper;

import cn.renmetix.ones.chart.data.BarBean;
import cn.renmetix.ones.chart.data.KLinesBean;
import cn.renmetix.ones.chart.data.MinutesData;
import cn.renmetix.ones.lib.utils.CollectionUtil;
import cn.renmetix.ones.lib.utils.LogUtil;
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
import java.util.concurrent.ScheduledFuture;

/**
 * 包含查询9214、对应的应答parse，以及组装K线数据
 */
public class MinuteParser {
    /**
     * Dates already handled by onDateRsp; nothing in this class clears it, so a repeated 9214
     * reply for the same date is ignored.
     */
    public final HashSet<Integer> requestedDates;
    public M9202Service service9202;
    public M9214Service service9214;
    /**
     * Every 9202 point accepted so far, in arrival order; buildMinuteChart appends to it,
     * lastIndex derives the next request position from it, and parseBefore places it after the
     * per-date points.
     */
    public ArrayList<MinutesData> minuteDatas;
    /**
     * Four slots that onDateRsp fills in order, one per distinct date; a slot counts as free while
     * its list is empty.
     */
    public ArrayList<MinutesData> firstBatch;
    public ArrayList<MinutesData> secondBatch;
    public ArrayList<MinutesData> thirdBatch;
    public ArrayList<MinutesData> fourthBatch;
    /**
     * Computed in init from the stock and chart type; OnCompleted accepts only the 9202 replies
     * that carry this id.
     */
    public int screenId;
    public String stockCode;
    public float baseValue;//基线值
    public float maxValue;//最高价
    public float minValue;//最低价
    /**
     * Scratch value holding the distance of maxValue or minValue from the baseline during the last
     * range calculation.
     */
    public float rangeDiff;//分时图涨跌范围值
    /**
     * Largest absolute distance of any positive price from the baseline. It accumulates across
     * buildMinuteChart calls until request_9202 resets it with index 0, and the chart receives it
     * divided by the baseline.
     */
    public float permaxmin;//最高价或最低价与基线值的差值
    /**
     * Running maximum volume, also carried across calls and reset only by request_9202 with index
     * 0.
     */
    public float maxVolume = 0;//最大的成交量
    public int chartType;//图表类型
    public int upColor;//涨的颜色
    public int downColor;//跌的颜色
    public int flatColor;//平的颜色
    public float lastPrice;

    /**
     * Cap used by onHistoryRsp, which trims incoming rows so that old plus new points stay within
     * it.
     */
    public int maxCount;

    /**
     * Last 9202 request built by sendHistoryRequest; the scheduled task resends whatever this
     * holds, so rebuilding it changes what the next refresh asks for.
     */
    public RequestBean request;
    /**
     * Handle of the scheduled resend, cancelled through removeTask before a new one is scheduled.
     */
    public ScheduledFuture scheduledTask;
    public OnCompleted listener;
    public boolean isInitial = true;
    /**
     * Timer that drives the 9214 polling; stopRefresh cancels it.
     */
    public RxTimer rxTimer;

    /**
     * The three colours are stored once, and both chart builders apply them to every point.
     */
    public MinuteParser(int upLineColor, int downLineColor, int flatLineColor) {
        this.upColor = upLineColor;
        this.downColor = downLineColor;
        this.flatColor = flatLineColor;
        service9202 = new M9202Service();
        service9214 = new M9214Service();
        minuteDatas = new ArrayList<>();
        firstBatch = new ArrayList<>();
        secondBatch = new ArrayList<>();
        thirdBatch = new ArrayList<>();
        fourthBatch = new ArrayList<>();
        requestedDates = new HashSet<>();
    }

    /**
     * Failures passed here are only logged with a prefix; nothing is retried.
     */
    public void exception(String msg) {
        LogUtil.d("报错:" + msg);
    }

    /**
     * With 120 points this gives 119, so the next 9202 request begins at the last known minute and
     * the first row of its reply overlaps that stored point.
     */
    public final int lastIndex() {
        return (CollectionUtil.isEmpty(minuteDatas)) ? 0 : (minuteDatas.size() - 1);
    }

    public float getBaseValue() {
        return baseValue;
    }

    public float getLastPrice() {
        return lastPrice;
    }

    public float getPermaxmin() {
        return permaxmin;
    }

    //组装解析结果数据
    public final synchronized KLinesBean buildMinuteChart(ArrayList<MinutesData> hlmMinutes, float ylastprc, boolean isFirstLoaded) {
        // Stored so that the range fields below and getBaseValue refer to the previous close of
        // this batch.
        baseValue = ylastprc;//基准值
        //初始化数据
        KLinesBean minuteDataItem;
        minuteDataItem = new KLinesBean();
        // This local list shadows the field of the same name; at step i it holds exactly i points,
        // so get(i - 1) is the previous point of the current batch.
        ArrayList<MinutesData> minuteDatas = new ArrayList<>();//分时图数据
        ArrayList<BarBean> volumeDatas = new ArrayList<>();//成交额数据

        int size = hlmMinutes.size();
        //整合所有parse结果到KData中
        for (int i = 0; i < size; i++) {
            MinutesData kd = hlmMinutes.get(i);
            //分时图通过当前价格与昨收价比较,开盘除外,后面的数据都是通过与前一个分时数据比较
            if (i != 0) {
                if (kd.newPrice > minuteDatas.get(i - 1).newPrice) {
                    kd.volColor = upColor;
                } else if (kd.newPrice == minuteDatas.get(i - 1).newPrice) {
                    kd.volColor = flatColor;
                } else {
                    kd.volColor = downColor;
                }
            } else {
                // The first point of a batch is compared with the last point stored from earlier
                // batches, so the colouring continues across replies; the previous close decides
                // only when nothing is stored.
                if (this.minuteDatas.size() != 0) {
                    MinutesData minutesData = this.minuteDatas.get(this.minuteDatas.size() - 1);
                    if (kd.newPrice > minutesData.newPrice) {
                        kd.volColor = upColor;
                    } else if (kd.newPrice == minutesData.newPrice) {
                        kd.volColor = flatColor;
                    } else {
                        kd.volColor = downColor;
                    }
                } else {
                    if (kd.newPrice > ylastprc) {
                        kd.volColor = upColor;
                    } else if (kd.newPrice == ylastprc) {
                        kd.volColor = flatColor;
                    } else {
                        kd.volColor = downColor;
                    }
                }

            }
            // The price and average-line colours always compare against the previous close, not
            // the previous point.
            if (kd.newPrice > ylastprc) {
                kd.dealColor = upColor;
            } else if (kd.newPrice == ylastprc) {
                kd.dealColor = flatColor;
            } else {
                kd.dealColor = downColor;
            }
            if (kd.avgPrice > ylastprc) {
                kd.avgColor = upColor;
            } else if (kd.avgPrice == ylastprc) {
                kd.avgColor = flatColor;
            } else {
                kd.avgColor = downColor;
            }
            // Change and percentage change relative to the previous close; for example, a close of
            // 10 and a price of 10.3 give cha 0.3 and per 0.03.
            kd.cha = (kd.newPrice - ylastprc);//涨跌
            kd.per = (kd.cha) / ylastprc;//涨幅
            // Prices of 0 or less are skipped, so they cannot stretch the range to the whole
            // baseline.
            if (kd.newPrice > 0) {
                if (Math.abs(kd.newPrice - ylastprc) > permaxmin) {
                    permaxmin = (float) Math.abs(kd.newPrice - ylastprc);//最高/低价与基线值的最大差值
                }
            }
            maxVolume = Math.max(kd.volume, maxVolume);//成交量
            BarBean volumeData = new BarBean();
            volumeData.volume = kd.volume;
            volumeDatas.add(volumeData);
            minuteDatas.add(kd);//分时图数据
        }
        //最高、最低价不为零时: 取其与基准价的差值
        if (maxValue > 0) {
            rangeDiff = Math.abs(maxValue - baseValue);
            if (rangeDiff > permaxmin) {
                permaxmin = rangeDiff;
            }
        }
        if (minValue > 0) {
            rangeDiff = Math.abs(minValue - baseValue);
            if (rangeDiff > permaxmin) {
                permaxmin = rangeDiff;
            }
        }
        // With no usable distance the range falls back to 2 percent of the baseline, e.g. 0.2 for
        // a close of 10, so the grid keeps a height.
        if (permaxmin == 0) {
            permaxmin = baseValue * 0.02f;
        }
        minuteDataItem.minutesDatas = minuteDatas;
        minuteDataItem.minutes.volMax = (maxVolume);
        minuteDataItem.minutes.baseLineValue = baseValue;
        // The grid limits are symmetric around the baseline: a close of 10 with permaxmin 0.5
        // yields max 10.5, min 9.5 and a ratio of 0.05.
        minuteDataItem.minutes.permaxmin = permaxmin / baseValue;
        minuteDataItem.minutes.max = (baseValue + (permaxmin));//用于画网格,今日曲线的最大值
        minuteDataItem.minutes.min = (baseValue - (permaxmin));//用于画网格,今日曲线的最小值
        minuteDataItem.barDatas = volumeDatas;
        // The batch is appended only after the loop, so its first point was compared with the
        // previous batch rather than with itself.
        this.minuteDatas.addAll(hlmMinutes);
        if (responseListener != null)
            responseListener.rspSucceeded_9202(minuteDataItem, isFirstLoaded);
        // First loads from initData are not written back to the cache, nor are chart types 12 to
        // 15; any other type stores the whole accumulated list under its stock and chart type.
        boolean needCache = !isFirstLoaded;
        if (needCache && chartType != 12
                && chartType != 13
                && chartType != 14
                && chartType != 15) {
            MarketCacheManager.INSTANCE.setMinutesData(stockCode, chartType, this.minuteDatas);
        }
        return minuteDataItem;
    }

    /**
     * Must run before any request, because stockCode, chartType and the screen id used to match
     * replies all come from here.
     */
    public void init(String stock, int chartType, int maxCount) {
        this.stockCode = stock;
        this.chartType = chartType;
        this.screenId = MarketUtil.getMinuteScreenId(stock, 600, chartType);
        this.maxCount = maxCount;
    }

    /**
     * Builds from data already held, taking the previous close from the last element; the list
     * must not be empty, and the result is not cached.
     */
    public void initData(ArrayList<MinutesData> datas) {
        float ylprice = datas.get(datas.size() - 1).baseValue;//昨收价
        buildMinuteChart(datas, ylprice, true);
    }

    /**
     * Converts each 9202 row into a MinutesData. A null result gives an empty list, negative
     * volumes become 0, and every point gets the reply's lastSettle; a missing or non-numeric
     * field throws, which onHistoryRsp catches.
     */
    public final ArrayList toMinuteDatas(HashtableMsg result) {
        ArrayList mds = new ArrayList();//分时图数据
        if (result == null)
            return mds;
        float point, avgPrice, cVol;
        String time;
        int hlmMinutesLen = result.size();
        LogUtil.d("9202请求返回的个数为:" + hlmMinutesLen);
        MinutesData kd;
        for (int i = 0; i < hlmMinutesLen; i++) {
            cVol = Float.parseFloat((String) result.get(i).get("m_lTotal"));//成交量
            time = (String) result.get(i).get("m_lTime");
            point = Float.parseFloat((String) result.get(i).get("m_lNewPrice"));//当前价格
            avgPrice = Float.parseFloat((String) result.get(i).get("m_lAvgPrice"));//均价
            kd = new MinutesData(time, point, avgPrice, cVol < 0 ? 0 : cVol, (float) service9202.response.lastSettle);
            mds.add(kd);//分时图数据
        }
        return mds;
    }

    /**
     * Works like toMinuteDatas but reads a 9214 reply and tags each point with its date. Prices or
     * averages of zero or less are filled from the previous row, or from lastPrice for row 0; for
     * example, prices 0, 9.9, 0 with lastPrice 9.8 become 9.8, 9.9, 9.9.
     */
    public final ArrayList toDateDatas(HashtableMsg result, int date, float lastPrice) {
        ArrayList list = new ArrayList();
        if (result == null)
            return list;
        int hlmMinutesLen = result.size();
        for (int i = 0; i < hlmMinutesLen; i++) {
            float point, avgPrice, cVol;
            String time;
            Hashtable<String, String> map = result.get(i);
            cVol = Float.parseFloat(map.get("m_lTotal"));
            time = map.get("m_lTime");
            point = Float.parseFloat(map.get("m_lNewPrice"));
            avgPrice = Float.parseFloat(map.get("m_lAvgPrice"));
            point = point <= 0 ? (i == 0 ? lastPrice : ((MinutesData) list.get(i - 1)).newPrice) : point;
            avgPrice = avgPrice <= 0 ? (i == 0 ? lastPrice : ((MinutesData) list.get(i - 1)).avgPrice) : avgPrice;
            MinutesData kd = new MinutesData(time, point, avgPrice, cVol < 0 ? 0 : cVol, (float) service9214.rsp.lastSettle);
            kd.date = String.valueOf(date);
            list.add(kd);
        }
        return list;
    }

    public RspSucceededListener responseListener;

    /**
     * Drops the reply when the pending request's stock differs from stockCode, as happens after
     * init switched stocks but before a new request was built. Only successful replies with at
     * least one row are used, and any exception is only logged.
     */
    public final synchronized void onHistoryRsp(byte[] bytes) {
        if (!service9202.request.m_cCode.equals(stockCode))
            return;
        try {
            int hlmMinutesLen = 0;
            service9202.parseRspMsg(bytes);
            if (service9202.isRspSucceed() && service9202.response.m_nHisLen > 0) {
                HashtableMsg result = service9202.response.hlm_result;
                float ylprice = (float) service9202.response.lastSettle;//昨收价
                // On the first reply every row is taken as is, then the next request is pointed at
                // the last stored index.
                if (CollectionUtil.isEmpty(minuteDatas)) {
                    buildMinuteChart(toMinuteDatas(result), ylprice, false);
                    sendHistoryRequest(stockCode, lastIndex());
                } else {
                    // A later reply starts at the last stored minute; when the times match, the
                    // stored copy is replaced by the fresher row. When they differ, the reply is
                    // dropped and the request is not rebuilt.
                    String time = (String) result.get(0).get("m_lTime");
                    if (minuteDatas.get(minuteDatas.size() - 1).time.equals(time)) {
                        ArrayList<MinutesData> historyMinuteDatas = minuteDatas;
                        historyMinuteDatas.remove(historyMinuteDatas.size() - 1);
                        ArrayList<MinutesData> minuteDatas = toMinuteDatas(result);
                        int oldSize = historyMinuteDatas.size();
                        // Rows are trimmed from the end so that old plus new stays within
                        // maxCount: with 239 kept, 5 new and maxCount 241, the last 3 new rows are
                        // removed.
                        if ((oldSize + minuteDatas.size()) > maxCount) {
                            hlmMinutesLen = (oldSize + minuteDatas.size()) - maxCount;
                            int index = minuteDatas.size() - 1;
                            for (int i = 0; i < hlmMinutesLen; i++) {
                                minuteDatas.remove(index);
                                index--;
                            }
                        }
                        buildMinuteChart(minuteDatas, ylprice, false);
                        sendHistoryRequest(stockCode, lastIndex());
                    }
                }
            }
        } catch (Exception e) {
            exception(e.getMessage());
        }
    }

    /**
     * Accepts only replies for the current stock and for dates not seen before, then puts the list
     * in the first empty batch slot. A reply with no rows leaves its slot empty for the next
     * reply. Once all four slots hold data they are sorted and merged by parseBefore, and
     * exceptions are only printed.
     */
    public final synchronized void onDateRsp(byte[] bytes) {
        try {
            service9214.parseRspMsg(bytes);
            if (!service9214.rsp.m_cCode.equals(stockCode))
                return;
            HashtableMsg result = service9214.rsp.hlm_result;
            int date = service9214.rsp.date;
            if (requestedDates.contains(date))
                return;
            requestedDates.add(date);
            ArrayList list = toDateDatas(result, date, (float) service9214.rsp.lastSettle);
            if (firstBatch.isEmpty()) {
                firstBatch = list;
            } else if (secondBatch.isEmpty()) {
                secondBatch = list;
            } else if (thirdBatch.isEmpty()) {
                thirdBatch = list;
            } else if (fourthBatch.isEmpty()) {
                fourthBatch = list;
            }
            if (!firstBatch.isEmpty() && !secondBatch.isEmpty() && !thirdBatch.isEmpty() && !fourthBatch.isEmpty()) {
                ArrayList sortDatas = sortListForMinutesBefore(firstBatch, secondBatch, thirdBatch, fourthBatch);
                parseBefore(sortDatas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pollDateRequest(int num) {
        sendDateRequest(num);
    }

    /**
     * Sends the stored 9202 request; the scheduled task calls this.
     */
    private void resendRequest() {
        sendSocketRequest(request);
    }

    public final void sendSocketRequest(RequestBean request) {
        try {
            SocketManager.getInstance().sendRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules resendRequest through the thread pool with argument 3 and keeps the handle so that
     * removeTask can cancel it.
     */
    public final void scheduleRefresh() {
        scheduledTask = ThreadPoolManager.getInstance().scheduleMinutes(() -> resendRequest(), 3);
    }

    /**
     * The message id uses 14001 plus the position, so requests for different positions carry
     * different ids; the position itself goes out as m_IPos. Send failures are only printed.
     */
    public final synchronized void sendDateRequest(int date) {
        try {
            service9214.req.m_cCode = stockCode;
            service9214.req.m_IPos = date;
            MsgID msgID = new MsgID(service9214.getExchCode(), service9214.getType(), 14001 + date);
            sendSocketRequest(new RequestBean(service9214.reqMsgToBytes(), msgID));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Merges the per-date points with the stored 9202 points into one chart whose baseline is the
     * first merged point's baseValue. Unlike buildMinuteChart, its range starts from 0 on every
     * call and leaves the permaxmin field untouched, while maxVolume keeps accumulating. The
     * per-date points alone are cached under chart type 12, and the listener receives their count.
     */
    public synchronized KLinesBean parseBefore(ArrayList<MinutesData> datas) {
        KLinesBean minuteDataItem;
        int dateCount = datas.size();
        MarketCacheManager.INSTANCE.setMinutesData(stockCode, 12, datas);
        ArrayList<MinutesData> mAllDatas = new ArrayList<>();
        mAllDatas.addAll(datas);
        mAllDatas.addAll(minuteDatas);
        minuteDataItem = new KLinesBean();
        ArrayList<MinutesData> minutesDatas = new ArrayList<>();//分时图数据
        ArrayList<BarBean> lstVolumeData = new ArrayList<>();//成交额数据
        float ylprice = mAllDatas.get(0).baseValue;//昨收价
        int size = mAllDatas.size();
        float permaxmin = 0;
        //整合所有parse结果到KData中
        for (int i = 0; i < size; i++) {
            MinutesData kd = mAllDatas.get(i);//分时图数据
            // Unlike in buildMinuteChart, the first point is coloured against the baseline, since
            // nothing precedes the merged list.
            if (i != 0) {
                if (kd.newPrice > minutesDatas.get(i - 1).newPrice) {
                    kd.volColor = upColor;
                } else if (kd.newPrice == minutesDatas.get(i - 1).newPrice) {
                    kd.volColor = flatColor;
                } else {
                    kd.volColor = downColor;
                }
            } else {
                if (kd.newPrice > ylprice) {
                    kd.volColor = upColor;
                } else if (kd.newPrice == ylprice) {
                    kd.volColor = flatColor;
                } else {
                    kd.volColor = downColor;
                }
            }
            if (kd.newPrice > ylprice) {
                kd.dealColor = upColor;
            } else if (kd.newPrice == ylprice) {
                kd.dealColor = flatColor;
            } else {
                kd.dealColor = downColor;
            }
            if (kd.avgPrice > ylprice) {
                kd.avgColor = upColor;
            } else if (kd.avgPrice == ylprice) {
                kd.avgColor = flatColor;
            } else {
                kd.avgColor = downColor;
            }
            kd.cha = (kd.newPrice - ylprice);//涨跌
            kd.per = (kd.cha) / ylprice;//涨幅
            if (kd.newPrice > 0) {
                if (Math.abs(kd.newPrice - ylprice) > permaxmin) {
                    permaxmin = (float) Math.abs(kd.newPrice - ylprice);//最高/低价与基线值的最大差值
                }
            }
            maxVolume = Math.max(kd.volume, maxVolume);//成交量
            BarBean volumeData = new BarBean();
            volumeData.volume = kd.volume;
            lstVolumeData.add(volumeData);
            minutesDatas.add(kd);//分时图数据
        }
        //最高、最低价不为零时: 取其与基准价的差值
        if (maxValue > 0) {
            rangeDiff = Math.abs(maxValue - ylprice);
            if (rangeDiff > permaxmin) {
                permaxmin = rangeDiff;
            }
        }
        if (minValue > 0) {
            rangeDiff = Math.abs(minValue - ylprice);
            if (rangeDiff > permaxmin) {
                permaxmin = rangeDiff;
            }
        }
        if (permaxmin == 0) {
            permaxmin = ylprice * 0.02f;
        }
        minuteDataItem.minutesDatas = minutesDatas;
        minuteDataItem.minutes.volMax = (maxVolume);
        minuteDataItem.minutes.baseLineValue = ylprice;
        minuteDataItem.minutes.permaxmin = permaxmin / ylprice;
        minuteDataItem.minutes.max = (ylprice + (permaxmin));//用于画网格,今日曲线的最大值
        minuteDataItem.minutes.min = (ylprice - (permaxmin));//用于画网格,今日曲线的最小值
        minuteDataItem.barDatas = lstVolumeData;
        if (responseListener != null)
            responseListener.rspSucceeded_9214(minuteDataItem, dateCount);
        return minuteDataItem;
    }

    /**
     * Only builds and stores the request; nothing is sent here, because the scheduled
     * resendRequest does the sending. If building fails, the error is printed and the previous
     * request stays in place.
     */
    public final void sendHistoryRequest(String stock, int lastIndex) {
        this.stockCode = stock;
        service9202.request.m_cCode = stock;
        service9202.request.m_lBeginPosition = lastIndex;
        LogUtil.d("minute chart:" + stock + ", " + lastIndex);
        MsgID msgID = new MsgID(service9202.getExchCode(), service9202.getType(), screenId);
        try {
            request = new RequestBean(service9202.reqMsgToBytes(), msgID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new RxTimer, with 200 and 4 as its timing arguments, that passes each tick index to
     * sendDateRequest as the position; the 9214 replies come back through the OnCompleted
     * listener.
     */
    public void queryMinuteDatasBefore() {
        rxTimer = new RxTimer();
        rxTimer.interval(200, i -> {
            pollDateRequest(i);
        }, 4);
    }

    /**
     * Cancels the scheduled refresh, drops all stored points and unregisters the socket listener.
     */
    public void release() {
        removeTask();
        minuteDatas.clear();
        SocketManager.getInstance().removeListener(listener);
    }

    public void removeTask() {
        LogUtil.d("执行了任务移除");
        ThreadPoolManager.getInstance().removeTask(scheduledTask);
    }

    /**
     * Index 0 means a fresh load and clears the points, permaxmin and maxVolume. The request is
     * then built and the refresh task replaced, so only one resend stays scheduled.
     */
    public void request_9202(String stock, int lastIndex) {
        int beginPosition = 0;
        if (lastIndex == 0) {
            minuteDatas.clear();
            isInitial = true;
            permaxmin = 0;
            maxVolume = 0;
        } else {
            isInitial = false;
            // On a later load the request starts one before the given index; maxCount stays the
            // chart's capacity.
            beginPosition = lastIndex - 1;
        }
        try {
            sendHistoryRequest(stock, beginPosition);
            removeTask();
            scheduleRefresh();
        } catch (Exception e) {
            exception("报文发送失败,解析报文失败:加通信头、加密！");
        }
    }

    public void setLastPrice(float currPrice) {
        lastPrice = currPrice;
    }

    /**
     * The day's high and low, which both chart builders use to widen the range; values of 0 or
     * less are ignored there.
     */
    public void setMaxMinValue(float maxValue, float minValue) {
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    public void setPerMaxMin(float permaxmin) {
        this.permaxmin = permaxmin;
    }

    public void setRspSucceededListener(RspSucceededListener responseListener) {
        this.responseListener = responseListener;
    }

    // 按照日期顺序排序一日5日正序排序
    public ArrayList<MinutesData> sortListForMinutesBefore(ArrayList<MinutesData>... lists) {
        // Joins the lists in the order of the date of each list's first point, compared as
        // strings. Every list must be non-empty, and two lists with the same first date collapse
        // into the later one.
        ArrayList<MinutesData> sortList = new ArrayList<>();
        HashMap<String, ArrayList<MinutesData>> map = new LinkedHashMap<>();
        HashMap<String, ArrayList<MinutesData>> tempMap = new HashMap<>();
        for (ArrayList<MinutesData> list : lists) {
            tempMap.put(list.get(0).date, list);
        }
        List<String> tempList = new ArrayList<String>();
        for (String key : tempMap.keySet()) {
            tempList.add(key);
        }
        Collections.sort(tempList);
        for (String s : tempList) {
            sortList.addAll(tempMap.get(s));
        }
        return sortList;
    }

    /**
     * stopRefresh runs first so that only one listener and one scheduled task stay active; then a
     * request is built from the last stored index and its resending is scheduled.
     */
    public void startRefresh() {
        stopRefresh();
        listener = new OnCompleted();
        SocketManager.getInstance().addOnCompletedListener(listener);
        sendHistoryRequest(stockCode, lastIndex());
        scheduleRefresh();
    }

    /**
     * Unregisters the listener, cancels the scheduled task, and cancels the 9214 timer if one
     * exists.
     */
    public void stopRefresh() {
        SocketManager.getInstance().removeListener(listener);
        removeTask();
        if (rxTimer != null)
            rxTimer.cancel();
    }

    /**
     * Routes socket replies: 9202 only when the screen id matches, and 9214 for any screen,
     * leaving the stock check to onDateRsp. The handling is submitted to the thread pool, and
     * because the handlers are synchronized on the parser they run one at a time.
     */
    public class OnCompleted implements SocketManager.OnCompletedListener {

        /**
         * Private, so only MinuteParser can create it, which it does in startRefresh.
         */
        private OnCompleted() {
        }

        @Override
        public void completed(ResponseBean response) {
            if (response.msgId.exchCode == 9202 && response.msgId.screenId == screenId) {
                ThreadPoolManager.getInstance().sumbit(() -> dispatchHistory(response));
            } else if (response.msgId.exchCode == 9214) {
                ThreadPoolManager.getInstance().sumbit(() -> dispatchDate(response));
            }
        }

        private void dispatchHistory(ResponseBean response) {
            onHistoryRsp(response.payload);
        }

        private void dispatchDate(ResponseBean response) {
            onDateRsp(response.payload);
        }
    }

    /**
     * Receives finished charts: the 9202 callback is told whether the chart came from initData,
     * and the 9214 callback gets the number of merged per-date points.
     */
    public interface RspSucceededListener {
        void rspSucceeded_9202(KLinesBean kLinesBean, boolean isFirstLoaded);

        void rspSucceeded_9214(KLinesBean kLinesBean, int dateCount);
    }
}
