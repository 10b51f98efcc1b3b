/*
 * Field-less request body; its constructor adds nothing to mIndex2NameMap.
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9209 extends MobileReqBody {


    public MobileReq9209() {

    }
}
