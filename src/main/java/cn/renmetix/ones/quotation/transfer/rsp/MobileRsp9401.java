/*
 * Response body of seven fields, two lists and five strings, registered under keys "48" to "54" in
 * declaration order.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;

@Keep
public class MobileRsp9401 extends MobileRspBody {

    public ArrayListMsg alm_server_list = new ArrayListMsg(); // 服务器列表
    public String sessionID = "";
    /**
     * ver_no defaults to "0" and comp_stat to "1"; the other strings start empty.
     */
    public String ver_no = "0"; // 版本号
    public String comp_stat = "1"; // 状态
    public String download = "";
    public String info_tree = "";
    /**
     * Both lists start empty rather than null.
     */
    public ArrayListMsg alm_prod_code_list = new ArrayListMsg(); // 商品代码列表

    public MobileRsp9401() {

        mIndex2NameMap.put("48", "alm_server_list");
        mIndex2NameMap.put("49", "sessionID");
        mIndex2NameMap.put("50", "ver_no");
        mIndex2NameMap.put("51", "comp_stat");
        mIndex2NameMap.put("52", "download");
        mIndex2NameMap.put("53", "info_tree");
        mIndex2NameMap.put("54", "alm_prod_code_list");
    }
}
