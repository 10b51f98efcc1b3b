package cn.renmetix.ones.quotation.msg;

/**
 * 交易系统发往行情系统的消息体（LFV格式）
 */
public class MobileReqBody extends TMsgLfv {

}
