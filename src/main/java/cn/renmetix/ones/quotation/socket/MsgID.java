package cn.renmetix.ones.quotation.socket;

/**
 * Names a quote message: the service's exchange code (9203, 9414...), its message type and the
 * screen (or module) that asked, which the reply's head echoes so the answer finds its screen.
 */
public class MsgID {
    public int exchCode;
    public int type;
    public int screenId;

    /**
     * Leaves screenId 0. SocketManager uses -1 for a push whose head has no screen id.
     */
    public MsgID(int exchCode, int type) {
        this.exchCode = exchCode;
        this.type = type;
    }

    public MsgID(int exchCode, int type, int screenId) {
        this.exchCode = exchCode;
        this.type = type;
        this.screenId = screenId;
    }
}
