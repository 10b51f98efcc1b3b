/*
 * IMsg adapter for the 52-byte response header; both methods delegate to the base class.
 */
package cn.renmetix.ones.quotation.msg;

public class MobileRspHead extends MobileRspMsgBase implements IMsg {
    @Override
    public void parse(byte[] buff) throws Exception {
        super.parse(buff);
    }

    @Override
    public byte[] toBytes() {
        return super.toBytes();
    }
}
