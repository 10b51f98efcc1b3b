// Stand-in for the quote-message SDK's HashtableMsg (com.ylink mobile-msg, not served): a table
// field of a quote message, rows of name/value pairs, written on the wire with record, unit and
// group separators.
package com.ylink.transfer.mobilemsg.common.msg;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class HashtableMsg {

    private static final char ROW = '\u001E';
    private static final char PAIR = ArrayListMsg.ITEM;
    private static final char NAME = '\u001D';

    private final ArrayList<Hashtable<String, String>> rows = new ArrayList<>();

    public HashtableMsg() {
    }

    public int size() {
        return rows.size();
    }

    public Hashtable<String, String> get(int index) {
        return rows.get(index);
    }

    public void add(Hashtable<String, String> row) {
        rows.add(row);
    }

    /** The wire text: rows split by the record separator, pairs by the unit separator. */
    public String toMsgString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                text.append(ROW);
            }
            boolean first = true;
            for (Map.Entry<String, String> pair : get(i).entrySet()) {
                if (!first) {
                    text.append(PAIR);
                }
                text.append(pair.getKey()).append(NAME).append(pair.getValue());
                first = false;
            }
        }
        return text.toString();
    }

    public static HashtableMsg parse(String text) {
        HashtableMsg table = new HashtableMsg();
        if (text != null && !text.isEmpty()) {
            for (String rowText : text.split(String.valueOf(ROW), -1)) {
                Hashtable<String, String> row = new Hashtable<>();
                for (String pair : rowText.split(String.valueOf(PAIR))) {
                    int at = pair.indexOf(NAME);
                    if (at > 0) {
                        row.put(pair.substring(0, at), pair.substring(at + 1));
                    }
                }
                table.add(row);
            }
        }
        return table;
    }
}
