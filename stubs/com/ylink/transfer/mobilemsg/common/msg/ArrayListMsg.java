// Stand-in for the quote-message SDK's ArrayListMsg (com.ylink mobile-msg, not served): a list
// field of a quote message, written on the wire as its items' text joined by unit separators.
package com.ylink.transfer.mobilemsg.common.msg;

import java.util.ArrayList;

public class ArrayListMsg extends ArrayList<Object> {

    static final char ITEM = '\u001F';

    public ArrayListMsg() {
    }

    public String[] toStringArray() {
        String[] items = new String[size()];
        for (int i = 0; i < size(); i++) {
            items[i] = get(i) == null ? null : String.valueOf(get(i));
        }
        return items;
    }

    /** The wire text: the items joined by the unit separator. */
    public String toMsgString() {
        return String.join(String.valueOf(ITEM), toStringArray());
    }

    public static ArrayListMsg parse(String text) {
        ArrayListMsg list = new ArrayListMsg();
        if (text != null && !text.isEmpty()) {
            for (String item : text.split(String.valueOf(ITEM), -1)) {
                list.add(item);
            }
        }
        return list;
    }
}
