/*
 * Maps string resource names to integer identifiers, so code can name a text entry by constant and
 * hand that number to the platform's resource lookup rather than holding the text itself.
 */
package com.bumptech.glide;

public final class R$string {
    /**
     * Fields are static but not final, so they are not compile-time constants: users read the
     * current value when they run instead of copying it in at build time.
     */
    public static int abc_action_bar_home_description = 0x7F120005;
    public static int abc_action_bar_up_description = 0x7F120006;
    public static int abc_action_menu_overflow_description = 0x7F120007;
    public static int abc_action_mode_done = 0x7F120008;
    public static int abc_activity_chooser_view_see_all = 0x7F120009;
    public static int abc_activitychooserview_choose_application = 0x7F12000A;
    public static int abc_capital_off = 0x7F12000B;
    public static int abc_capital_on = 0x7F12000C;
    public static int abc_menu_alt_shortcut_label = 0x7F12000D;
    public static int abc_menu_ctrl_shortcut_label = 0x7F12000E;
    public static int abc_menu_delete_shortcut_label = 0x7F12000F;
    public static int abc_menu_enter_shortcut_label = 0x7F120010;
    public static int abc_menu_function_shortcut_label = 0x7F120011;
    public static int abc_menu_meta_shortcut_label = 0x7F120012;
    public static int abc_menu_shift_shortcut_label = 0x7F120013;
    public static int abc_menu_space_shortcut_label = 0x7F120014;
    public static int abc_menu_sym_shortcut_label = 0x7F120015;
    public static int abc_prepend_shortcut_label = 0x7F120016;
    public static int abc_search_hint = 0x7F120017;
    public static int abc_searchview_description_clear = 0x7F120018;
    public static int abc_searchview_description_query = 0x7F120019;
    public static int abc_searchview_description_search = 0x7F12001A;
    public static int abc_searchview_description_submit = 0x7F12001B;
    public static int abc_searchview_description_voice = 0x7F12001C;
    public static int abc_shareactionprovider_share_with = 0x7F12001D;
    public static int abc_shareactionprovider_share_with_application = 0x7F12001E;
    public static int abc_toolbar_collapse_description = 0x7F12001F;
    /**
     * Values above rise by one per name in alphabetical order; these two fall well outside that
     * run.
     */
    public static int search_menu_title = 0x7F120623;
    public static int status_bar_notification_info_overflow = 0x7F12068D;

    /**
     * Private, so nothing outside the class can instantiate it; it serves only as a holder for the
     * static fields.
     */
    private R$string() {
    }
}
