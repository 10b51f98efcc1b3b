/*
 * Requests trading sessions for exchange code 9208 and turns them into a minute-chart x-axis.
 * getRequestBean wraps the serialised req with a MsgID, and rspParse decodes the reply into rsp.
 * It then builds a MinuteXAxis with buildBean and hands it to the RspMarket callback through
 * handler. buildBean lays sessions end to end, so label positions are cumulative trading minutes,
 * not clock minutes.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.chart.custom.MinuteXAxis;
import cn.renmetix.ones.chart.data.MinuteXAxisBean;
import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.RspMarket;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9208;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9208;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * 交易时段查询，生成分时图横轴
 */
public class M9208Service extends ServiceBase<MinuteXAxis>{

    public MobileReq9208 req = new MobileReq9208();
    public MobileRsp9208 rsp = new MobileRsp9208();

    public M9208Service() {
        super();
        // Pointing the base fields at req and rsp lets the base class serialise this request and
        // decode replies into these same objects.
        reqBody = req;
        rspBody = rsp;
        msgType = 14001;
        exchCode = 9208;
    }

    public M9208Service(int screenId) {
        super();
        reqBody = req;
        rspBody = rsp;
        msgType = 14001;
        exchCode = 9208;
        // screenId is copied into every MsgID this instance builds, tagging its requests with the
        // screen that sent them.
        this.screenId = screenId;
    }

    @Override
    public RequestBean getRequestBean() throws Exception {
        // The MsgID pairs this query's exchange code and message type with screenId, and travels
        // alongside the serialised req bytes.
        MsgID msgID = new MsgID(getExchCode(), getType(), screenId);
        return new RequestBean(reqMsgToBytes(), msgID);
    }

    /**
     * Converts minutes since midnight to H:MM, with the hour unpadded and the minute zero-padded.
     * For example, 510 gives 8:30, 545 gives 9:05 and 1440 gives 24:00.
     */
    public final String formatMinutes(int minutes) {
        int min = minutes % 60;;
        return minutes / 60 + ":" + (min < 10 ? ("0" + min) : min);
    }

    /**
     * Expects rows in session order, each with m_nOpenTime and m_nCloseTime in minutes since
     * midnight. Sessions 510-690 and 810-900 yield 8:30 at 0, 11:30/13:30 at 180 and 15:00 at 270,
     * with count 270. An empty msg gives count 0 and no labels.
     */
    public final MinuteXAxis buildBean(HashtableMsg msg) {
        MinuteXAxis axis = new MinuteXAxis();
        List<MinuteXAxisBean> axisXBeans = new ArrayList<>();

        Hashtable<String, String> rspBase;
        int currentMin;
        int count = 0;
        int size = msg.size();
        for (int i = 0; i < size; i++) {
            // 获取该项数据
            rspBase = msg.get(i);

            //  opentime: 8:30 => 510
            int startMin = MathUtil.convert2Int(rspBase.get("m_nOpenTime")); // 交易开始时间
            int endMin = MathUtil.convert2Int(rspBase.get("m_nCloseTime"));     // 交易结束时间

            // count holds the total length of all earlier sessions, so count + currentMin is where
            // this session ends on the axis.
            currentMin = endMin - startMin;     // 交易时长

            // 第一个交易时段 & 第一个分时图项
            if (i == 0) {
                // 第一项
                MinuteXAxisBean firstBean = new MinuteXAxisBean();
                firstBean.setIndex(0);
                firstBean.setLabel(formatMinutes(startMin));
                axisXBeans.add(firstBean);

                // 第二项 [结束时间]/[下一时段开始时间]，没有下一时段时只显示[结束时间]
                int i2 = i + 1;
                // A single session has no next open time, so its end is labelled alone.
                if (i2 < size) {
                    MinuteXAxisBean middleBean = new MinuteXAxisBean();
                    middleBean.setIndex(count + currentMin);
                    middleBean.setLabel(formatMinutes(endMin) + "/" + formatMinutes(MathUtil.convert2Int((String) msg.get(i2).get("m_nOpenTime"))));
                    axisXBeans.add(middleBean);
                } else {
                    MinuteXAxisBean middleBean = new MinuteXAxisBean();
                    middleBean.setIndex(count + currentMin);
                    middleBean.setLabel(formatMinutes(endMin));
                    axisXBeans.add(middleBean);
                }
            } else if (i == size - 1) { // 最后一个分时图项
                MinuteXAxisBean tail = new MinuteXAxisBean();
                tail.setIndex(count + currentMin);
                tail.setLabel(formatMinutes(endMin));
                axisXBeans.add(tail);
            } else {
                MinuteXAxisBean middleBean = new MinuteXAxisBean();
                middleBean.setIndex(count + currentMin);
                middleBean.setLabel(formatMinutes(endMin) + "/" + formatMinutes(MathUtil.convert2Int((String) msg.get(i + 1).get("m_nOpenTime"))));
                axisXBeans.add(middleBean);
            }
            count += currentMin;
        }
        // A session ending at 24:00 followed by one opening at 0:00 is continuous on the axis, so
        // that joined label is removed.
        axisXBeans.removeIf(bean -> "24:00/0:00".equals(bean.getLabel()));

        // 超过4项时只保留第1、2、4项和最后一项
        if (axisXBeans.size() > 4) {
            int index = 0;
            // Five labels a,b,c,d,e become a,b,d,e. The label at index 2 is dropped, along with
            // anything between index 3 and the last.
            List<MinuteXAxisBean> filteredList = new ArrayList<>(Arrays.asList(axisXBeans.get(index), axisXBeans.get(index + 1), axisXBeans.get(index + 3), axisXBeans.get(axisXBeans.size() - 1)));
            axisXBeans = filteredList;
        }

        // count is the total number of trading minutes, the axis width that the label indexes are
        // measured against.
        axis.setCount(count);
        axis.setLabels(axisXBeans);
        return axis;
    }

    /**
     * Synchronized, so two replies on this instance cannot interleave decoding into rsp and
     * reading it back. A successful reply gives rspSucceed with the axis, and an empty hlm_result
     * gives rspEmpty. A failed reply or any thrown exception gives rspException. All of these are
     * posted via handler, and a null rspMarket drops the result.
     */
    @Override
    public synchronized void rspParse(byte[] body, RspMarket<MinuteXAxis> rspMarket) {
        try {
            // 解析响应体
            parseRspMsg(body);

            // 交易成功
            if (isRspSucceed()) {
                // 有数据
                if (rsp.hlm_result.size() > 0) {
                    MinuteXAxis bean = buildBean(rsp.hlm_result);
                    if (rspMarket != null) {
                        handler.post(() -> rspMarket.rspSucceed(bean));
                    }
                } else {
                    if (rspMarket != null) {
                        handler.post(rspMarket::rspEmpty);
                    }
                }
            } else {        // 交易失败
                if (rspMarket != null){
                    handler.post(() -> rspMarket.rspException(new Exception("数据请求失败!")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (rspMarket != null) {
                handler.post(() -> rspMarket.rspException(e));
            }
        }
    }

}
