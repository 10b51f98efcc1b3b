/*
 * Request body of five string fields, keyed "48" to "52" in declaration order.
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9401 extends MobileReqBody {

    /**
     * Only m_cUser, net_agent and term_type start empty; the other two start as "0".
     */
    public String m_cUser = ""; // 用户名
    public String m_cPwd = "0"; // 密码
    public String ver_no = "0"; // 版本号 初始传0
    public String net_agent = ""; // 联网方式
    public String term_type = ""; // 终端类型

    public MobileReq9401() {

        mIndex2NameMap.put("48", "m_cUser");
        mIndex2NameMap.put("49", "m_cPwd");
        mIndex2NameMap.put("50", "ver_no");
        mIndex2NameMap.put("51", "net_agent");
        mIndex2NameMap.put("52", "term_type");
    }
}
