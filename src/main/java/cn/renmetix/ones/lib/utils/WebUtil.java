package cn.renmetix.ones.lib.utils;

/**
 * URL helpers for pages opened in the in-app browser.
 */
public class WebUtil {

    /**
     * Appends key=value as the first query parameter ("?") or a further one ("&"), e.g.
     * ("https://a.cn/p?x=1", "dark", "1") gives "https://a.cn/p?x=1&dark=1". The value is added as
     * given, so callers escape it themselves.
     */
    public static String addParam(String url, String key, String value) {
        // An existing key is not checked, so adding "dark" twice gives "dark=1&dark=1".
        return url + (url.contains("?") ? "&" : "?") + key + "=" + value;
    }
}
