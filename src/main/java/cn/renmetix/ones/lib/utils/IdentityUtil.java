package cn.renmetix.ones.lib.utils;

import java.util.regex.Pattern;

/**
 * Input checks for account data: phone numbers, verification codes, nicknames.
 */
public class IdentityUtil {

    /**
     * Mainland mobile number: 11 digits starting with 1 and then 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Without UNICODE_CHARACTER_CLASS, \d matches only ASCII digits, so full-width digits fail.
     */
    private static final Pattern SIX_VCODE = Pattern.compile("^\\d{6}$");

    /**
     * Chinese characters, Latin letters, digits and underscore.
     */
    private static final Pattern NICKNAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9_]+$");

    /**
     * True for a common Chinese character (U+4E00 to U+9FA5, the same range checkNickname
     * accepts); nickname and email length counting treats these as 2 units.
     */
    public static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    /**
     * True when text is only Chinese characters, letters, digits and underscores; empty text is
     * false.
     */
    public static boolean checkNickname(String text) {
        // The + in the pattern needs at least one character. No length limit is applied here.
        return text != null && NICKNAME.matcher(text).matches();
    }

    public static boolean isMobileNO(String mobile) {
        // Whole-string match, so a "+86" prefix, spaces or dashes make it fail.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * True for exactly six digits.
     */
    public static boolean checkForSixVCode(String code) {
        return code != null && SIX_VCODE.matcher(code).matches();
    }
}
