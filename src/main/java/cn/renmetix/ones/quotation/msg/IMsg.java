/*
 * Contract for messages that parse from and serialize to raw bytes.
 */
package cn.renmetix.ones.quotation.msg;

/**
 * 二进制消息 序列化-反序列化 对象
 */
public interface IMsg {
    public abstract void parse(byte[] buff) throws Exception;

    public abstract byte[] toBytes() throws Exception;
}
