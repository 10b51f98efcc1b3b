/*
 * Pairs the 9214 request and reply bodies under message type 14001; it adds no parsing, so
 * ServiceBase's listener hooks report the call as unsupported.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.quotation.transfer.req.MobileReq9214;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9214;

public class M9214Service extends ServiceBase {
    public MobileReq9214 req = new MobileReq9214();

    public MobileRsp9214 rsp = new MobileRsp9214();

    public M9214Service() {
        this.reqBody = this.req;
        this.rspBody = this.rsp;
        this.msgType = 14001;
        this.exchCode = 9214;
    }
}
