/*
 * Pairs the 9401 request and reply bodies under message type 17001; rspBody aliases rsp so
 * parseRspMsg fills it, and no listener hook is overridden.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.quotation.transfer.req.MobileReq9401;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9401;

public class M9401Service extends ServiceBase {

    public MobileReq9401 req = new MobileReq9401();

    public MobileRsp9401 rsp = new MobileRsp9401();

    public M9401Service() {
        this.reqBody = this.req;
        this.rspBody = this.rsp;
        this.msgType = 17001;
        this.exchCode = 9401;
    }
}
