/*
 * IMsg adapter for the 44-byte request header; both methods delegate to the base class.
 */
package cn.renmetix.ones.quotation.msg;

public class MobileReqHead extends MobileReqMsgBase implements IMsg {

    @Override
    public void parse(byte[] buff) throws Exception {
        super.parse(buff);
    }

    @Override
    public byte[] toBytes() {
        return super.toBytes();
    }
}
