/*
 * Sends 9402 requests under message type 17001 without a reply body of its own; the screen id
 * passed in is stored for the request head.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.quotation.transfer.req.MobileReq9402;

public class M9402Service extends ServiceBase {

    public MobileReq9402 req;

    public M9402Service() {
        this.req = new MobileReq9402();
        this.reqBody = this.req;
        this.msgType = 17001;
        this.exchCode = 9402;
    }

    public M9402Service(int screenID) {
        this.req = new MobileReq9402();
        this.reqBody = this.req;
        this.msgType = 17001;
        this.exchCode = 9402;
        this.screenId = screenID;
    }

    /**
     * Returns the screen id set on this request, whereas getScreenId reads the reply head's
     * serviceId.
     */
    public int getM9402ServiceScreenId() {
        return this.screenId;
    }
}
