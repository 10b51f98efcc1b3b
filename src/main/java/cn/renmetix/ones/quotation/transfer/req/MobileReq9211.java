/*
 * Request body without fields; nothing is added to mIndex2NameMap on construction.
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9211 extends MobileReqBody {


    public MobileReq9211() {

    }
}
