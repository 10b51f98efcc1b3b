/*
 * Exception for socket failures that carries a numeric code from the 2000–2004 constants plus
 * optional text. The text lives in the public message field and is never passed to Exception, so
 * getMessage() does not return it.
 */
package cn.renmetix.ones.quotation.exception;

/**
 * Socket异常
 */
public class QuoSocketException extends Exception {
    /**
     * 未知的错误
     */
    public static final int UNKNOWN = 2000;
    /**
     * 创建服务连接错误
     */
    public static final int SERVICE_CONNECT_ERROR = 2001;
    /**
     * 发送数据错误
     */
    public static final int MESSAGE_SEND_ERROR = 2002;
    /**
     * 接收数据错误
     */
    public static final int MESSAGE_RECEIVE_ERROR = 2003;
    /**
     * 发送接收超时
     */
    public static final int TIME_OUT_ERROR = 2004;

    /**
     * Read directly by handlers; every constructor sets it.
     */
    public int code;

    public String message;

    public QuoSocketException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public QuoSocketException(Throwable cause, int code, String message) {
        super(cause);
        this.code = code;
        this.message = message;
    }

    public QuoSocketException(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
