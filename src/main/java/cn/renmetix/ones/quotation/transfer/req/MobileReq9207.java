/*
 * Request body with no own fields; its constructor registers nothing.
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9207 extends MobileReqBody {

    public MobileReq9207() {
    }
}
