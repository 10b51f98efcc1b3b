package cn.renmetix.ones.lib.utils;

import androidx.annotation.StringRes;

import java.util.List;

import cn.renmetix.ones.lib.manage.AppProvider;

/**
 * String helpers: app string resources, grouping of digit strings and joining product codes.
 */
public class StringUtil {

    public static String getString(@StringRes int resId) {
        // An unknown id throws Resources.NotFoundException.
        return AppProvider.provide().getString(resId);
    }

    /**
     * Puts a separator after the first {@code first} characters and then after every
     * {@code interval} characters, e.g. ("13812345678", 3, 4, ' ') gives "138 1234 5678".
     * Null or strings not longer than {@code first} are returned unchanged.
     */
    public static String separateString(String value, int first, int interval, char separator) {
        if (value == null || value.length() <= first) {
            return value;
        }
        StringBuilder builder = new StringBuilder(value.substring(0, first));
        // interval must be at least 1 for the loop to advance. The last group may be shorter, e.g.
        // ("13812", 3, 4, ' ') gives "138 12".
        for (int i = first; i < value.length(); i += interval) {
            builder.append(separator);
            builder.append(value, i, Math.min(i + interval, value.length()));
        }
        return builder.toString();
    }

    /**
     * Joins product codes with commas, the form quote requests and push registration take, e.g.
     * ["Au(T+D)", "Ag(T+D)"] gives "Au(T+D),Ag(T+D)"; null or empty gives "".
     */
    public static String getProdCodeString(List<String> prodCodes) {
        StringBuilder builder = new StringBuilder();
        if (prodCodes != null) {
            for (int i = 0; i < prodCodes.size(); i++) {
                // A comma goes before every code but the first, so there is no leading or trailing
                // comma.
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(prodCodes.get(i));
            }
        }
        return builder.toString();
    }
}
