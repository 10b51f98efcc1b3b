// Stand-in for the quote-message SDK's constants (com.ylink mobile-msg, not served).
package com.ylink.transfer.mobilemsg.common.uitls;

public class Constant {
    /** The 8-character result code of a reply that succeeded. */
    public static final String RSP_CODE_SUCCEED = "00000000";
    /** The charset of the message text. */
    public static final String CFG_CHARSET_NAME = "UTF-8";
}
