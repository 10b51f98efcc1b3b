/*
 * Requests the 9207 trading-session data and builds the x-axis for a minute chart from it.
 * rspParse parses the reply into response and, when hlm_24832 has rows, passes them to buildXAxis.
 * buildXAxis treats each row as a session whose open and close times are minutes of the day, and
 * it adds the session lengths together to get the axis point count. It places labels at the first
 * session's start, at each break and at the end, with the text produced by formatMinute. The
 * finished axis goes to a RspMarket listener through handler.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.chart.custom.MinuteXAxis;
import cn.renmetix.ones.chart.data.MinuteXAxisBean;
import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.RspMarket;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9207;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9207;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 获取市场分时数据
 */
public class M9207Service extends ServiceBase<MinuteXAxis> {
    public MobileReq9207 mReq = new MobileReq9207();
    public MobileRsp9207 response = new MobileRsp9207();

    public M9207Service() {
        reqBody = mReq;
        rspBody = response;
        msgType = 14001;
        exchCode = 9207;
    }

    public M9207Service(int screenID) {
        reqBody = mReq;
        rspBody = response;
        msgType = 14001;
        exchCode = 9207;
        this.screenId = screenID;
    }

    public RequestBean getRequestBean() throws Exception {
        MsgID msgID = new MsgID(getExchCode(), getType(), screenId);
        return new RequestBean(reqMsgToBytes(), msgID);
    }

    /**
     * Turns minutes since midnight into H:MM, with the hour unpadded and the minutes padded to two
     * digits: 690 → "11:30", 1440 → "24:00", 0 → "0:00".
     */
    public final String formatMinute(int minute) {
        int hour = minute / 60;
        int min = minute % 60;
        String strMin = min < 10 ? "0" + min : String.valueOf(min);
        String time = hour + ":" + strMin;
        return time;
    }

    /**
     * Label indexes count minutes of trading rather than clock time, so the break between sessions
     * takes up no space on the axis.
     */
    public final MinuteXAxis buildXAxis(HashtableMsg hashtableMsg) {
        MinuteXAxis result = new MinuteXAxis();

        List<MinuteXAxisBean> axisLabel = new ArrayList<>();
        // Running total of session minutes; after the loop it is the number of axis points.
        int last = 0;
        int timeQuantum = hashtableMsg.size();
        for (int index = 0; index < timeQuantum; index++) {
            Hashtable<String, String> hashtable = hashtableMsg.get(index);
            int startTime = MathUtil.convert2Int(hashtable.get("m_nOpenTime"));
            int endTime = MathUtil.convert2Int(hashtable.get("m_nCloseTime"));
            // The total is added to before any label is made, so each session's end label sits at
            // the length of all sessions up to and including it. Example: sessions 570–690 and
            // 780–900 give "9:30" at 0, "11:30/13:00" at 120 and "15:00" at 240, with count 240.
            last += endTime - startTime;
            if (index == 0) {
                MinuteXAxisBean startBean = new MinuteXAxisBean();
                startBean.setIndex(0);
                startBean.setLabel(formatMinute(startTime));
                axisLabel.add(startBean);
                // With more than one session, the first break gets a combined close/next-open
                // label; with only one session, its close becomes the final label.
                if ((index + 1) < timeQuantum) {
                    //中间间（比如11:30/13:00）
                    MinuteXAxisBean middleBean = new MinuteXAxisBean();
                    middleBean.setIndex(last);
                    middleBean.setLabel(formatMinute(endTime) + "/" + formatMinute(MathUtil.convert2Int(hashtableMsg.get(index + 1).get("m_nOpenTime"))));
                    axisLabel.add(middleBean);
                } else {
                    //只有一个时段时的尾时间
                    MinuteXAxisBean headBean = new MinuteXAxisBean();
                    headBean.setIndex(last);
                    headBean.setLabel(formatMinute(endTime));
                    axisLabel.add(headBean);
                }
            } else if (index == (timeQuantum - 1)) {
                //尾时间
                MinuteXAxisBean endBean = new MinuteXAxisBean();
                // The last session of several only adds its close time, since no session follows
                // it.
                endBean.setIndex(last);
                endBean.setLabel(formatMinute(endTime));
                axisLabel.add(endBean);
            } else {
                //中间间（比如11:30/13:00）
                MinuteXAxisBean middleBean = new MinuteXAxisBean();
                // Sessions in the middle read the next row's open time, which is safe here because
                // a later row always exists.
                middleBean.setIndex(last);
                middleBean.setLabel(formatMinute(endTime) + "/" + formatMinute(MathUtil.convert2Int(hashtableMsg.get(index + 1).get("m_nOpenTime"))));
                axisLabel.add(middleBean);
            }
        }

        // "24:00/0:00" comes from one session closing at 1440 and the next opening at 0, which is
        // the same instant, so that break label is dropped.
        axisLabel.removeIf(minuteXAxisBean -> "24:00/0:00".equals(minuteXAxisBean.getLabel()));

        // More than four labels are cut down to four: indexes 0, 1, 3 and the last, so index 2 is
        // skipped. Six labels keep 0, 1, 3 and 5, and the count still covers every session.
        if (axisLabel.size() > 4) {
            List<MinuteXAxisBean> axisLabelMin = new ArrayList<>(axisLabel.subList(0, 2));
            axisLabelMin.add(axisLabel.get(3));
            axisLabelMin.add(axisLabel.get(axisLabel.size() - 1));
            axisLabel = axisLabelMin;
        }

        result.setCount(last);
        result.setLabels(axisLabel);

        return result;
    }

    /**
     * Synchronized because parsing writes the shared response. buildXAxis runs before anything is
     * posted, so the callback receives a finished MinuteXAxis, and exceptions from it are caught
     * and posted like parse errors.
     */
    public synchronized void rspParse(byte[] data, RspMarket<MinuteXAxis> rspMarket) {
        try {
            parseRspMsg(data);
            if (isRspSucceed()) {
                if (response.hlm_24832.size() > 0) {
                    MinuteXAxis xAxis = buildXAxis(response.hlm_24832);
                    if (rspMarket != null) {
                        handler.post(() -> rspMarket.rspSucceed(xAxis));
                    }
                } else {
                    if (rspMarket != null) {
                        handler.post(() -> rspMarket.rspEmpty());
                    }
                }
            } else {
                if (rspMarket != null) {
                    handler.post(() -> rspMarket.rspException(new Exception("数据请求失败!")));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (rspMarket != null) {
                handler.post(() -> rspMarket.rspException(ex));
            }
        }
    }
}
