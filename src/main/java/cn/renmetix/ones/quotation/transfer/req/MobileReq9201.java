/*
 * Request body: the constructor registers each public field's name in the inherited mIndex2NameMap
 * under a string key from "48" upward.
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9201 extends MobileReqBody {

    public int m_nPeriodNum = 1; // 周期数

    //开始日期
    public String m_lPageBegin;

    public int m_nSize = 0; // 请求的长度

    public int m_lBeginPosition = 0; // 开始位置

    public int m_nDay = 0;

    public int m_cPeriod = 0x10;

    public String m_cCode = "";


    public MobileReq9201() {

        mIndex2NameMap.put("48", "m_nPeriodNum");
        mIndex2NameMap.put("49", "m_nSize");
        mIndex2NameMap.put("50", "m_lBeginPosition");
        mIndex2NameMap.put("51", "m_nDay");
        mIndex2NameMap.put("52", "m_cPeriod");
        mIndex2NameMap.put("53", "m_cCode");
        // Key order differs from declaration order here; m_lPageBegin, with no initializer and so
        // null until set, takes the last key.
        mIndex2NameMap.put("54", "m_lPageBegin");

    }


}
