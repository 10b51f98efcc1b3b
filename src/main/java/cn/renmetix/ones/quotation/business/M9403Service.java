/*
 * Pairs the 9403 request and reply bodies under message type 17001; rsp is aliased as rspBody for
 * parsing, and no listener hook is overridden.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.quotation.transfer.req.MobileReq9403;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9403;

public class M9403Service extends ServiceBase {

    public MobileReq9403 req = new MobileReq9403();
    public MobileRsp9403 rsp = new MobileRsp9403();

    public M9403Service() {
        this.exchCode = 9403;
        this.msgType = 17001;
        this.reqBody = req;
        this.rspBody = rsp;
    }
}
