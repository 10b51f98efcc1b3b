// Stand-in for the quote-message SDK's MsgUtil (com.ylink mobile-msg, not served): the text form of
// a message's fields, as the app's LFV codec (quotation.msg.LfvMsgBase) writes and reads them.
package com.ylink.transfer.mobilemsg.common.uitls;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;
import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Base64;

public class MsgUtil {

    private static final Charset CHARSET = Charset.forName(Constant.CFG_CHARSET_NAME);

    public static byte[] StringToBytes(String text) {
        return text.getBytes(CHARSET);
    }

    public static String ByteToString(byte[] bytes) {
        return new String(bytes, CHARSET);
    }

    /** The field's value as text; null for a null value. */
    public static String getFieldValue(Object owner, Field field) throws Exception {
        Object value = field.get(owner);
        if (value == null) {
            return null;
        } else if (value instanceof ArrayListMsg) {
            return ((ArrayListMsg) value).toMsgString();
        } else if (value instanceof HashtableMsg) {
            return ((HashtableMsg) value).toMsgString();
        } else if (value instanceof byte[]) {
            return Base64.getEncoder().encodeToString((byte[]) value);
        }
        return String.valueOf(value);
    }

    /** Sets the public field of that name from its text, in the field's own type. */
    public static void setFieldValue(Object owner, String fieldName, String value) throws Exception {
        Field field = owner.getClass().getField(fieldName);
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(owner, value);
        } else if (type == int.class) {
            field.setInt(owner, value.trim().isEmpty() ? 0 : Integer.parseInt(value.trim()));
        } else if (type == long.class) {
            field.setLong(owner, value.trim().isEmpty() ? 0 : Long.parseLong(value.trim()));
        } else if (type == double.class) {
            field.setDouble(owner, value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim()));
        } else if (type == ArrayListMsg.class) {
            field.set(owner, ArrayListMsg.parse(value));
        } else if (type == HashtableMsg.class) {
            field.set(owner, HashtableMsg.parse(value));
        } else if (type == byte[].class) {
            field.set(owner, Base64.getDecoder().decode(value));
        }
    }
}
