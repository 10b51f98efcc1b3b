/*
 * LFV message with a 4-byte length prefix instead of 2. parse starts at getParseOffset, which
 * subclasses can override to skip leading bytes.
 */
package cn.renmetix.ones.quotation.msg;

public class TMsgLfv extends LfvMsgBase implements IMsg {

    public TMsgLfv() {
    }

    @Override
    public int getLenByL() {
        return 4;
    }

    public int getParseOffset() {
        return 0;
    }

    @Override
    public void parse(byte[] buff) throws Exception {
        super.parse(this.getParseOffset(), buff);
    }

    @Override
    public byte[] toBytes() throws Exception {
        return super.toBytes();
    }

}
