/*
 * Maps each named text entry to one fixed int id, as a table of public static int fields with no
 * methods and no logic. Every value shares the high half 0x7f12. The low half rises down the table
 * as the field names rise in character order, from Day at 0x0000 to zero at 0x07c1. There is no
 * call order to keep, and no state beyond the fields themselves, which the class's static
 * initialization sets when the class is first used. Callers read a field by name and pass the int
 * on wherever an id of this kind is accepted.
 */
package cn.renmetix.ones.chart;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Every member is reached statically, as R$string.name; the dollar sign is part of
 * the identifier and must be written out. The fields are static but not final, so they are not
 * compile-time constants. The compiler does not inline them into callers, and a reference such as
 * R$string.Day cannot serve as a case label in a switch, because Java requires constant
 * expressions there. Test such ids with if/else, or keep this class's fields as they are.
 */
public final class R$string {
  /**
   * Read each value as two halves. For 0x7f120000, the high half 0x7f12 is shared by every field
   * in this table. The low half 0x0000 marks this entry's place in the ordering. Day comes first
   * because uppercase letters sort before lowercase in character order: 'D' is 0x44, while the 'a'
   * that starts most other names is 0x61.
   */
  public static int Day = 0x7f120000;

  /**
   * The value is read from this static field at run time, not copied into callers at compile time,
   * because the field is not final. Any assignment to R$string.Month anywhere in the program would
   * change what every later reader sees. Code that caches the int should treat it as fixed only
   * while no such assignment exists.
   */
  public static int Month = 0x7f120001;

  /**
   * The four uppercase-initial names run Day, Month, QQ, Year, with values 0x0000 to 0x0003. This
   * follows their first letters D (0x44), M (0x4d), Q (0x51) and Y (0x59). A new name starting
   * with an uppercase letter belongs in this run by the same comparison, ahead of every lowercase
   * name.
   */
  public static int QQ = 0x7f120002;

  public static int Year = 0x7f120003;

  /**
   * A name that is a strict prefix of another sorts before it. abc (0x0004) therefore precedes
   * abc_action_bar_home_description (0x0005), and the whole abc_ run follows in character order.
   * For example, abc_action_bar_home_description comes before abc_action_bar_up_description
   * because 'h' (0x68) is below 'u' (0x75).
   */
  public static int abc = 0x7f120004;

  public static int abc_action_bar_home_description = 0x7f120005;

  public static int abc_action_bar_up_description = 0x7f120006;

  public static int abc_action_menu_overflow_description = 0x7f120007;

  public static int abc_action_mode_done = 0x7f120008;

  public static int abc_activity_chooser_view_see_all = 0x7f120009;

  public static int abc_activitychooserview_choose_application = 0x7f12000a;

  public static int abc_capital_off = 0x7f12000b;

  public static int abc_capital_on = 0x7f12000c;

  public static int abc_menu_alt_shortcut_label = 0x7f12000d;

  public static int abc_menu_ctrl_shortcut_label = 0x7f12000e;

  public static int abc_menu_delete_shortcut_label = 0x7f12000f;

  public static int abc_menu_enter_shortcut_label = 0x7f120010;

  public static int abc_menu_function_shortcut_label = 0x7f120011;

  public static int abc_menu_meta_shortcut_label = 0x7f120012;

  public static int abc_menu_shift_shortcut_label = 0x7f120013;

  public static int abc_menu_space_shortcut_label = 0x7f120014;

  public static int abc_menu_sym_shortcut_label = 0x7f120015;

  public static int abc_prepend_shortcut_label = 0x7f120016;

  public static int abc_search_hint = 0x7f120017;

  public static int abc_searchview_description_clear = 0x7f120018;

  public static int abc_searchview_description_query = 0x7f120019;

  public static int abc_searchview_description_search = 0x7f12001a;

  public static int abc_searchview_description_submit = 0x7f12001b;

  public static int abc_searchview_description_voice = 0x7f12001c;

  public static int abc_shareactionprovider_share_with = 0x7f12001d;

  public static int abc_shareactionprovider_share_with_application = 0x7f12001e;

  public static int abc_toolbar_collapse_description = 0x7f12001f;

  /**
   * about has low half 0x0020, which is 32: exactly the number of entries above it, Day through
   * abc_toolbar_collapse_description. It follows that whole abc_ run because its third character
   * 'o' (0x6f) is greater than the 'c' (0x63) in abc. Up to this point the low half still equals
   * the count of preceding fields, but that does not hold for the whole table.
   */
  public static int about = 0x7f120020;

  public static int about_us_call = 0x7f120021;

  public static int about_us_contact_us = 0x7f120022;

  public static int about_us_disclaimer = 0x7f120023;

  public static int about_us_title = 0x7f120024;

  public static int acc_dialog_prompt = 0x7f120025;

  public static int acc_dialog_title = 0x7f120026;

  public static int acc_login_other = 0x7f120027;

  public static int acc_login_timeout = 0x7f120028;

  public static int acc_review_finish = 0x7f120029;

  public static int acc_transfer_finish = 0x7f12002a;

  public static int account_and_security = 0x7f12002b;

  public static int account_manage = 0x7f12002c;

  public static int account_profit = 0x7f12002d;

  public static int action_settings = 0x7f12002e;

  public static int action_sign_in = 0x7f12002f;

  public static int action_sign_in_short = 0x7f120030;

  public static int actual_price = 0x7f120031;

  public static int add_attention = 0x7f120032;

  public static int add_bank_card_bound_succeed = 0x7f120033;

  public static int add_bank_card_title = 0x7f120034;

  public static int add_customer_info_title = 0x7f120035;

  public static int add_open_info_hint = 0x7f120036;

  public static int add_open_info_notification = 0x7f120037;

  public static int add_open_info_operate_content1 = 0x7f120038;

  public static int add_open_info_operate_content2 = 0x7f120039;

  public static int add_open_info_operate_content3_has_bind_bank_card = 0x7f12003a;

  public static int add_open_info_operate_content3_not_bind_bank_card = 0x7f12003b;

  public static int add_open_info_operate_title1 = 0x7f12003c;

  public static int add_open_info_operate_title2 = 0x7f12003d;

  public static int add_open_info_operate_title3_has_bind_bank_card = 0x7f12003e;

  public static int add_open_info_operate_title3_not_bind_bank_card = 0x7f12003f;

  public static int add_open_info_succeed = 0x7f120040;

  /**
   * Here the prefix rule and letter order combine. add_option (0x0041) comes before
   * add_option_short (0x0042), which comes before add_option_success (0x0043), because at the
   * first differing character 'h' (0x68) is below 'u' (0x75).
   */
  public static int add_option = 0x7f120041;

  public static int add_option_short = 0x7f120042;

  public static int add_option_success = 0x7f120043;

  public static int ag_defer = 0x7f120044;

  public static int ag_down_limit = 0x7f120045;

  public static int ag_up_limit = 0x7f120046;

  /**
   * agree, agree_agreement, agree_agreement_format, agree_and_use and agree_to_risk_test run
   * 0x0047 to 0x004b. Each is a separate id even where one name extends another. Referencing agree
   * where agree_agreement was meant compiles silently but points at a different entry.
   */
  public static int agree = 0x7f120047;

  public static int agree_agreement = 0x7f120048;

  public static int agree_agreement_format = 0x7f120049;

  public static int agree_and_use = 0x7f12004a;

  public static int agree_to_risk_test = 0x7f12004b;

  public static int already_attention = 0x7f12004c;

  public static int already_is_newer_version = 0x7f12004d;

  public static int already_read_and_agree = 0x7f12004e;

  public static int already_send_vcode = 0x7f12004f;

  public static int already_send_vcode_please_receive = 0x7f120050;

  /**
   * The ids are ascending but not dense. already_send_vcode_please_receive is 0x7f120050, yet
   * answer_question_again directly after it is 0x7f120052, two higher rather than one. An id can
   * therefore never be derived by adding an offset to a neighbour's value, and a field's position
   * in this list cannot be computed from its number. Always name the field.
   */
  public static int answer_question_again = 0x7f120052;

  public static int answer_subject_number = 0x7f120053;

  /**
   * app_name is 0x7f120054, and answer_subject_number just above it is 0x7f120053. Values are
   * unique per field, so two fields never share an id. Code that keys a map by these ints gets one
   * slot per entry.
   */
  public static int app_name = 0x7f120054;

  public static int appbar_scrolling_view_behavior = 0x7f120055;

  public static int asset_detail_buy_bal = 0x7f120056;

  public static int asset_detail_improve_title = 0x7f120057;

  public static int asset_detail_net_asset = 0x7f120058;

  public static int asset_detail_sell_bal = 0x7f120059;

  public static int asset_detail_time = 0x7f12005a;

  public static int asset_detail_title = 0x7f12005b;

  public static int asset_detail_today_in_bal = 0x7f12005c;

  public static int asset_detail_today_out_bal = 0x7f12005d;

  public static int asset_detail_trading_day_statistics = 0x7f12005e;

  public static int asset_detail_trading_frozen_funds = 0x7f12005f;

  public static int asset_detail_transaction_fee = 0x7f120060;

  public static int at_least_save_one_option_market = 0x7f120061;

  public static int attention_count = 0x7f120062;

  public static int au_defer = 0x7f120063;

  public static int au_down_limit = 0x7f120064;

  public static int au_mini_defer = 0x7f120065;

  public static int au_up_limit = 0x7f120066;

  public static int authentication = 0x7f120067;

  public static int average_price = 0x7f120068;

  public static int average_price_space = 0x7f120069;

  /**
   * back_home (0x006a), back_to_today (0x006b) and backhome (0x006c) sort in this order because
   * the underscore (0x5f) is below every lowercase letter; backhome's 'h' (0x68) follows it. The
   * names back_home and backhome differ only by an underscore but are separate fields with
   * distinct ids, so swapping them changes which entry is referenced.
   */
  public static int back_home = 0x7f12006a;

  public static int back_to_today = 0x7f12006b;

  public static int backhome = 0x7f12006c;

  public static int balance_not_enough = 0x7f12006d;

  public static int bank = 0x7f12006e;

  public static int bankcard_dialog_prompt = 0x7f12006f;

  public static int bankcard_dialog_title = 0x7f120070;

  public static int bcm = 0x7f120071;

  public static int becomeCowman = 0x7f120072;

  public static int beginners = 0x7f120073;

  public static int benefit_is_bad = 0x7f120074;

  public static int benefit_is_more = 0x7f120075;

  public static int big_v_circle = 0x7f120076;

  public static int big_vip_circle = 0x7f120077;

  public static int big_vip_list = 0x7f120078;

  public static int big_vip_order_statistics = 0x7f120079;

  public static int bind = 0x7f12007a;

  public static int bind_code_hint = 0x7f12007b;

  public static int bind_error = 0x7f12007c;

  public static int bind_new_bank_card = 0x7f12007d;

  public static int bind_success = 0x7f12007e;

  public static int bind_to_open_account = 0x7f12007f;

  public static int bind_trade_code = 0x7f120080;

  public static int bindbank = 0x7f120081;

  /**
   * bind, bind_code_hint through bind_trade_code, then bindbank (0x0081) and binded (0x0082). The
   * bare prefix comes first, the underscore forms next, and the forms that continue with letters
   * last. The same three-tier pattern recurs across the table wherever a short name has both
   * underscore and letter continuations.
   */
  public static int binded = 0x7f120082;

  public static int biometric_or_screen_lock_prompt_message = 0x7f120083;

  public static int biometric_prompt_message = 0x7f120084;

  public static int boll = 0x7f120085;

  public static int boll_description = 0x7f120086;

  public static int boll_title = 0x7f120087;

  public static int bottom_sheet_behavior = 0x7f120088;

  public static int bottomsheet_action_collapse = 0x7f120089;

  public static int bottomsheet_action_expand = 0x7f12008a;

  public static int bottomsheet_action_expand_halfway = 0x7f12008b;

  public static int bottomsheet_drag_handle_clicked = 0x7f12008c;

  public static int bottomsheet_drag_handle_content_description = 0x7f12008d;

  public static int boutique_school = 0x7f12008e;

  public static int brief_introduction_title = 0x7f12008f;

  public static int browser_title = 0x7f120090;

  public static int bug_title = 0x7f120091;

  /**
   * buy (0x0092) precedes buy_position (0x0093) by the prefix rule.
   * buy_price_not_between_lowest_and_highest (0x0094) follows because 'r' (0x72) is above 'o'
   * (0x6f) at the first differing character after "buy_p".
   */
  public static int buy = 0x7f120092;

  public static int buy_position = 0x7f120093;

  public static int buy_price_not_between_lowest_and_highest = 0x7f120094;

  public static int calendar = 0x7f120095;

  public static int call = 0x7f120096;

  public static int call_service = 0x7f120097;

  public static int can_not_exceed_current_price = 0x7f120098;

  public static int can_not_get_data = 0x7f120099;

  public static int can_not_open_account_for_the_moment = 0x7f12009a;

  public static int can_not_open_td = 0x7f12009b;

  public static int can_not_trade_hint = 0x7f12009c;

  public static int can_not_under_current_price = 0x7f12009d;

  public static int can_open_td = 0x7f12009e;

  public static int can_use_number_explanation = 0x7f12009f;

  /**
   * cancel, cancel_float_window, cancel_login_dialog_content and cancelorder, then cancelordersuc,
   * occupy 0x00a0 to 0x00a4. cancelorder is a prefix of cancelordersuc and so sorts first. Both
   * come after the underscore forms because 'o' (0x6f) is above '_' (0x5f).
   */
  public static int cancel = 0x7f1200a0;

  public static int cancel_float_window = 0x7f1200a1;

  public static int cancel_login_dialog_content = 0x7f1200a2;

  public static int cancelorder = 0x7f1200a3;

  public static int cancelordersuc = 0x7f1200a4;

  public static int cardholder = 0x7f1200a5;

  public static int ccb = 0x7f1200a6;

  public static int change_bank_card = 0x7f1200a7;

  public static int change_bank_card_account_name = 0x7f1200a8;

  public static int change_bank_card_hint = 0x7f1200a9;

  public static int change_bank_card_open_date = 0x7f1200aa;

  public static int change_bank_card_step = 0x7f1200ab;

  public static int change_bank_card_success = 0x7f1200ac;

  public static int change_mobile_hint_enter_new_phone = 0x7f1200ad;

  public static int change_mobile_hint_enter_pwd = 0x7f1200ae;

  public static int change_mobile_pwd = 0x7f1200af;

  public static int change_mobile_tips_account_pwd_not_empty = 0x7f1200b0;

  public static int change_mobile_tips_change_phone_succeed = 0x7f1200b1;

  public static int change_mobile_tips_old_new_can_not_the_same = 0x7f1200b2;

  public static int change_mobile_title = 0x7f1200b3;

  public static int change_password = 0x7f1200b4;

  public static int change_view = 0x7f1200b5;

  public static int channel_not_support_look_day_statement = 0x7f1200b6;

  public static int character_counter_content_description = 0x7f1200b7;

  public static int character_counter_overflowed_content_description = 0x7f1200b8;

  public static int character_counter_pattern = 0x7f1200b9;

  /**
   * The chart_type_ entries run boll, cci, kdj, macd, rsi, setting, vol, wr, at 0x00bb through
   * 0x00c2. The order is alphabetical by suffix. Any code that treats the low halves as a
   * contiguous run, for example chart_type_boll plus an index, would break as soon as an entry
   * sorting between two of them were added, since every later value would shift by one.
   */
  public static int chart_no_data_text = 0x7f1200ba;

  public static int chart_type_boll = 0x7f1200bb;

  public static int chart_type_cci = 0x7f1200bc;

  public static int chart_type_kdj = 0x7f1200bd;

  public static int chart_type_macd = 0x7f1200be;

  public static int chart_type_rsi = 0x7f1200bf;

  public static int chart_type_setting = 0x7f1200c0;

  public static int chart_type_vol = 0x7f1200c1;

  public static int chart_type_wr = 0x7f1200c2;

  public static int chat_text_length_limit = 0x7f1200c3;

  public static int check_box_selected = 0x7f1200c4;

  public static int check_day_list_defer = 0x7f1200c5;

  public static int check_day_list_title = 0x7f1200c6;

  public static int check_day_title = 0x7f1200c7;

  public static int check_full_stop_rule_title = 0x7f1200c8;

  public static int check_full_stop_title = 0x7f1200c9;

  public static int choiceness_important_news = 0x7f1200ca;

  public static int choose_auth_way = 0x7f1200cb;

  public static int choose_bank_hint = 0x7f1200cc;

  public static int choose_date = 0x7f1200cd;

  public static int choose_face_auth = 0x7f1200ce;

  public static int choose_four_elements_auth = 0x7f1200cf;

  public static int choose_open_account_channel = 0x7f1200d0;

  public static int choose_open_account_organization = 0x7f1200d1;

  public static int citic = 0x7f1200d2;

  public static int clear_text_end_icon_content_description = 0x7f1200d3;

  public static int click_scan_or_upload_back_side = 0x7f1200d4;

  public static int click_scan_or_upload_front_side = 0x7f1200d5;

  public static int close = 0x7f1200d6;

  public static int close_account_before_open_a_new_one = 0x7f1200d7;

  public static int close_account_tips = 0x7f1200d8;

  public static int close_account_tips_title = 0x7f1200d9;

  public static int close_position = 0x7f1200da;

  public static int close_quotatio = 0x7f1200db;

  public static int close_trade_account = 0x7f1200dc;

  public static int closed_account_investor = 0x7f1200dd;

  public static int cmb = 0x7f1200de;

  /**
   * collapse (0x00df) sorts before common_back (0x00e0) because the third characters are 'l'
   * (0x6c) and 'm' (0x6d). A field added between them would take 0x00e0 and push every later low
   * half up by one. That is another reason callers must read the field rather than store the
   * literal number.
   */
  public static int collapse = 0x7f1200df;

  public static int common_back = 0x7f1200e0;

  public static int common_back_step = 0x7f1200e1;

  public static int common_cancel = 0x7f1200e2;

  public static int common_commit = 0x7f1200e3;

  public static int common_complete = 0x7f1200e4;

  public static int common_hand = 0x7f1200e5;

  public static int common_hint_enter_phone = 0x7f1200e6;

  public static int common_hint_enter_verify_code = 0x7f1200e7;

  /**
   * Entries with digit-free names mixed among word forms keep plain character order.
   * common_hint_enter_verify_code (0x00e7) precedes common_hundred_million (0x00e8) because, after
   * the shared "common_h", 'i' (0x69) is below 'u' (0x75).
   */
  public static int common_hundred_million = 0x7f1200e8;

  public static int common_input_password_hint = 0x7f1200e9;

  public static int common_next_step = 0x7f1200ea;

  public static int common_no_access = 0x7f1200eb;

  public static int common_obtain_verify_code = 0x7f1200ec;

  public static int common_phone = 0x7f1200ed;

  public static int common_please_select = 0x7f1200ee;

  public static int common_prod_code = 0x7f1200ef;

  public static int common_reobtain_verify_code = 0x7f1200f0;

  public static int common_save = 0x7f1200f1;

  public static int common_select_operation = 0x7f1200f2;

  public static int common_state = 0x7f1200f3;

  public static int common_sure = 0x7f1200f4;

  public static int common_ten_thousand = 0x7f1200f5;

  public static int common_time = 0x7f1200f6;

  public static int common_tips = 0x7f1200f7;

  public static int common_tips_day = 0x7f1200f8;

  public static int common_tips_empty = 0x7f1200f9;

  public static int common_tips_enter_correct_phone = 0x7f1200fa;

  public static int common_tips_enter_correct_verify_code = 0x7f1200fb;

  public static int common_tips_hour = 0x7f1200fc;

  public static int common_tips_min = 0x7f1200fd;

  public static int common_tips_need_login_first = 0x7f1200fe;

  /**
   * common_tips_need_login_first (0x00fe) and common_tips_need_open_td_first (0x00ff) differ first
   * at 'l' versus 'o'. The next entry, common_tips_verify_code_not_empty, crosses into 0x0100. The
   * low half is a full 16-bit field, so there is no wrap at 0xff.
   */
  public static int common_tips_need_open_td_first = 0x7f1200ff;

  public static int common_tips_verify_code_not_empty = 0x7f120100;

  public static int common_tips_verify_code_send_succeed = 0x7f120101;

  public static int common_verify_code = 0x7f120102;

  public static int community = 0x7f120103;

  public static int complete_id_card_record = 0x7f120104;

  public static int complete_risk_test_record = 0x7f120105;

  public static int confirm = 0x7f120106;

  public static int confirm_device_credential_password = 0x7f120107;

  public static int confirm_modify = 0x7f120108;

  public static int confirm_new_pwd = 0x7f120109;

  public static int confirm_pwd = 0x7f12010a;

  public static int confirm_pwd_hint = 0x7f12010b;

  public static int confirm_transfer_in = 0x7f12010c;

  public static int confirm_transfer_out = 0x7f12010d;

  public static int contact_origin_server_to_close_account = 0x7f12010e;

  public static int contact_service = 0x7f12010f;

  public static int contact_service_0 = 0x7f120110;

  public static int contact_service_1 = 0x7f120111;

  public static int contact_way = 0x7f120112;

  public static int contact_way_hint = 0x7f120113;

  public static int continue_open_account = 0x7f120114;

  public static int copy = 0x7f120115;

  /**
   * The credit_ entries are grouped by their second word: bank_card_info, base_info, id_card,
   * real_name, then risk_assessment. This follows 'b' < 'i' < 'r' after the shared "credit_"
   * prefix, and 'n' < 's' between bank_card and base, at positions 0x0116 through 0x0146.
   */
  public static int credit_bank_card_info_already_bound_td_account = 0x7f120116;

  public static int credit_bank_card_info_bound = 0x7f120117;

  public static int credit_bank_card_info_bound_succeed = 0x7f120118;

  public static int credit_bank_card_info_check_phone = 0x7f120119;

  public static int credit_bank_card_info_del = 0x7f12011a;

  public static int credit_bank_card_info_del_bank_card_succeed = 0x7f12011b;

  public static int credit_bank_card_info_empty_phone = 0x7f12011c;

  public static int credit_bank_card_info_hint_enter_pwd = 0x7f12011d;

  public static int credit_bank_card_info_open_td_first_bound = 0x7f12011e;

  public static int credit_bank_card_info_tips_enter_pwd = 0x7f12011f;

  public static int credit_bank_card_info_tips_pwd_not_empty = 0x7f120120;

  public static int credit_bank_card_info_title = 0x7f120121;

  public static int credit_bank_card_info_unbind = 0x7f120122;

  public static int credit_bank_card_info_unbind_first = 0x7f120123;

  public static int credit_bank_card_info_unbind_succeed = 0x7f120124;

  public static int credit_base_info_email = 0x7f120125;

  public static int credit_base_info_hint_enter_email = 0x7f120126;

  public static int credit_base_info_tips_modify_succeed = 0x7f120127;

  public static int credit_base_info_tips_save_succeed = 0x7f120128;

  public static int credit_base_info_tips_wrong_contact = 0x7f120129;

  public static int credit_base_info_tips_wrong_email = 0x7f12012a;

  public static int credit_base_info_title = 0x7f12012b;

  public static int credit_id_card_id_card = 0x7f12012c;

  public static int credit_id_card_info_title = 0x7f12012d;

  public static int credit_id_card_tips_enter_correct_id_card = 0x7f12012e;

  public static int credit_id_card_tips_enter_correct_name = 0x7f12012f;

  public static int credit_id_card_tips_enter_name_and_id_card = 0x7f120130;

  public static int credit_real_name_already_upload = 0x7f120131;

  public static int credit_real_name_audit_fail_back_side = 0x7f120132;

  public static int credit_real_name_audit_fail_position = 0x7f120133;

  public static int credit_real_name_audit_fail_positive = 0x7f120134;

  public static int credit_real_name_audit_succeed = 0x7f120135;

  public static int credit_real_name_not_audit = 0x7f120136;

  public static int credit_real_name_title = 0x7f120137;

  public static int credit_real_name_upload_back_side_fail = 0x7f120138;

  public static int credit_real_name_upload_back_side_succeed = 0x7f120139;

  public static int credit_real_name_upload_position_fail = 0x7f12013a;

  public static int credit_real_name_upload_position_id_card_pic = 0x7f12013b;

  public static int credit_real_name_upload_position_succeed = 0x7f12013c;

  public static int credit_real_name_upload_positive_fail = 0x7f12013d;

  public static int credit_real_name_upload_positive_succeed = 0x7f12013e;

  public static int credit_real_name_upload_succeed = 0x7f12013f;

  public static int credit_risk_assessment_evaluation_again = 0x7f120140;

  public static int credit_risk_assessment_history = 0x7f120141;

  public static int credit_risk_assessment_not_evaluation = 0x7f120142;

  public static int credit_risk_assessment_score = 0x7f120143;

  public static int credit_risk_assessment_start_evaluate = 0x7f120144;

  public static int credit_risk_assessment_tips = 0x7f120145;

  public static int credit_risk_assessment_title = 0x7f120146;

  /**
   * curPrice (0x0147) sits between credit_risk_assessment_title (0x0146) and
   * current_bind_bank_card (0x0148). Against "credit" the second letter 'u' (0x75) beats 'r'
   * (0x72). Against "current" the fourth character is uppercase 'P' (0x50), which is below
   * lowercase 'r' (0x72). A capital letter inside a name therefore pulls it ahead of all-lowercase
   * names with the same prefix.
   */
  public static int curPrice = 0x7f120147;

  public static int current_bind_bank_card = 0x7f120148;

  public static int current_money_pwd_hint = 0x7f120149;

  public static int current_pwd = 0x7f12014a;

  public static int current_trade_pwd_hint = 0x7f12014b;

  public static int customer_service = 0x7f12014c;

  public static int customer_service_help = 0x7f12014d;

  public static int customerhelp = 0x7f12014e;

  public static int data_is_loading = 0x7f12014f;

  public static int date = 0x7f120150;

  public static int day_income = 0x7f120151;

  public static int day_income_amount = 0x7f120152;

  public static int day_profit = 0x7f120153;

  public static int deal = 0x7f120154;

  public static int deal_amount = 0x7f120155;

  public static int deal_average_price = 0x7f120156;

  public static int deal_date = 0x7f120157;

  public static int deal_number = 0x7f120158;

  public static int deal_price = 0x7f120159;

  public static int deal_price_number = 0x7f12015a;

  public static int deal_remind = 0x7f12015b;

  public static int dealprice_num = 0x7f12015c;

  /**
   * dealtime (0x015d) follows dealprice_num (0x015c), which follows the whole deal_ run ending at
   * deal_remind (0x015b). The underscore (0x5f) is below every lowercase letter, and within the
   * letter forms 'p' (0x70) is below 't' (0x74).
   */
  public static int dealtime = 0x7f12015d;

  public static int default_error_msg = 0x7f12015e;

  public static int defer_charge = 0x7f12015f;

  public static int defer_direction = 0x7f120160;

  public static int deferred_direction_title = 0x7f120161;

  public static int delegate_query_delegate_price = 0x7f120162;

  public static int delegate_query_entrust_date = 0x7f120163;

  public static int delegate_query_entrust_volume = 0x7f120164;

  public static int delegate_query_transaction_volume = 0x7f120165;

  public static int delegation_improve_title = 0x7f120166;

  public static int delete_option = 0x7f120167;

  public static int delete_option_short = 0x7f120168;

  public static int delivery_declare_bring_together = 0x7f120169;

  public static int delivery_declare_deal_declare = 0x7f12016a;

  public static int delivery_declare_deal_num = 0x7f12016b;

  public static int delivery_declare_declare_succeed = 0x7f12016c;

  public static int delivery_declare_end_declare = 0x7f12016d;

  public static int delivery_declare_in_declare = 0x7f12016e;

  public static int delivery_declare_in_neutral = 0x7f12016f;

  public static int delivery_declare_neutral_deal_declare = 0x7f120170;

  public static int delivery_declare_neutral_deal_num = 0x7f120171;

  public static int delivery_declare_neutral_receive_declare = 0x7f120172;

  public static int delivery_declare_neutral_receive_num = 0x7f120173;

  public static int delivery_declare_neutral_title = 0x7f120174;

  public static int delivery_declare_not_begin = 0x7f120175;

  public static int delivery_declare_receive_declare = 0x7f120176;

  public static int delivery_declare_receive_num = 0x7f120177;

  public static int delivery_declare_title = 0x7f120178;

  public static int depositcard = 0x7f120179;

  public static int detail = 0x7f12017a;

  public static int detail_addr = 0x7f12017b;

  public static int detailadr = 0x7f12017c;

  public static int discuss_people_number = 0x7f12017d;

  public static int display_float_window = 0x7f12017e;

  public static int down_compare_current_price = 0x7f12017f;

  public static int download_downloading = 0x7f120180;

  public static int download_jyzx = 0x7f120181;

  public static int downloading_update = 0x7f120182;

  public static int draw_gesture_pwd_point_at_least_count = 0x7f120183;

  public static int dummy_button = 0x7f120184;

  public static int dummy_content = 0x7f120185;

  public static int empty_title = 0x7f120186;

  public static int end_date = 0x7f120187;

  public static int end_date_can_not_earlier_than_start_date = 0x7f120188;

  public static int end_date_can_not_the_same_with_start_date = 0x7f120189;

  public static int entrust = 0x7f12018a;

  public static int entrust_date = 0x7f12018b;

  public static int entrust_number = 0x7f12018c;

  public static int entrust_price = 0x7f12018d;

  public static int entrust_price_number = 0x7f12018e;

  /**
   * The entrust_state_ suffixes run 1, 2, 3, a, c, d, o, p, s, u (0x018f to 0x0198). Digits (0x31
   * to 0x33) sort before lowercase letters (0x61 and up), so a new digit suffix would land before
   * entrust_state_a and shift every lettered entry up by one.
   */
  public static int entrust_state_1 = 0x7f12018f;

  public static int entrust_state_2 = 0x7f120190;

  public static int entrust_state_3 = 0x7f120191;

  public static int entrust_state_a = 0x7f120192;

  public static int entrust_state_c = 0x7f120193;

  public static int entrust_state_d = 0x7f120194;

  public static int entrust_state_o = 0x7f120195;

  public static int entrust_state_p = 0x7f120196;

  public static int entrust_state_s = 0x7f120197;

  public static int entrust_state_u = 0x7f120198;

  public static int entrust_time = 0x7f120199;

  public static int entrusteorder = 0x7f12019a;

  public static int error_a11y_label = 0x7f12019b;

  public static int error_icon_content_description = 0x7f12019c;

  public static int evening_strategy = 0x7f12019d;

  public static int every_trade_day_once = 0x7f12019e;

  public static int everyday_close_account_bill = 0x7f12019f;

  public static int exceed_current_price = 0x7f1201a0;

  /**
   * The exch_type_ entries 4011 through 4048 (0x01a1 to 0x01ac) happen to appear in numeric order,
   * because each suffix has exactly four digits. Character order matches numeric order only when
   * lengths are equal; a five-digit suffix such as 40111 would sort between 4011 and 4012.
   */
  public static int exch_type_4011 = 0x7f1201a1;

  public static int exch_type_4012 = 0x7f1201a2;

  public static int exch_type_4021 = 0x7f1201a3;

  public static int exch_type_4022 = 0x7f1201a4;

  public static int exch_type_4041 = 0x7f1201a5;

  public static int exch_type_4042 = 0x7f1201a6;

  public static int exch_type_4043 = 0x7f1201a7;

  public static int exch_type_4044 = 0x7f1201a8;

  public static int exch_type_4045 = 0x7f1201a9;

  public static int exch_type_4046 = 0x7f1201aa;

  public static int exch_type_4047 = 0x7f1201ab;

  public static int exch_type_4048 = 0x7f1201ac;

  public static int exchangemodify = 0x7f1201ad;

  public static int exist_account_bind = 0x7f1201ae;

  public static int existacc = 0x7f1201af;

  public static int expand = 0x7f1201b0;

  public static int experience_immediately = 0x7f1201b1;

  public static int explain = 0x7f1201b2;

  public static int exposed_dropdown_menu_content_description = 0x7f1201b3;

  public static int fab_transformation_scrim_behavior = 0x7f1201b4;

  public static int fab_transformation_sheet_behavior = 0x7f1201b5;

  public static int face_or_screen_lock_prompt_message = 0x7f1201b6;

  public static int face_prompt_message = 0x7f1201b7;

  public static int fail = 0x7f1201b8;

  public static int fak = 0x7f1201b9;

  public static int fast_transfer = 0x7f1201ba;

  public static int feedback = 0x7f1201bb;

  public static int feedback_conent_limit = 0x7f1201bc;

  public static int feedback_content_hint = 0x7f1201bd;

  public static int feedback_hint = 0x7f1201be;

  public static int feedback_submit_hint = 0x7f1201bf;

  public static int feedback_succeeded = 0x7f1201c0;

  public static int feedback_tips = 0x7f1201c1;

  public static int feedback_title = 0x7f1201c2;

  public static int fill_in_vcode = 0x7f1201c3;

  public static int findnewversion = 0x7f1201c4;

  public static int finger_login = 0x7f1201c5;

  public static int fingerprint_dialog_icon_description = 0x7f1201c6;

  public static int fingerprint_dialog_touch_sensor = 0x7f1201c7;

  public static int fingerprint_error_hw_not_available = 0x7f1201c8;

  public static int fingerprint_error_hw_not_present = 0x7f1201c9;

  public static int fingerprint_error_lockout = 0x7f1201ca;

  public static int fingerprint_error_no_fingerprints = 0x7f1201cb;

  public static int fingerprint_error_user_canceled = 0x7f1201cc;

  public static int fingerprint_not_recognized = 0x7f1201cd;

  public static int fingerprint_or_screen_lock_prompt_message = 0x7f1201ce;

  public static int fingerprint_prompt_message = 0x7f1201cf;

  public static int finish = 0x7f1201d0;

  public static int finish_answer_question = 0x7f1201d1;

  public static int finish_test_title = 0x7f1201d2;

  public static int finishopen = 0x7f1201d3;

  /**
   * flash_news is 0x7f1201d5 and finishopen just above it is 0x7f1201d3, so the value skips
   * 0x01d4. As with answer_question_again, a field's value cannot be predicted from its
   * neighbour's value plus one.
   */
  public static int flash_news = 0x7f1201d5;

  public static int focusnews = 0x7f1201d6;

  /**
   * fok (0x01d7) follows focusnews (0x01d6) because, after the shared "fo", 'c' (0x63) is below
   * 'k' (0x6b). fak (0x01b9) sits much earlier for the same kind of reason: its second letter 'a'
   * beats the 'e' and 'i' of the fe- and fi- names that follow.
   */
  public static int fok = 0x7f1201d7;

  public static int follow_order = 0x7f1201d8;

  public static int force_update_hint = 0x7f1201d9;

  public static int forget_old_pwd = 0x7f1201da;

  public static int format_open_channel = 0x7f1201db;

  public static int free_flow_update = 0x7f1201dc;

  public static int friday = 0x7f1201dd;

  public static int friend_circle = 0x7f1201de;

  public static int frozenfunds = 0x7f1201df;

  public static int funds_query_delegate_query = 0x7f1201e0;

  public static int funds_query_funds_transfer = 0x7f1201e1;

  public static int funds_query_funds_transfer_title = 0x7f1201e2;

  public static int funds_query_title = 0x7f1201e3;

  public static int funds_query_transaction_query = 0x7f1201e4;

  public static int funds_statement_query_balance = 0x7f1201e5;

  public static int funds_statement_query_can_draw_capital = 0x7f1201e6;

  public static int funds_statement_query_date = 0x7f1201e7;

  public static int funds_statement_query_today = 0x7f1201e8;

  public static int funds_statement_query_trade_frozen_capital = 0x7f1201e9;

  public static int funds_statement_query_trade_poundage = 0x7f1201ea;

  public static int funds_statement_query_yesterday_balance = 0x7f1201eb;

  public static int funds_statement_query_yesterday_can_use = 0x7f1201ec;

  public static int funds_transfer_all = 0x7f1201ed;

  public static int funds_transfer_already_charge_off = 0x7f1201ee;

  public static int funds_transfer_already_entry = 0x7f1201ef;

  public static int funds_transfer_already_out = 0x7f1201f0;

  public static int funds_transfer_can_transfer_fund = 0x7f1201f1;

  public static int funds_transfer_debit_card = 0x7f1201f2;

  public static int funds_transfer_fund_in = 0x7f1201f3;

  public static int funds_transfer_fund_in_bank = 0x7f1201f4;

  public static int funds_transfer_fund_out = 0x7f1201f5;

  public static int funds_transfer_fund_out_bank = 0x7f1201f6;

  public static int funds_transfer_fund_pwd = 0x7f1201f7;

  public static int funds_transfer_fund_transfer_detail = 0x7f1201f8;

  public static int funds_transfer_fund_transfer_statement = 0x7f1201f9;

  public static int funds_transfer_hint_enter_amount = 0x7f1201fa;

  public static int funds_transfer_hint_enter_fund_pwd = 0x7f1201fb;

  public static int funds_transfer_hint_fund_pwd = 0x7f1201fc;

  public static int funds_transfer_hint_in_fund_amount = 0x7f1201fd;

  public static int funds_transfer_in_capital = 0x7f1201fe;

  public static int funds_transfer_in_fund_amount = 0x7f1201ff;

  public static int funds_transfer_not_charge_off = 0x7f120200;

  public static int funds_transfer_not_entry = 0x7f120201;

  public static int funds_transfer_not_out = 0x7f120202;

  public static int funds_transfer_out_capital = 0x7f120203;

  public static int funds_transfer_out_fund_amount = 0x7f120204;

  public static int funds_transfer_out_fund_not_more_than_residue = 0x7f120205;

  public static int funds_transfer_series_application_time = 0x7f120206;

  public static int funds_transfer_series_business_type = 0x7f120207;

  public static int funds_transfer_series_detail_title = 0x7f120208;

  public static int funds_transfer_series_state = 0x7f120209;

  public static int funds_transfer_series_transfer_capital = 0x7f12020a;

  public static int funds_transfer_tips_can_not_obtain_funds = 0x7f12020b;

  public static int funds_transfer_tips_in_fund_succeed = 0x7f12020c;

  public static int funds_transfer_tips_not_bind_bank_card = 0x7f12020d;

  public static int funds_transfer_tips_not_sufficient_funds = 0x7f12020e;

  public static int funds_transfer_tips_out_fund_succeed = 0x7f12020f;

  /**
   * futures_account_manage through futures_trade (0x0210 to 0x021f) come before gdb (0x0220)
   * because 'f' (0x66) is below 'g' (0x67). futures_open_guide_description_0 to _3 precede
   * futures_open_guide_title_0 to _3 because 'd' is below 't'.
   */
  public static int futures_account_manage = 0x7f120210;

  public static int futures_guide = 0x7f120211;

  public static int futures_has_account_login = 0x7f120212;

  public static int futures_input_money_account_hint = 0x7f120213;

  public static int futures_input_trade_pwd_hint = 0x7f120214;

  public static int futures_open_guide_description_0 = 0x7f120215;

  public static int futures_open_guide_description_1 = 0x7f120216;

  public static int futures_open_guide_description_2 = 0x7f120217;

  public static int futures_open_guide_description_3 = 0x7f120218;

  public static int futures_open_guide_title_0 = 0x7f120219;

  public static int futures_open_guide_title_1 = 0x7f12021a;

  public static int futures_open_guide_title_2 = 0x7f12021b;

  public static int futures_open_guide_title_3 = 0x7f12021c;

  public static int futures_quick_open_account = 0x7f12021d;

  public static int futures_search_hint = 0x7f12021e;

  public static int futures_trade = 0x7f12021f;

  public static int gdb = 0x7f120220;

  public static int generic_error_no_device_credential = 0x7f120221;

  public static int generic_error_no_keyguard = 0x7f120222;

  public static int generic_error_user_canceled = 0x7f120223;

  public static int gesture_login = 0x7f120224;

  public static int gesture_pwd_error = 0x7f120225;

  public static int get = 0x7f120226;

  public static int get_token_error = 0x7f120227;

  public static int get_user_info_error = 0x7f120228;

  public static int get_vcode_limit = 0x7f120229;

  public static int getvcode = 0x7f12022a;

  public static int giveup = 0x7f12022b;

  public static int go_auth_face = 0x7f12022c;

  public static int go_back = 0x7f12022d;

  public static int go_finish = 0x7f12022e;

  public static int go_login_or_open = 0x7f12022f;

  public static int go_reset = 0x7f120230;

  public static int go_setting = 0x7f120231;

  public static int go_to_investment_institude = 0x7f120232;

  public static int gold_500_account = 0x7f120233;

  public static int gold_agency_agreement = 0x7f120234;

  public static int gold_app_name = 0x7f120235;

  public static int gold_is_under_control = 0x7f120236;

  public static int gold_online_protect_your_account_security = 0x7f120237;

  public static int gold_receipt_and_payment_agreement = 0x7f120238;

  public static int gold_title = 0x7f120239;

  public static int gold_trade_agreement = 0x7f12023a;

  public static int gold_trade_agreement_title = 0x7f12023b;

  public static int golddelay = 0x7f12023c;

  public static int good_name_benefit = 0x7f12023d;

  public static int goschool = 0x7f12023e;

  public static int goto_auth = 0x7f12023f;

  public static int goto_input = 0x7f120240;

  public static int goto_modify = 0x7f120241;

  public static int goto_modify_phone_num = 0x7f120242;

  public static int goto_open_0 = 0x7f120243;

  public static int goto_open_1 = 0x7f120244;

  public static int goto_read_take_profit_stop_loss_notification = 0x7f120245;

  public static int goto_trade = 0x7f120246;

  public static int guide_start = 0x7f120247;

  public static int has_close = 0x7f120248;

  public static int has_delete = 0x7f120249;

  public static int has_finish = 0x7f12024a;

  public static int has_new_version = 0x7f12024b;

  public static int has_no_day_statement = 0x7f12024c;

  public static int has_no_deal_order = 0x7f12024d;

  public static int has_no_defer_direction = 0x7f12024e;

  public static int has_no_entrust_order = 0x7f12024f;

  public static int has_no_hold_order = 0x7f120250;

  public static int has_no_transfer_out_in_detail = 0x7f120251;

  public static int has_no_transfer_record = 0x7f120252;

  public static int has_open = 0x7f120253;

  public static int has_rest = 0x7f120254;

  public static int has_trade_number = 0x7f120255;

  public static int has_unbind = 0x7f120256;

  public static int hava_exchange_account_to_login = 0x7f120257;

  /**
   * head (0x0258) precedes heads (0x0259), and idcard (0x0284) precedes idcards (0x0286), by the
   * prefix rule. Each singular and plural pair names two distinct ids, and a trailing s is the
   * only visible difference, so take care when choosing between them.
   */
  public static int head = 0x7f120258;

  public static int heads = 0x7f120259;

  public static int hello_blank_fragment = 0x7f12025a;

  public static int helpcenter = 0x7f12025b;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f12025c;

  public static int highest = 0x7f12025d;

  public static int highest_space = 0x7f12025e;

  public static int history_term_end_benefit_overview = 0x7f12025f;

  public static int hold_from_explanation = 0x7f120260;

  public static int hold_from_hint_explanation = 0x7f120261;

  public static int hold_from_sample_explanation = 0x7f120262;

  public static int hold_price_explanation = 0x7f120263;

  public static int hold_property_explanation = 0x7f120264;

  public static int holdings = 0x7f120265;

  public static int home_everday_gold_comment = 0x7f120266;

  public static int home_fei_no_count_down = 0x7f120267;

  public static int home_investment_strategy = 0x7f120268;

  public static int home_live_chat = 0x7f120269;

  public static int home_load_more_hint = 0x7f12026a;

  public static int home_market_info = 0x7f12026b;

  public static int home_newbie_school = 0x7f12026c;

  public static int home_news_list_title = 0x7f12026d;

  public static int home_open_account = 0x7f12026e;

  public static int home_open_account_hint = 0x7f12026f;

  public static int home_quick_order = 0x7f120270;

  public static int home_title = 0x7f120271;

  public static int home_view_more = 0x7f120272;

  public static int homepage_account = 0x7f120273;

  public static int homepage_find = 0x7f120274;

  public static int homepage_firstpage = 0x7f120275;

  public static int homepage_market = 0x7f120276;

  public static int homepage_optional = 0x7f120277;

  public static int homepage_trade = 0x7f120278;

  public static int hotcommodity = 0x7f120279;

  public static int how_to_solve = 0x7f12027a;

  public static int hua_wen_user_exclusive = 0x7f12027b;

  public static int hua_wen_user_exclusive_hint = 0x7f12027c;

  public static int hxb = 0x7f12027d;

  public static int i_closed_account = 0x7f12027e;

  public static int i_have_read_and_know = 0x7f12027f;

  public static int i_not_closed_account = 0x7f120280;

  public static int icbc = 0x7f120281;

  public static int icon_content_description = 0x7f120282;

  public static int id_card_verify = 0x7f120283;

  public static int idcard = 0x7f120284;

  public static int idcard_four_elements_auth = 0x7f120285;

  public static int idcards = 0x7f120286;

  public static int iknow = 0x7f120287;

  public static int image_select_tip_take_photo = 0x7f120288;

  public static int image_select_title = 0x7f120289;

  public static int importantnews = 0x7f12028a;

  public static int income_analysis = 0x7f12028b;

  public static int index_setting = 0x7f12028c;

  public static int information = 0x7f12028d;

  public static int input_bank_number_hint = 0x7f12028e;

  public static int input_bank_phone = 0x7f12028f;

  public static int input_confirm_pwd = 0x7f120290;

  public static int input_error_in_a_row = 0x7f120291;

  public static int input_invite = 0x7f120292;

  public static int input_new_phone = 0x7f120293;

  public static int input_old_phone = 0x7f120294;

  public static int input_phone = 0x7f120295;

  public static int input_vcode = 0x7f120296;

  public static int inputidcard_hint = 0x7f120297;

  public static int inputname_hint = 0x7f120298;

  public static int invalid_password = 0x7f120299;

  public static int invalid_username = 0x7f12029a;

  public static int investment_college = 0x7f12029b;

  public static int item_view_role_description = 0x7f12029c;

  public static int jump = 0x7f12029d;

  public static int jyoline_service = 0x7f12029e;

  public static int jyzx_agreement = 0x7f12029f;

  public static int jyzx_agreement_title = 0x7f1202a0;

  public static int kdj = 0x7f1202a1;

  public static int kdj_d = 0x7f1202a2;

  public static int kdj_description = 0x7f1202a3;

  public static int kdj_k = 0x7f1202a4;

  /**
   * kdj_rsv_cycle (0x02a5) sorts after kdj_k (0x02a4) because "kdj_k" is compared with "kdj_r" and
   * 'k' (0x6b) is below 'r' (0x72). kdj_title (0x02a6) then follows with 't'. The bare kdj
   * (0x02a1) comes first, ahead of kdj_d, kdj_description and kdj_k.
   */
  public static int kdj_rsv_cycle = 0x7f1202a5;

  public static int kdj_title = 0x7f1202a6;

  public static int last_close = 0x7f1202a7;

  public static int last_close_space = 0x7f1202a8;

  public static int last_settle = 0x7f1202a9;

  public static int last_settle_space = 0x7f1202aa;

  public static int like_you = 0x7f1202ab;

  public static int list_no_more = 0x7f1202ac;

  public static int living_time = 0x7f1202ad;

  public static int load_error = 0x7f1202ae;

  public static int load_more = 0x7f1202af;

  public static int loading = 0x7f1202b0;

  public static int localarea = 0x7f1202b1;

  public static int login = 0x7f1202b2;

  public static int login_500 = 0x7f1202b3;

  public static int login_account_hint = 0x7f1202b4;

  public static int login_account_label = 0x7f1202b5;

  public static int login_agency = 0x7f1202b6;

  public static int login_failed = 0x7f1202b7;

  public static int login_password_label = 0x7f1202b8;

  public static int login_pwd_hint = 0x7f1202b9;

  public static int login_submit = 0x7f1202ba;

  public static int login_tips_acc_pwd_can_not_empty = 0x7f1202bb;

  public static int login_tips_please_enter_correct_account = 0x7f1202bc;

  public static int login_title = 0x7f1202bd;

  public static int login_username_hint = 0x7f1202be;

  public static int login_way = 0x7f1202bf;

  public static int loginout = 0x7f1202c0;

  public static int loginout_confirm = 0x7f1202c1;

  public static int loginout_prompt = 0x7f1202c2;

  public static int loginout_title = 0x7f1202c3;

  public static int loginpormpt = 0x7f1202c4;

  public static int long_cycle = 0x7f1202c5;

  public static int look_on = 0x7f1202c6;

  /**
   * lottery_500 is 0x7f1202c8, while look_on just above it is 0x7f1202c6. This is another place
   * where the value advances by two, confirming that row position and low half drift apart as the
   * table goes on.
   */
  public static int lottery_500 = 0x7f1202c8;

  public static int lowest = 0x7f1202c9;

  public static int lowest_space = 0x7f1202ca;

  public static int m3_ref_typeface_brand_medium = 0x7f1202cb;

  public static int m3_ref_typeface_brand_regular = 0x7f1202cc;

  public static int m3_ref_typeface_plain_medium = 0x7f1202cd;

  public static int m3_ref_typeface_plain_regular = 0x7f1202ce;

  public static int m3_sys_motion_easing_emphasized = 0x7f1202cf;

  public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f1202d0;

  public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f1202d1;

  public static int m3_sys_motion_easing_emphasized_path_data = 0x7f1202d2;

  public static int m3_sys_motion_easing_legacy = 0x7f1202d3;

  public static int m3_sys_motion_easing_legacy_accelerate = 0x7f1202d4;

  public static int m3_sys_motion_easing_legacy_decelerate = 0x7f1202d5;

  public static int m3_sys_motion_easing_linear = 0x7f1202d6;

  public static int m3_sys_motion_easing_standard = 0x7f1202d7;

  public static int m3_sys_motion_easing_standard_accelerate = 0x7f1202d8;

  public static int m3_sys_motion_easing_standard_decelerate = 0x7f1202d9;

  /**
   * The ma entries run ma, ma1, ma10, ma2, ma3, ma30, ma5 (0x02da to 0x02e0). The order is by
   * character, not by number: ma10 comes before ma2 because '1' (0x31) is below '2' (0x32), and
   * the trailing 0 is never reached. Code that assumes ma5 comes before ma10 in this table would
   * be wrong.
   */
  public static int ma = 0x7f1202da;

  public static int ma1 = 0x7f1202db;

  public static int ma10 = 0x7f1202dc;

  public static int ma2 = 0x7f1202dd;

  public static int ma3 = 0x7f1202de;

  public static int ma30 = 0x7f1202df;

  public static int ma5 = 0x7f1202e0;

  public static int ma_description = 0x7f1202e1;

  public static int ma_index = 0x7f1202e2;

  public static int ma_title = 0x7f1202e3;

  /**
   * macd (0x02e4) follows ma_title (0x02e3) because, after the shared "ma", 'c' (0x63) is above
   * '_' (0x5f). The ma_ names in turn follow ma5 because '_' (0x5f) is above every digit (0x30 to
   * 0x39).
   */
  public static int macd = 0x7f1202e4;

  public static int macd_cycle = 0x7f1202e5;

  public static int macd_description = 0x7f1202e6;

  public static int macd_title = 0x7f1202e7;

  public static int main_chart_index = 0x7f1202e8;

  public static int main_tab_label_home = 0x7f1202e9;

  public static int main_tab_label_market_info = 0x7f1202ea;

  public static int main_tab_label_mine = 0x7f1202eb;

  public static int main_tab_label_news = 0x7f1202ec;

  public static int main_tab_label_trade = 0x7f1202ed;

  public static int make_appointment = 0x7f1202ee;

  public static int margin_money = 0x7f1202ef;

  public static int margin_rate = 0x7f1202f0;

  public static int market = 0x7f1202f1;

  public static int market_analysis = 0x7f1202f2;

  /**
   * market_info_15_min (0x02f3) comes before market_info_1_min (0x02f4). After "market_info_1" the
   * next characters are '5' (0x35) and '_' (0x5f), and the digit wins. The rest run 30, 5, 60: '3'
   * < '5' < '6', with "5_" beating "60" because '5' is below '6'.
   */
  public static int market_info_15_min = 0x7f1202f3;

  public static int market_info_1_min = 0x7f1202f4;

  public static int market_info_30_min = 0x7f1202f5;

  public static int market_info_5_min = 0x7f1202f6;

  public static int market_info_60_min = 0x7f1202f7;

  public static int market_info_add_optional = 0x7f1202f8;

  public static int market_info_amounts = 0x7f1202f9;

  public static int market_info_avg_price = 0x7f1202fa;

  public static int market_info_back = 0x7f1202fb;

  public static int market_info_close = 0x7f1202fc;

  public static int market_info_day_open = 0x7f1202fd;

  public static int market_info_dele_optional = 0x7f1202fe;

  public static int market_info_detail = 0x7f1202ff;

  public static int market_info_five_degree = 0x7f120300;

  public static int market_info_high = 0x7f120301;

  public static int market_info_highest = 0x7f120302;

  public static int market_info_international_gold = 0x7f120303;

  public static int market_info_k_day = 0x7f120304;

  public static int market_info_k_min = 0x7f120305;

  public static int market_info_k_month = 0x7f120306;

  public static int market_info_k_week = 0x7f120307;

  public static int market_info_last_close = 0x7f120308;

  public static int market_info_last_price = 0x7f120309;

  public static int market_info_last_settle = 0x7f12030a;

  public static int market_info_low = 0x7f12030b;

  public static int market_info_lowest = 0x7f12030c;

  public static int market_info_minute = 0x7f12030d;

  public static int market_info_need_login_first_warn = 0x7f12030e;

  public static int market_info_not_support_prod_code = 0x7f12030f;

  public static int market_info_not_support_wh_prod_code = 0x7f120310;

  public static int market_info_open = 0x7f120311;

  public static int market_info_optional = 0x7f120312;

  public static int market_info_order = 0x7f120313;

  public static int market_info_price = 0x7f120314;

  public static int market_info_prod_code = 0x7f120315;

  public static int market_info_range = 0x7f120316;

  public static int market_info_refresh = 0x7f120317;

  public static int market_info_refresh_to_get_market_info = 0x7f120318;

  public static int market_info_sh_gold = 0x7f120319;

  /**
   * market_info_state_0 through _9, then _a and _b (0x031a to 0x0325). Single-character suffixes
   * sort digits first, then lowercase letters. The twelve entries sit in one unbroken run of
   * twelve consecutive values.
   */
  public static int market_info_state_0 = 0x7f12031a;

  public static int market_info_state_1 = 0x7f12031b;

  public static int market_info_state_2 = 0x7f12031c;

  public static int market_info_state_3 = 0x7f12031d;

  public static int market_info_state_4 = 0x7f12031e;

  public static int market_info_state_5 = 0x7f12031f;

  public static int market_info_state_6 = 0x7f120320;

  public static int market_info_state_7 = 0x7f120321;

  public static int market_info_state_8 = 0x7f120322;

  public static int market_info_state_9 = 0x7f120323;

  public static int market_info_state_a = 0x7f120324;

  public static int market_info_state_b = 0x7f120325;

  public static int market_info_title = 0x7f120326;

  public static int market_info_transaction = 0x7f120327;

  public static int market_info_transaction_volume = 0x7f120328;

  public static int market_info_up_down = 0x7f120329;

  public static int market_info_up_down_range = 0x7f12032a;

  public static int market_info_up_down_volume = 0x7f12032b;

  public static int market_info_volume = 0x7f12032c;

  public static int market_info_warn = 0x7f12032d;

  public static int market_info_wh = 0x7f12032e;

  public static int market_price = 0x7f12032f;

  public static int market_remind = 0x7f120330;

  public static int market_remind_hint = 0x7f120331;

  public static int market_warning_down_price_to = 0x7f120332;

  public static int market_warning_failed = 0x7f120333;

  public static int market_warning_failed_retry = 0x7f120334;

  public static int market_warning_hint_down_price = 0x7f120335;

  public static int market_warning_hint_down_range = 0x7f120336;

  public static int market_warning_hint_up_price = 0x7f120337;

  public static int market_warning_hint_up_range = 0x7f120338;

  public static int market_warning_last_price_not_correct_range = 0x7f120339;

  public static int market_warning_last_settle_price = 0x7f12033a;

  public static int market_warning_not_choice = 0x7f12033b;

  public static int market_warning_succeeded = 0x7f12033c;

  public static int market_warning_tips = 0x7f12033d;

  public static int market_warning_tips_down_not_less_than_limit_down = 0x7f12033e;

  public static int market_warning_tips_down_not_more_than_last_settle = 0x7f12033f;

  public static int market_warning_tips_up_not_less_than_last_settle = 0x7f120340;

  public static int market_warning_tips_up_not_more_than_limit_up = 0x7f120341;

  public static int market_warning_title = 0x7f120342;

  public static int market_warning_up_price_to = 0x7f120343;

  /**
   * material_clock_display_divider (0x0344) follows market_warning_up_price_to (0x0343) because,
   * after the shared "ma", 't' (0x74) beats 'r' (0x72). The material_ and, further on, mtrl_ names
   * stay in the same single ordering as every other field; no prefix gets a separate number range.
   */
  public static int material_clock_display_divider = 0x7f120344;

  public static int material_clock_toggle_content_description = 0x7f120345;

  public static int material_hour_24h_suffix = 0x7f120346;

  public static int material_hour_selection = 0x7f120347;

  public static int material_hour_suffix = 0x7f120348;

  public static int material_minute_selection = 0x7f120349;

  public static int material_minute_suffix = 0x7f12034a;

  public static int material_motion_easing_accelerated = 0x7f12034b;

  public static int material_motion_easing_decelerated = 0x7f12034c;

  public static int material_motion_easing_emphasized = 0x7f12034d;

  public static int material_motion_easing_linear = 0x7f12034e;

  public static int material_motion_easing_standard = 0x7f12034f;

  public static int material_slider_range_end = 0x7f120350;

  public static int material_slider_range_start = 0x7f120351;

  public static int material_slider_value = 0x7f120352;

  public static int material_timepicker_am = 0x7f120353;

  public static int material_timepicker_clock_mode_description = 0x7f120354;

  public static int material_timepicker_hour = 0x7f120355;

  public static int material_timepicker_minute = 0x7f120356;

  public static int material_timepicker_pm = 0x7f120357;

  public static int material_timepicker_select_time = 0x7f120358;

  public static int material_timepicker_text_input_mode_description = 0x7f120359;

  public static int max_open_num = 0x7f12035a;

  public static int message_center = 0x7f12035b;

  public static int mine_about_us = 0x7f12035c;

  public static int mine_click_avatar_login = 0x7f12035d;

  public static int mine_find_new_version = 0x7f12035e;

  public static int mine_frequently_asked_questions = 0x7f12035f;

  public static int mine_quick_open_account = 0x7f120360;

  public static int mine_setting = 0x7f120361;

  public static int mine_sgg = 0x7f120362;

  public static int mine_share = 0x7f120363;

  public static int mine_title_activity = 0x7f120364;

  public static int mine_title_alert_management = 0x7f120365;

  public static int mine_title_online_time = 0x7f120366;

  public static int mine_title_service = 0x7f120367;

  public static int mine_title_share_application = 0x7f120368;

  public static int mine_trade_account = 0x7f120369;

  public static int mine_update = 0x7f12036a;

  public static int mine_vip = 0x7f12036b;

  public static int minigolddelay = 0x7f12036c;

  public static int minute = 0x7f12036d;

  public static int mobile = 0x7f12036e;

  public static int mobile_number = 0x7f12036f;

  public static int modify_gesture_pwd = 0x7f120370;

  public static int modify_gesture_pwd_failed = 0x7f120371;

  public static int modify_login_pwd = 0x7f120372;

  public static int modify_money_pwd = 0x7f120373;

  public static int modify_password_confirm_password = 0x7f120374;

  public static int modify_password_hint_enter_confirm_password = 0x7f120375;

  public static int modify_password_hint_enter_new_password = 0x7f120376;

  public static int modify_password_hint_enter_old_password = 0x7f120377;

  public static int modify_password_modify_fund_pwd = 0x7f120378;

  public static int modify_password_modify_trade_login_pwd = 0x7f120379;

  public static int modify_password_new_password = 0x7f12037a;

  public static int modify_password_old_password = 0x7f12037b;

  public static int modify_password_relogin = 0x7f12037c;

  public static int modify_password_select_title = 0x7f12037d;

  public static int modify_password_show_password = 0x7f12037e;

  public static int modify_password_tips_6_16_combine_pwd = 0x7f12037f;

  public static int modify_password_tips_modify_fund_pwd_succeed = 0x7f120380;

  public static int modify_password_tips_modify_login_pwd_succeed = 0x7f120381;

  public static int modify_password_tips_modify_login_pwd_succeed_relogin = 0x7f120382;

  public static int modify_password_tips_not_special_character = 0x7f120383;

  public static int modify_password_tips_pwds_can_not_empty = 0x7f120384;

  public static int modify_password_tips_pwds_wrong_content = 0x7f120385;

  public static int modify_password_tips_pwds_wrong_len = 0x7f120386;

  public static int modify_password_title = 0x7f120387;

  public static int modify_pwd = 0x7f120388;

  public static int modify_pwd_success = 0x7f120389;

  public static int modify_pwd_warm_remind = 0x7f12038a;

  public static int modify_success = 0x7f12038b;

  public static int modify_trade_pwd = 0x7f12038c;

  public static int modify_transfer_pwd = 0x7f12038d;

  public static int monday = 0x7f12038e;

  public static int money_error = 0x7f12038f;

  public static int money_pwd = 0x7f120390;

  public static int money_pwd_check = 0x7f120391;

  public static int money_pwd_check_diff = 0x7f120392;

  public static int money_pwd_check_serial = 0x7f120393;

  public static int money_pwd_check_three = 0x7f120394;

  public static int money_pwd_two_input_not_same = 0x7f120395;

  public static int money_transfer = 0x7f120396;

  public static int moneynotenough = 0x7f120397;

  public static int moneypormpt = 0x7f120398;

  public static int month_income = 0x7f120399;

  public static int month_income_amount = 0x7f12039a;

  public static int month_yield = 0x7f12039b;

  public static int more = 0x7f12039c;

  public static int more_open_organization = 0x7f12039d;

  public static int more_organization = 0x7f12039e;

  public static int morning_strategy = 0x7f12039f;

  public static int msgremind = 0x7f1203a0;

  /**
   * The mtrl_ names begin at 0x03a1 and run to mtrl_timepicker_confirm at 0x03de. much_to_null
   * (0x03df) follows because its second letter 'u' (0x75) beats 't' (0x74).
   */
  public static int mtrl_badge_numberless_content_description = 0x7f1203a1;

  public static int mtrl_checkbox_button_icon_path_checked = 0x7f1203a2;

  public static int mtrl_checkbox_button_icon_path_group_name = 0x7f1203a3;

  public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1203a4;

  public static int mtrl_checkbox_button_icon_path_name = 0x7f1203a5;

  public static int mtrl_checkbox_button_path_checked = 0x7f1203a6;

  public static int mtrl_checkbox_button_path_group_name = 0x7f1203a7;

  public static int mtrl_checkbox_button_path_name = 0x7f1203a8;

  public static int mtrl_checkbox_button_path_unchecked = 0x7f1203a9;

  public static int mtrl_checkbox_state_description_checked = 0x7f1203aa;

  public static int mtrl_checkbox_state_description_indeterminate = 0x7f1203ab;

  public static int mtrl_checkbox_state_description_unchecked = 0x7f1203ac;

  public static int mtrl_chip_close_icon_content_description = 0x7f1203ad;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f1203ae;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f1203af;

  public static int mtrl_picker_a11y_next_month = 0x7f1203b0;

  public static int mtrl_picker_a11y_prev_month = 0x7f1203b1;

  public static int mtrl_picker_announce_current_range_selection = 0x7f1203b2;

  public static int mtrl_picker_announce_current_selection = 0x7f1203b3;

  public static int mtrl_picker_announce_current_selection_none = 0x7f1203b4;

  public static int mtrl_picker_cancel = 0x7f1203b5;

  public static int mtrl_picker_confirm = 0x7f1203b6;

  public static int mtrl_picker_date_header_selected = 0x7f1203b7;

  public static int mtrl_picker_date_header_title = 0x7f1203b8;

  public static int mtrl_picker_date_header_unselected = 0x7f1203b9;

  public static int mtrl_picker_day_of_week_column_header = 0x7f1203ba;

  public static int mtrl_picker_end_date_description = 0x7f1203bb;

  public static int mtrl_picker_invalid_format = 0x7f1203bc;

  public static int mtrl_picker_invalid_format_example = 0x7f1203bd;

  public static int mtrl_picker_invalid_format_use = 0x7f1203be;

  public static int mtrl_picker_invalid_range = 0x7f1203bf;

  public static int mtrl_picker_navigate_to_current_year_description = 0x7f1203c0;

  public static int mtrl_picker_navigate_to_year_description = 0x7f1203c1;

  public static int mtrl_picker_out_of_range = 0x7f1203c2;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f1203c3;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f1203c4;

  public static int mtrl_picker_range_header_selected = 0x7f1203c5;

  public static int mtrl_picker_range_header_title = 0x7f1203c6;

  public static int mtrl_picker_range_header_unselected = 0x7f1203c7;

  public static int mtrl_picker_save = 0x7f1203c8;

  public static int mtrl_picker_start_date_description = 0x7f1203c9;

  public static int mtrl_picker_text_input_date_hint = 0x7f1203ca;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1203cb;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1203cc;

  public static int mtrl_picker_text_input_day_abbr = 0x7f1203cd;

  public static int mtrl_picker_text_input_month_abbr = 0x7f1203ce;

  public static int mtrl_picker_text_input_year_abbr = 0x7f1203cf;

  public static int mtrl_picker_today_description = 0x7f1203d0;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1203d1;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f1203d2;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1203d3;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f1203d4;

  public static int mtrl_switch_thumb_group_name = 0x7f1203d5;

  public static int mtrl_switch_thumb_path_checked = 0x7f1203d6;

  public static int mtrl_switch_thumb_path_morphing = 0x7f1203d7;

  public static int mtrl_switch_thumb_path_name = 0x7f1203d8;

  public static int mtrl_switch_thumb_path_pressed = 0x7f1203d9;

  public static int mtrl_switch_thumb_path_unchecked = 0x7f1203da;

  public static int mtrl_switch_track_decoration_path = 0x7f1203db;

  public static int mtrl_switch_track_path = 0x7f1203dc;

  public static int mtrl_timepicker_cancel = 0x7f1203dd;

  public static int mtrl_timepicker_confirm = 0x7f1203de;

  public static int much_to_null = 0x7f1203df;

  public static int my_attention_login_hint = 0x7f1203e0;

  public static int my_comment = 0x7f1203e1;

  public static int my_publish = 0x7f1203e2;

  public static int my_subscription = 0x7f1203e3;

  public static int myacc = 0x7f1203e4;

  public static int myactivity = 0x7f1203e5;

  public static int nav_app_bar_navigate_up_description = 0x7f1203e6;

  public static int nav_app_bar_open_drawer_description = 0x7f1203e7;

  public static int net_tips_net_error = 0x7f1203e8;

  public static int net_tips_net_no_access = 0x7f1203e9;

  public static int net_tips_net_no_access_click = 0x7f1203ea;

  public static int new_account_pwd_hint = 0x7f1203eb;

  public static int new_login_pwd_input_not_same = 0x7f1203ec;

  public static int new_money_pwd_and_confirm_pwd_error_hint = 0x7f1203ed;

  public static int new_money_pwd_error_hint = 0x7f1203ee;

  public static int new_price = 0x7f1203ef;

  public static int new_pwd = 0x7f1203f0;

  public static int new_pwd_hint = 0x7f1203f1;

  public static int new_pwd_input_error = 0x7f1203f2;

  public static int new_pwd_input_error_hint = 0x7f1203f3;

  public static int new_pwd_input_six = 0x7f1203f4;

  public static int new_pwd_input_two_times_not_same = 0x7f1203f5;

  public static int new_trade_pwd_and_confirm_pwd_error_hint = 0x7f1203f6;

  public static int new_trade_pwd_error_hint = 0x7f1203f7;

  /**
   * newline_char (0x03f8) follows new_trade_pwd_error_hint (0x03f7) because "new_" versus "newl"
   * compares '_' (0x5f) with 'l' (0x6c). Every new_ entry therefore comes before newline_char, and
   * news_school_title and news_title come after it because 's' is above 'l'.
   */
  public static int newline_char = 0x7f1203f8;

  public static int news_school_title = 0x7f1203f9;

  public static int news_title = 0x7f1203fa;

  public static int next = 0x7f1203fb;

  public static int next_agreement = 0x7f1203fc;

  public static int next_bank_card_verify = 0x7f1203fd;

  public static int next_bind_new_bank_card = 0x7f1203fe;

  public static int next_confirm_own_operate = 0x7f1203ff;

  public static int next_id_card_verify = 0x7f120400;

  public static int next_question = 0x7f120401;

  public static int next_risk_test = 0x7f120402;

  public static int next_set_trade_pwd = 0x7f120403;

  public static int next_set_transfer_pwd = 0x7f120404;

  public static int nick_name_hint_enter_nick_name = 0x7f120405;

  public static int nick_name_modify_succeeded = 0x7f120406;

  public static int nick_name_nick_name = 0x7f120407;

  public static int nick_name_tips_not_empty = 0x7f120408;

  public static int nick_name_title = 0x7f120409;

  public static int nickname = 0x7f12040a;

  public static int nickname_hint = 0x7f12040b;

  public static int no = 0x7f12040c;

  public static int no_account_goto_register = 0x7f12040d;

  public static int no_attention = 0x7f12040e;

  public static int no_data = 0x7f12040f;

  public static int no_living_for_the_moment = 0x7f120410;

  public static int no_network = 0x7f120411;

  public static int no_news = 0x7f120412;

  public static int no_other_open_organization = 0x7f120413;

  public static int no_take_position = 0x7f120414;

  public static int no_trade_dynamic = 0x7f120415;

  public static int not_bind = 0x7f120416;

  public static int not_close_account_investor = 0x7f120417;

  public static int not_has_account_goto_open = 0x7f120418;

  public static int not_open = 0x7f120419;

  public static int not_publish = 0x7f12041a;

  public static int notice = 0x7f12041b;

  /**
   * null_to_much (0x041c) and much_to_null (0x03df) are separate fields whose names reverse the
   * same words. They sit far apart because each is placed only by its first letter, 'n' versus
   * 'm'.
   */
  public static int null_to_much = 0x7f12041c;

  public static int ok = 0x7f12041d;

  public static int online_service = 0x7f12041e;

  public static int only_once = 0x7f12041f;

  /**
   * open (0x0420) heads the open_ run, which ends at open_title (0x0466). opennow (0x0467) comes
   * directly after it because the 'n' following "open" (0x6e) is above '_' (0x5f). opennow,
   * openreupload, opensuc and opentradeno then run in letter order n, r, s, t.
   */
  public static int open = 0x7f120420;

  public static int open_account = 0x7f120421;

  public static int open_account_account_audit_ing = 0x7f120422;

  public static int open_account_again_by_origin_trade_number = 0x7f120423;

  public static int open_account_by_trade_code = 0x7f120424;

  public static int open_account_course = 0x7f120425;

  public static int open_account_immediately = 0x7f120426;

  public static int open_account_in_three_minutes = 0x7f120427;

  public static int open_account_invest = 0x7f120428;

  public static int open_account_organization = 0x7f120429;

  public static int open_account_organization_format = 0x7f12042a;

  public static int open_account_risk_agreement = 0x7f12042b;

  public static int open_close_title = 0x7f12042c;

  public static int open_guide = 0x7f12042d;

  public static int open_guide_description_0 = 0x7f12042e;

  public static int open_guide_description_1 = 0x7f12042f;

  public static int open_guide_description_2 = 0x7f120430;

  public static int open_guide_description_3 = 0x7f120431;

  public static int open_guide_description_4 = 0x7f120432;

  public static int open_guide_description_5 = 0x7f120433;

  public static int open_guide_title_0 = 0x7f120434;

  public static int open_guide_title_1 = 0x7f120435;

  public static int open_guide_title_2 = 0x7f120436;

  public static int open_guide_title_3 = 0x7f120437;

  public static int open_guide_title_4 = 0x7f120438;

  public static int open_guide_title_5 = 0x7f120439;

  public static int open_next = 0x7f12043a;

  public static int open_price_explanation = 0x7f12043b;

  public static int open_prompt = 0x7f12043c;

  public static int open_quotation = 0x7f12043d;

  public static int open_status_default_hint = 0x7f12043e;

  public static int open_status_hint = 0x7f12043f;

  public static int open_status_none = 0x7f120440;

  public static int open_td_agreement = 0x7f120441;

  public static int open_td_already_sign_contract_agreement = 0x7f120442;

  public static int open_td_bound_bank_card = 0x7f120443;

  public static int open_td_choice_bank_remind = 0x7f120444;

  public static int open_td_contract_no = 0x7f120445;

  public static int open_td_first_agency = 0x7f120446;

  public static int open_td_hint_enter_confirm_num_pwd = 0x7f120447;

  public static int open_td_hint_enter_num_pwd = 0x7f120448;

  public static int open_td_i_know = 0x7f120449;

  public static int open_td_last_num = 0x7f12044a;

  public static int open_td_not_can_use_bank_card = 0x7f12044b;

  public static int open_td_open_td = 0x7f12044c;

  public static int open_td_pay_password = 0x7f12044d;

  public static int open_td_pay_password_remind = 0x7f12044e;

  public static int open_td_risk_instructions = 0x7f12044f;

  public static int open_td_risk_reveal_book = 0x7f120450;

  public static int open_td_second_agency = 0x7f120451;

  public static int open_td_select_agency = 0x7f120452;

  public static int open_td_select_bind_bank_card = 0x7f120453;

  public static int open_td_setting_password = 0x7f120454;

  public static int open_td_setting_password_remind = 0x7f120455;

  public static int open_td_sign_agreement = 0x7f120456;

  public static int open_td_sign_contract_agreement = 0x7f120457;

  public static int open_td_sure_password = 0x7f120458;

  public static int open_td_sure_password_remind = 0x7f120459;

  public static int open_td_tips_check_agreement = 0x7f12045a;

  public static int open_td_tips_obtain_contract_no = 0x7f12045b;

  public static int open_td_tips_open_td_succeeded = 0x7f12045c;

  public static int open_td_tips_pwd_confirm_pwd_not_empty = 0x7f12045d;

  public static int open_td_tips_pwd_confirm_pwd_not_fit = 0x7f12045e;

  public static int open_td_tips_select_first_agency = 0x7f12045f;

  public static int open_td_tips_select_second_agency = 0x7f120460;

  public static int open_td_title = 0x7f120461;

  public static int open_td_user_agreement = 0x7f120462;

  public static int open_time_remind_content = 0x7f120463;

  public static int open_time_remind_title = 0x7f120464;

  public static int open_tips = 0x7f120465;

  public static int open_title = 0x7f120466;

  public static int opennow = 0x7f120467;

  public static int openreupload = 0x7f120468;

  public static int openreupload_tips = 0x7f120469;

  /**
   * opensuc (0x046a), opensuc_tips (0x046b) and opensuc_tips1 (0x046c) show the prefix rule
   * applied twice: each name is the previous one plus a suffix. opentradeno (0x046d) follows
   * because 't' is above 's'.
   */
  public static int opensuc = 0x7f12046a;

  public static int opensuc_tips = 0x7f12046b;

  public static int opensuc_tips1 = 0x7f12046c;

  public static int opentradeno = 0x7f12046d;

  public static int operate = 0x7f12046e;

  public static int option = 0x7f12046f;

  public static int order = 0x7f120470;

  public static int other_way_login = 0x7f120471;

  public static int otherfare = 0x7f120472;

  public static int over_data_range = 0x7f120473;

  public static int password_toggle_content_description = 0x7f120474;

  public static int path_password_eye = 0x7f120475;

  public static int path_password_eye_mask_strike_through = 0x7f120476;

  public static int path_password_eye_mask_visible = 0x7f120477;

  public static int path_password_strike_through = 0x7f120478;

  public static int pay_money_pwd_diff = 0x7f120479;

  public static int pay_pwd_check = 0x7f12047a;

  public static int pay_pwd_check_diff = 0x7f12047b;

  public static int pay_pwd_check_num = 0x7f12047c;

  public static int pay_pwd_check_serial = 0x7f12047d;

  public static int pay_pwd_check_three = 0x7f12047e;

  public static int pdf_title = 0x7f12047f;

  public static int percent = 0x7f120480;

  public static int permission_apply = 0x7f120481;

  public static int permission_camera_external_storage_hint = 0x7f120482;

  public static int permission_camera_hint = 0x7f120483;

  public static int permission_external_storage_hint = 0x7f120484;

  public static int permission_fingerprint_external_storage_hint = 0x7f120485;

  public static int permission_read_phone_state_hint = 0x7f120486;

  /**
   * personal_credit_Incomplete (0x0487) sorts before personal_credit_audit_fail (0x0488) even
   * though 'a' would come first alphabetically. Uppercase 'I' (0x49) is below lowercase 'a'
   * (0x61), so the capital letter moves it to the head of the personal_credit_ group.
   */
  public static int personal_credit_Incomplete = 0x7f120487;

  public static int personal_credit_audit_fail = 0x7f120488;

  public static int personal_credit_bank_card_info = 0x7f120489;

  public static int personal_credit_base_info = 0x7f12048a;

  public static int personal_credit_complete = 0x7f12048b;

  public static int personal_credit_id_card_info = 0x7f12048c;

  public static int personal_credit_not_audit = 0x7f12048d;

  public static int personal_credit_real_name_approve = 0x7f12048e;

  public static int personal_credit_risk_assessment = 0x7f12048f;

  public static int personal_credit_title = 0x7f120490;

  public static int personal_info = 0x7f120491;

  public static int phone = 0x7f120492;

  public static int phone_dialog_prompt = 0x7f120493;

  public static int phone_dialog_title = 0x7f120494;

  public static int pic_pormpt = 0x7f120495;

  public static int pic_title = 0x7f120496;

  /**
   * The pick_up_good_state_1 to _6 entries (0x0497 to 0x049c) come before every pick_up_goods_
   * name because "good_" versus "goods" compares '_' (0x5f) with 's' (0x73). The two families
   * share a stem but never interleave.
   */
  public static int pick_up_good_state_1 = 0x7f120497;

  public static int pick_up_good_state_2 = 0x7f120498;

  public static int pick_up_good_state_3 = 0x7f120499;

  public static int pick_up_good_state_4 = 0x7f12049a;

  public static int pick_up_good_state_5 = 0x7f12049b;

  public static int pick_up_good_state_6 = 0x7f12049c;

  public static int pick_up_goods_addr = 0x7f12049d;

  public static int pick_up_goods_city = 0x7f12049e;

  public static int pick_up_goods_confirm_pwd = 0x7f12049f;

  public static int pick_up_goods_default_pwd = 0x7f1204a0;

  public static int pick_up_goods_detail_title = 0x7f1204a1;

  public static int pick_up_goods_hint_enter_confirm_pwd = 0x7f1204a2;

  public static int pick_up_goods_hint_enter_id_card_no = 0x7f1204a3;

  public static int pick_up_goods_hint_enter_name = 0x7f1204a4;

  public static int pick_up_goods_hint_enter_pwd = 0x7f1204a5;

  public static int pick_up_goods_hint_enter_weight = 0x7f1204a6;

  public static int pick_up_goods_name = 0x7f1204a7;

  public static int pick_up_goods_position = 0x7f1204a8;

  public static int pick_up_goods_prod_code = 0x7f1204a9;

  public static int pick_up_goods_pwd = 0x7f1204aa;

  public static int pick_up_goods_query_title = 0x7f1204ab;

  public static int pick_up_goods_succeed = 0x7f1204ac;

  public static int pick_up_goods_take_date = 0x7f1204ad;

  public static int pick_up_goods_tips = 0x7f1204ae;

  public static int pick_up_goods_tips_enter_bank = 0x7f1204af;

  public static int pick_up_goods_tips_enter_name = 0x7f1204b0;

  public static int pick_up_goods_tips_interim_support_id_card = 0x7f1204b1;

  public static int pick_up_goods_tips_pwd_confirm_not_fit = 0x7f1204b2;

  public static int pick_up_goods_tips_select_bank = 0x7f1204b3;

  public static int pick_up_goods_tips_select_city = 0x7f1204b4;

  public static int pick_up_goods_title = 0x7f1204b5;

  public static int pick_up_goods_weight = 0x7f1204b6;

  public static int pingan_futures_description = 0x7f1204b7;

  public static int plaese_input_11_bit_phone = 0x7f1204b8;

  public static int please_charge_money = 0x7f1204b9;

  public static int please_check_phone_format = 0x7f1204ba;

  public static int please_choose_end_date = 0x7f1204bb;

  public static int please_choose_open_account_bank = 0x7f1204bc;

  public static int please_input_6_15_number_and_word = 0x7f1204bd;

  public static int please_input_account_login_pwd = 0x7f1204be;

  public static int please_input_current_money_pwd = 0x7f1204bf;

  public static int please_input_current_pwd = 0x7f1204c0;

  public static int please_input_current_trade_pwd = 0x7f1204c1;

  public static int please_input_login_pwd = 0x7f1204c2;

  public static int please_input_money_pwd = 0x7f1204c3;

  public static int please_input_new_account_pwd_again = 0x7f1204c4;

  public static int please_input_new_login_pwd = 0x7f1204c5;

  public static int please_input_new_login_pwd_again = 0x7f1204c6;

  public static int please_input_new_pwd = 0x7f1204c7;

  public static int please_input_new_pwd_again = 0x7f1204c8;

  public static int please_input_nickname = 0x7f1204c9;

  public static int please_input_original_gesture_pwd = 0x7f1204ca;

  public static int please_input_phone_number = 0x7f1204cb;

  public static int please_input_six_bit_vcode = 0x7f1204cc;

  public static int please_input_trade_code = 0x7f1204cd;

  public static int please_input_trade_pwd = 0x7f1204ce;

  public static int please_input_trans_trade_pwd = 0x7f1204cf;

  public static int please_input_verify_code = 0x7f1204d0;

  public static int please_set_five_point_at_least = 0x7f1204d1;

  public static int please_set_gesture_pwd = 0x7f1204d2;

  public static int please_set_gesture_pwd_again = 0x7f1204d3;

  public static int please_set_login_pwd = 0x7f1204d4;

  public static int please_set_new_gesture_pwd = 0x7f1204d5;

  public static int please_set_new_gesture_pwd_again = 0x7f1204d6;

  public static int please_set_pwd = 0x7f1204d7;

  public static int please_verify_gesture = 0x7f1204d8;

  public static int posi = 0x7f1204d9;

  public static int position_delay_detail_title = 0x7f1204da;

  public static int position_query_account_net_assets = 0x7f1204db;

  public static int position_query_available_inventory = 0x7f1204dc;

  public static int position_query_available_volume = 0x7f1204dd;

  public static int position_query_bond = 0x7f1204de;

  public static int position_query_can_draw_inventory = 0x7f1204df;

  public static int position_query_day_inventory = 0x7f1204e0;

  public static int position_query_delay_position = 0x7f1204e1;

  public static int position_query_empty = 0x7f1204e2;

  public static int position_query_inventory_average_price = 0x7f1204e3;

  public static int position_query_inventory_move_in = 0x7f1204e4;

  public static int position_query_inventory_move_out = 0x7f1204e5;

  public static int position_query_more = 0x7f1204e6;

  public static int position_query_position_price = 0x7f1204e7;

  public static int position_query_spot_position = 0x7f1204e8;

  public static int position_query_title = 0x7f1204e9;

  public static int position_spot_detail_title = 0x7f1204ea;

  public static int predict_money = 0x7f1204eb;

  public static int preparation_for_open_account = 0x7f1204ec;

  public static int press_logout = 0x7f1204ed;

  public static int previous = 0x7f1204ee;

  public static int previous_price = 0x7f1204ef;

  public static int price = 0x7f1204f0;

  public static int price_change_ratio = 0x7f1204f1;

  public static int price_not_between_lowest_and_highest = 0x7f1204f2;

  public static int price_place_holder = 0x7f1204f3;

  public static int price_up_down = 0x7f1204f4;

  public static int price_up_down_rate = 0x7f1204f5;

  public static int privacy_policy_content1 = 0x7f1204f6;

  public static int privacy_policy_content2 = 0x7f1204f7;

  public static int prod_code_edit_add_more = 0x7f1204f8;

  public static int prod_code_edit_slide_left_dele = 0x7f1204f9;

  public static int prod_code_edit_tips_not_prod_code = 0x7f1204fa;

  public static int prod_code_edit_title_title = 0x7f1204fb;

  /**
   * prod_code_name_ag99_9 (0x04fc) precedes ag99_99 (0x04fd) by the prefix rule. ag_t_d (0x04fe)
   * follows both because, after "ag", '9' (0x39) is below '_' (0x5f). The au entries go au100g,
   * au50g, au99_5: '1' < '5' < '9', regardless of the numeric size of 100 and 50.
   */
  public static int prod_code_name_ag99_9 = 0x7f1204fc;

  public static int prod_code_name_ag99_99 = 0x7f1204fd;

  public static int prod_code_name_ag_t_d = 0x7f1204fe;

  public static int prod_code_name_au100g = 0x7f1204ff;

  public static int prod_code_name_au50g = 0x7f120500;

  public static int prod_code_name_au99_5 = 0x7f120501;

  public static int prod_code_name_au99_95 = 0x7f120502;

  public static int prod_code_name_au99_99 = 0x7f120503;

  public static int prod_code_name_au_t_d = 0x7f120504;

  public static int prod_code_name_au_t_n1 = 0x7f120505;

  /**
   * prod_code_name_au_t_n1 (0x0505) and au_t_n2 (0x0506) follow au_t_d (0x0504) because 'd' is
   * below 'n', and then audusd (0x0507) follows them. At "au_" versus "aud", '_' (0x5f) is below
   * 'd' (0x64).
   */
  public static int prod_code_name_au_t_n2 = 0x7f120506;

  public static int prod_code_name_audusd = 0x7f120507;

  public static int prod_code_name_eurusd = 0x7f120508;

  public static int prod_code_name_gbpusd = 0x7f120509;

  public static int prod_code_name_iau99_5 = 0x7f12050a;

  public static int prod_code_name_iau99_99 = 0x7f12050b;

  public static int prod_code_name_mau_t_d = 0x7f12050c;

  public static int prod_code_name_pt99_95 = 0x7f12050d;

  public static int prod_code_name_udi = 0x7f12050e;

  public static int prod_code_name_usdcad = 0x7f12050f;

  public static int prod_code_name_usdcny = 0x7f120510;

  public static int prod_code_name_usdhkd = 0x7f120511;

  public static int prod_code_name_usdjpy = 0x7f120512;

  public static int prod_code_name_usdkrw = 0x7f120513;

  public static int prod_code_name_xagusd = 0x7f120514;

  public static int prod_code_name_xauusd = 0x7f120515;

  public static int prod_code_name_xptusd = 0x7f120516;

  public static int product = 0x7f120517;

  public static int product_pupil = 0x7f120518;

  public static int profit_explanation = 0x7f120519;

  public static int prompt = 0x7f12051a;

  public static int prompt_email = 0x7f12051b;

  public static int prompt_password = 0x7f12051c;

  public static int publish = 0x7f12051d;

  public static int publishing = 0x7f12051e;

  public static int push_message_act = 0x7f12051f;

  public static int push_message_box_title = 0x7f120520;

  public static int push_message_click_view_detail = 0x7f120521;

  public static int push_message_detail_title = 0x7f120522;

  public static int push_message_market_info_warn = 0x7f120523;

  public static int push_message_notif_content_title = 0x7f120524;

  public static int push_message_risk_notif = 0x7f120525;

  public static int push_message_trade = 0x7f120526;

  public static int push_setting = 0x7f120527;

  public static int push_switch = 0x7f120528;

  public static int pwd_login = 0x7f120529;

  public static int query_can_not_query_future = 0x7f12052a;

  public static int query_check_full_stop_empty_message = 0x7f12052b;

  public static int query_check_full_stop_empty_message_first = 0x7f12052c;

  public static int query_day = 0x7f12052d;

  public static int query_delegate_query = 0x7f12052e;

  public static int query_delegation_15_empty_message = 0x7f12052f;

  public static int query_delegation_empty_message = 0x7f120530;

  public static int query_empty_message = 0x7f120531;

  public static int query_end_date = 0x7f120532;

  public static int query_funds_transfer_series_query = 0x7f120533;

  public static int query_inventory_query = 0x7f120534;

  public static int query_month = 0x7f120535;

  public static int query_out_of_query_date = 0x7f120536;

  public static int query_position_query = 0x7f120537;

  public static int query_start_date = 0x7f120538;

  public static int query_title = 0x7f120539;

  public static int query_trans_15_empty_message = 0x7f12053a;

  public static int query_trans_empty_message = 0x7f12053b;

  public static int query_transaction_query = 0x7f12053c;

  public static int query_transfer_series_query = 0x7f12053d;

  public static int query_wrong_select_date = 0x7f12053e;

  public static int query_year = 0x7f12053f;

  public static int question_description = 0x7f120540;

  public static int quick_login_complete = 0x7f120541;

  public static int quick_login_error = 0x7f120542;

  public static int quick_login_idle = 0x7f120543;

  public static int quick_open_account = 0x7f120544;

  /**
   * The quick_open_td_ names run from accredit_1 at 0x0545 to zip at 0x059d. Inside the group,
   * hint_ entries precede hui_autonomous_region (0x0566) because "hin" versus "hui" compares 'i'
   * with 'u'.
   */
  public static int quick_open_td_accredit_1 = 0x7f120545;

  public static int quick_open_td_accredit_2 = 0x7f120546;

  public static int quick_open_td_address = 0x7f120547;

  public static int quick_open_td_area = 0x7f120548;

  public static int quick_open_td_autonomous_region = 0x7f120549;

  public static int quick_open_td_bank_card = 0x7f12054a;

  public static int quick_open_td_bank_card_num = 0x7f12054b;

  public static int quick_open_td_bank_card_use_for = 0x7f12054c;

  public static int quick_open_td_bank_website = 0x7f12054d;

  public static int quick_open_td_brief_introduction = 0x7f12054e;

  public static int quick_open_td_can_not_find_sd_card = 0x7f12054f;

  public static int quick_open_td_can_not_open = 0x7f120550;

  public static int quick_open_td_can_open = 0x7f120551;

  public static int quick_open_td_card_holder = 0x7f120552;

  public static int quick_open_td_city = 0x7f120553;

  public static int quick_open_td_contact = 0x7f120554;

  public static int quick_open_td_continue_upload = 0x7f120555;

  public static int quick_open_td_deposit_bank = 0x7f120556;

  public static int quick_open_td_electronic_account = 0x7f120557;

  public static int quick_open_td_hint_ensure_twice_funds_pwd_agreed = 0x7f120558;

  public static int quick_open_td_hint_ensure_twice_login_pwd_agreed = 0x7f120559;

  public static int quick_open_td_hint_enter_6_16_login_pwd = 0x7f12055a;

  public static int quick_open_td_hint_enter_address = 0x7f12055b;

  public static int quick_open_td_hint_enter_bank_card_num = 0x7f12055c;

  public static int quick_open_td_hint_enter_card_holder = 0x7f12055d;

  public static int quick_open_td_hint_enter_contact = 0x7f12055e;

  public static int quick_open_td_hint_enter_id_card = 0x7f12055f;

  public static int quick_open_td_hint_enter_name = 0x7f120560;

  public static int quick_open_td_hint_enter_nick_name = 0x7f120561;

  public static int quick_open_td_hint_enter_reserved_phone_num = 0x7f120562;

  public static int quick_open_td_hint_enter_zip = 0x7f120563;

  public static int quick_open_td_hint_select_deposit_bank = 0x7f120564;

  public static int quick_open_td_hint_set_6_funds_pwd = 0x7f120565;

  public static int quick_open_td_hui_autonomous_region = 0x7f120566;

  public static int quick_open_td_id_card = 0x7f120567;

  public static int quick_open_td_id_card_self = 0x7f120568;

  public static int quick_open_td_login_right_now = 0x7f120569;

  public static int quick_open_td_name = 0x7f12056a;

  public static int quick_open_td_name_colon = 0x7f12056b;

  public static int quick_open_td_nick_name = 0x7f12056c;

  public static int quick_open_td_open_account = 0x7f12056d;

  public static int quick_open_td_open_date = 0x7f12056e;

  public static int quick_open_td_organization = 0x7f12056f;

  public static int quick_open_td_photograph = 0x7f120570;

  public static int quick_open_td_prepare_materials = 0x7f120571;

  public static int quick_open_td_province = 0x7f120572;

  public static int quick_open_td_read_sd_card = 0x7f120573;

  public static int quick_open_td_real_name_use_for = 0x7f120574;

  public static int quick_open_td_reassessment = 0x7f120575;

  public static int quick_open_td_reserved_phone = 0x7f120576;

  public static int quick_open_td_reserved_phone_use_for = 0x7f120577;

  public static int quick_open_td_risk_evaluation = 0x7f120578;

  public static int quick_open_td_risk_evaluation_explain = 0x7f120579;

  public static int quick_open_td_score_result = 0x7f12057a;

  public static int quick_open_td_select_area = 0x7f12057b;

  public static int quick_open_td_session_time_out = 0x7f12057c;

  public static int quick_open_td_set_pwd_use_for_login = 0x7f12057d;

  public static int quick_open_td_set_pwd_use_for_transfer = 0x7f12057e;

  public static int quick_open_td_socre = 0x7f12057f;

  public static int quick_open_td_special_administrative_region = 0x7f120580;

  public static int quick_open_td_td_account = 0x7f120581;

  public static int quick_open_td_tips_add_pic = 0x7f120582;

  public static int quick_open_td_tips_already_open_td = 0x7f120583;

  public static int quick_open_td_tips_enter_contact = 0x7f120584;

  public static int quick_open_td_tips_enter_correct_bank_card_no = 0x7f120585;

  public static int quick_open_td_tips_funds_confirm_pwd_inconformity = 0x7f120586;

  public static int quick_open_td_tips_funds_confirm_pwd_not_empty = 0x7f120587;

  public static int quick_open_td_tips_funds_pwd_not_empty = 0x7f120588;

  public static int quick_open_td_tips_incorrect_zip = 0x7f120589;

  public static int quick_open_td_tips_login_confirm_pwd_inconformity = 0x7f12058a;

  public static int quick_open_td_tips_login_confirm_pwd_not_empty = 0x7f12058b;

  public static int quick_open_td_tips_login_pwd_not_empty = 0x7f12058c;

  public static int quick_open_td_tips_name_not_empty = 0x7f12058d;

  public static int quick_open_td_tips_need_read_sd_card_permission = 0x7f12058e;

  public static int quick_open_td_tips_next = 0x7f12058f;

  public static int quick_open_td_tips_phone_already_registered = 0x7f120590;

  public static int quick_open_td_title = 0x7f120591;

  public static int quick_open_td_upload = 0x7f120592;

  public static int quick_open_td_upload_back_side_id_card_pic = 0x7f120593;

  public static int quick_open_td_upload_fail_1 = 0x7f120594;

  public static int quick_open_td_upload_fail_2 = 0x7f120595;

  public static int quick_open_td_upload_fail_reload = 0x7f120596;

  public static int quick_open_td_upload_id_card_pic = 0x7f120597;

  public static int quick_open_td_upload_position_id_card_pic = 0x7f120598;

  public static int quick_open_td_upload_positive_id_card_pic = 0x7f120599;

  public static int quick_open_td_upload_succeed = 0x7f12059a;

  public static int quick_open_td_wei_autonomous_region = 0x7f12059b;

  public static int quick_open_td_zhuang_autonomous_region = 0x7f12059c;

  public static int quick_open_td_zip = 0x7f12059d;

  public static int quick_register = 0x7f12059e;

  public static int quit_acc = 0x7f12059f;

  public static int ranking = 0x7f1205a0;

  public static int re_upload = 0x7f1205a1;

  public static int read_and_agree_contract = 0x7f1205a2;

  public static int rebind = 0x7f1205a3;

  public static int rebind_new_band_card = 0x7f1205a4;

  public static int recently_half_year = 0x7f1205a5;

  public static int recently_one_month = 0x7f1205a6;

  public static int recently_one_year = 0x7f1205a7;

  public static int recently_three_month = 0x7f1205a8;

  public static int recharge_money = 0x7f1205a9;

  public static int recommend = 0x7f1205aa;

  public static int recovery_default = 0x7f1205ab;

  public static int redpaper = 0x7f1205ac;

  public static int register = 0x7f1205ad;

  public static int register_confirm_password = 0x7f1205ae;

  public static int register_confirm_password_hint = 0x7f1205af;

  public static int register_hint = 0x7f1205b0;

  public static int register_input_sms_hint = 0x7f1205b1;

  public static int register_obtain_sms_submit = 0x7f1205b2;

  public static int register_password = 0x7f1205b3;

  public static int register_password_hint = 0x7f1205b4;

  public static int register_phone = 0x7f1205b5;

  public static int register_phone_hint = 0x7f1205b6;

  public static int register_submit = 0x7f1205b7;

  public static int register_tips_account_password_len_not_consistent = 0x7f1205b8;

  public static int register_tips_account_password_not_consistent = 0x7f1205b9;

  public static int register_tips_account_password_not_empty = 0x7f1205ba;

  public static int register_tips_enter_correct_phone = 0x7f1205bb;

  public static int register_tips_phone_not_empty = 0x7f1205bc;

  public static int register_tips_register_succeed = 0x7f1205bd;

  public static int register_title = 0x7f1205be;

  public static int register_verify_code = 0x7f1205bf;

  public static int registersuc = 0x7f1205c0;

  public static int reload = 0x7f1205c1;

  public static int remind = 0x7f1205c2;

  public static int repeatidcard_title = 0x7f1205c3;

  public static int reply_you = 0x7f1205c4;

  public static int reset = 0x7f1205c5;

  public static int reset_account_info_hint = 0x7f1205c6;

  public static int reset_login_pwd = 0x7f1205c7;

  public static int reset_pwd_success = 0x7f1205c8;

  public static int reset_transfer_pwd = 0x7f1205c9;

  public static int retrieve_fund_password_business_license = 0x7f1205ca;

  public static int retrieve_fund_password_certificate_of_officers = 0x7f1205cb;

  public static int retrieve_fund_password_hint_enter_bind_phone = 0x7f1205cc;

  public static int retrieve_fund_password_hint_enter_id_card_no = 0x7f1205cd;

  public static int retrieve_fund_password_hint_enter_new_fund_pwd = 0x7f1205ce;

  public static int retrieve_fund_password_id_card = 0x7f1205cf;

  public static int retrieve_fund_password_id_card_no = 0x7f1205d0;

  public static int retrieve_fund_password_id_card_type = 0x7f1205d1;

  public static int retrieve_fund_password_not_bound_phone = 0x7f1205d2;

  public static int retrieve_fund_password_passport = 0x7f1205d3;

  public static int retrieve_fund_password_retrieve_succeeded = 0x7f1205d4;

  public static int retrieve_fund_password_title = 0x7f1205d5;

  public static int retrieve_password_further_check = 0x7f1205d6;

  public static int retrieve_password_hint_enter_phone = 0x7f1205d7;

  public static int retrieve_password_hint_set_confirm_pwd = 0x7f1205d8;

  public static int retrieve_password_hint_set_new_pwd = 0x7f1205d9;

  public static int retrieve_password_retrieve_pwd_succeed = 0x7f1205da;

  public static int retrieve_password_set_new_pwd = 0x7f1205db;

  public static int retrieve_password_tips_enter_confirm_new_pwd = 0x7f1205dc;

  public static int retrieve_password_tips_enter_new_pwd = 0x7f1205dd;

  public static int retrieve_password_tips_new_pwd_len_incorrect = 0x7f1205de;

  public static int retrieve_password_tips_twice_new_pwd_inconformity = 0x7f1205df;

  public static int retrieve_trade_login_password_title = 0x7f1205e0;

  public static int retry = 0x7f1205e1;

  public static int revoke_declaration_entrust_date = 0x7f1205e2;

  public static int revoke_declaration_entrust_price = 0x7f1205e3;

  public static int revoke_declaration_entrust_state = 0x7f1205e4;

  public static int revoke_declaration_title = 0x7f1205e5;

  public static int revoke_declaration_unsettled = 0x7f1205e6;

  /**
   * rickresult_fail_tip through rickresult_strong_tips (0x05e7 to 0x05ed) sit before every risk_
   * name, and riskresult_tip (0x0615) sits much later. The third characters are 'c' (0x63) and 's'
   * (0x73). Use each name exactly as written; the two spellings are different fields with
   * different ids.
   */
  public static int rickresult_fail_tip = 0x7f1205e7;

  public static int rickresult_positive = 0x7f1205e8;

  public static int rickresult_positive_tips = 0x7f1205e9;

  public static int rickresult_score = 0x7f1205ea;

  public static int rickresult_strong = 0x7f1205eb;

  public static int rickresult_strong_confirm = 0x7f1205ec;

  public static int rickresult_strong_tips = 0x7f1205ed;

  public static int risk_assessment_history_title = 0x7f1205ee;

  public static int risk_assessment_tips_complete_all_quetion = 0x7f1205ef;

  public static int risk_assessment_title = 0x7f1205f0;

  public static int risk_degree_debt_call = 0x7f1205f1;

  public static int risk_degree_risk_days = 0x7f1205f2;

  public static int risk_degree_risk_state = 0x7f1205f3;

  public static int risk_degree_tips_debt_call = 0x7f1205f4;

  public static int risk_degree_tips_risk_2 = 0x7f1205f5;

  public static int risk_degree_title = 0x7f1205f6;

  public static int risk_degree_today_f_in_out_bal = 0x7f1205f7;

  public static int risk_degree_yesterday_risk_grade = 0x7f1205f8;

  public static int risk_first_step_1 = 0x7f1205f9;

  public static int risk_first_step_2 = 0x7f1205fa;

  public static int risk_grade_after_confirmed = 0x7f1205fb;

  public static int risk_grade_normal = 0x7f1205fc;

  public static int risk_grade_out_of_stock = 0x7f1205fd;

  public static int risk_grade_recover_debts = 0x7f1205fe;

  public static int risk_grade_strong_absolutely_flat = 0x7f1205ff;

  public static int risk_grade_strong_flat = 0x7f120600;

  public static int risk_high = 0x7f120601;

  public static int risk_high_title = 0x7f120602;

  /**
   * risk_hint_for_100 (0x0603) precedes risk_hint_for_120 (0x0604) because '0' (0x30) is below '2'
   * (0x32) at the second digit. This happens to match numeric order only because both suffixes
   * have three digits.
   */
  public static int risk_hint_for_100 = 0x7f120603;

  public static int risk_hint_for_120 = 0x7f120604;

  public static int risk_notification = 0x7f120605;

  public static int risk_remind = 0x7f120606;

  public static int risk_remind_agreement = 0x7f120607;

  public static int risk_reveal_explain_content_1 = 0x7f120608;

  public static int risk_revelation_description = 0x7f120609;

  public static int risk_test_agreement = 0x7f12060a;

  public static int risk_test_notice = 0x7f12060b;

  public static int risk_test_positive = 0x7f12060c;

  public static int risk_test_result_label = 0x7f12060d;

  public static int risk_test_statement = 0x7f12060e;

  public static int risk_test_statement_content_0 = 0x7f12060f;

  public static int risk_test_statement_content_1 = 0x7f120610;

  public static int risk_test_statement_label = 0x7f120611;

  public static int risk_test_steady = 0x7f120612;

  public static int risk_test_title = 0x7f120613;

  public static int risk_warn_message = 0x7f120614;

  public static int riskresult_tip = 0x7f120615;

  public static int risktest = 0x7f120616;

  public static int risktest_tip = 0x7f120617;

  /**
   * rsi, rsi1, rsi2, rsi3, then rsi_description and rsi_title (0x0618 to 0x061d): bare name, then
   * digit forms, then underscore forms. The same layout appears for vol further down. Any new rsiN
   * with a single digit lands before rsi_description.
   */
  public static int rsi = 0x7f120618;

  public static int rsi1 = 0x7f120619;

  public static int rsi2 = 0x7f12061a;

  public static int rsi3 = 0x7f12061b;

  public static int rsi_description = 0x7f12061c;

  public static int rsi_title = 0x7f12061d;

  public static int safe_login = 0x7f12061e;

  public static int sample = 0x7f12061f;

  public static int saturday = 0x7f120620;

  public static int save = 0x7f120621;

  public static int screen_lock_prompt_message = 0x7f120622;

  public static int search_menu_title = 0x7f120623;

  public static int searchbar_scrolling_view_behavior = 0x7f120624;

  public static int searchview_clear_text_content_description = 0x7f120625;

  public static int searchview_navigation_content_description = 0x7f120626;

  /**
   * security_center is 0x7f120628, while searchview_navigation_content_description just above is
   * 0x7f120626. The value again advances by two across adjacent fields.
   */
  public static int security_center = 0x7f120628;

  public static int security_prompt = 0x7f120629;

  public static int see_more = 0x7f12062a;

  public static int selecte_localarea = 0x7f12062b;

  public static int self_idcard = 0x7f12062c;

  public static int sell = 0x7f12062d;

  public static int send_again = 0x7f12062e;

  public static int service_charge = 0x7f12062f;

  public static int service_consult = 0x7f120630;

  public static int service_help = 0x7f120631;

  public static int set_error = 0x7f120632;

  public static int set_gesture_pwd = 0x7f120633;

  public static int set_gesture_pwd_failed = 0x7f120634;

  public static int set_gesture_pwd_succeed = 0x7f120635;

  public static int set_login_pwd = 0x7f120636;

  public static int set_new_pwd = 0x7f120637;

  public static int set_success = 0x7f120638;

  public static int setmoneypwd = 0x7f120639;

  public static int setmoneypwd_hint = 0x7f12063a;

  public static int setmoneypwd_hint2 = 0x7f12063b;

  public static int setmoneypwd_tip = 0x7f12063c;

  public static int setpaypwd = 0x7f12063d;

  public static int setpaypwd_hint = 0x7f12063e;

  public static int setpaypwd_hint2 = 0x7f12063f;

  public static int setting = 0x7f120640;

  public static int setting_about_us = 0x7f120641;

  public static int setting_check_update = 0x7f120642;

  public static int setting_clear_cache = 0x7f120643;

  public static int setting_common_hand_prod_code = 0x7f120644;

  public static int setting_double_click_logout = 0x7f120645;

  public static int setting_feed_back = 0x7f120646;

  public static int setting_message_push = 0x7f120647;

  public static int setting_only_wifi_download = 0x7f120648;

  public static int setting_tips_sure_clear_cache = 0x7f120649;

  public static int setting_wifi_auto_download = 0x7f12064a;

  public static int settings_clean_cache_failed = 0x7f12064b;

  public static int settings_clean_cache_succeeded = 0x7f12064c;

  public static int settings_title = 0x7f12064d;

  public static int settle_order = 0x7f12064e;

  public static int settle_price = 0x7f12064f;

  public static int settradepwd = 0x7f120650;

  public static int settradepwd_tip = 0x7f120651;

  public static int sgeasset = 0x7f120652;

  public static int shanghai_gold_4_advantages = 0x7f120653;

  public static int shanghai_gold_advantage_1_content = 0x7f120654;

  public static int shanghai_gold_advantage_1_title = 0x7f120655;

  public static int shanghai_gold_advantage_2_content = 0x7f120656;

  public static int shanghai_gold_advantage_2_title = 0x7f120657;

  public static int shanghai_gold_advantage_3_content = 0x7f120658;

  public static int shanghai_gold_advantage_3_title = 0x7f120659;

  public static int shanghai_gold_advantage_4_content = 0x7f12065a;

  public static int shanghai_gold_advantage_4_title = 0x7f12065b;

  public static int shanghai_gold_institude_rule = 0x7f12065c;

  public static int share = 0x7f12065d;

  public static int short_cycle = 0x7f12065e;

  public static int show_news_body_title = 0x7f12065f;

  public static int side_sheet_accessibility_pane_title = 0x7f120660;

  public static int side_sheet_behavior = 0x7f120661;

  public static int silverdelay = 0x7f120662;

  public static int simulate_open_td_account_name = 0x7f120663;

  public static int simulate_open_td_hint_enter_account_name = 0x7f120664;

  public static int simulate_open_td_hint_enter_id_card_no = 0x7f120665;

  public static int simulate_open_td_id_card_no = 0x7f120666;

  public static int simulate_open_td_organization_content = 0x7f120667;

  public static int simulate_open_td_success_title = 0x7f120668;

  public static int simulate_open_td_tips = 0x7f120669;

  public static int simulate_open_td_tips_account_name_can_not_empty = 0x7f12066a;

  public static int simulate_open_td_tips_address_can_not_empty = 0x7f12066b;

  public static int simulate_open_td_tips_enter_correct_id_card_no = 0x7f12066c;

  public static int simulate_open_td_tips_id_card_no_not_empty = 0x7f12066d;

  public static int simulate_open_td_tips_zip_code_must_be_six_bit = 0x7f12066e;

  public static int simulate_open_td_title = 0x7f12066f;

  public static int sjs_account_format = 0x7f120670;

  public static int sold_position = 0x7f120671;

  public static int sole_stragety = 0x7f120672;

  public static int speech_deleted = 0x7f120673;

  /**
   * The srl_ names group footer entries before header entries ('f' < 'h'). Each group lists
   * failed, finish, loading and so on in letter order, from srl_component_falsify at 0x0674 to
   * srl_header_update at 0x0684.
   */
  public static int srl_component_falsify = 0x7f120674;

  public static int srl_content_empty = 0x7f120675;

  public static int srl_footer_failed = 0x7f120676;

  public static int srl_footer_finish = 0x7f120677;

  public static int srl_footer_loading = 0x7f120678;

  public static int srl_footer_nothing = 0x7f120679;

  public static int srl_footer_pulling = 0x7f12067a;

  public static int srl_footer_refreshing = 0x7f12067b;

  public static int srl_footer_release = 0x7f12067c;

  public static int srl_header_failed = 0x7f12067d;

  public static int srl_header_finish = 0x7f12067e;

  public static int srl_header_loading = 0x7f12067f;

  public static int srl_header_pulling = 0x7f120680;

  public static int srl_header_refreshing = 0x7f120681;

  public static int srl_header_release = 0x7f120682;

  public static int srl_header_secondary = 0x7f120683;

  public static int srl_header_update = 0x7f120684;

  public static int start_date = 0x7f120685;

  public static int state_load_error = 0x7f120686;

  public static int state_load_failed = 0x7f120687;

  public static int state_load_more = 0x7f120688;

  public static int state_loading = 0x7f120689;

  public static int state_network_error = 0x7f12068a;

  public static int state_not_more = 0x7f12068b;

  public static int state_refreshing = 0x7f12068c;

  public static int status_bar_notification_info_overflow = 0x7f12068d;

  public static int strategy = 0x7f12068e;

  public static int sub_chart_index = 0x7f12068f;

  public static int submit = 0x7f120690;

  public static int submit_success = 0x7f120691;

  public static int submittest = 0x7f120692;

  public static int subscription_remind = 0x7f120693;

  public static int success = 0x7f120694;

  public static int sunday = 0x7f120695;

  public static int support_bank = 0x7f120696;

  public static int support_bank_name = 0x7f120697;

  public static int support_bank_num = 0x7f120698;

  public static int supported_bank_card = 0x7f120699;

  public static int survey_price = 0x7f12069a;

  public static int switch_organization = 0x7f12069b;

  public static int switch_organization_hint = 0x7f12069c;

  public static int syssettings = 0x7f12069d;

  public static int system_notification = 0x7f12069e;

  public static int system_remind = 0x7f12069f;

  public static int tails = 0x7f1206a0;

  public static int take_profit_stop_loss_description = 0x7f1206a1;

  public static int take_profit_stop_loss_remind = 0x7f1206a2;

  public static int take_profit_stop_loss_risk_notification = 0x7f1206a3;

  public static int take_profit_stop_loss_test = 0x7f1206a4;

  public static int talk_every_day = 0x7f1206a5;

  public static int td_info_bank_account = 0x7f1206a6;

  public static int td_info_bank_name = 0x7f1206a7;

  public static int td_info_click_bound_bank_card = 0x7f1206a8;

  public static int td_info_information = 0x7f1206a9;

  public static int td_info_not_bound = 0x7f1206aa;

  public static int td_info_td_account = 0x7f1206ab;

  public static int td_info_title = 0x7f1206ac;

  public static int td_login = 0x7f1206ad;

  public static int telephone = 0x7f1206ae;

  public static int term_end_benefit = 0x7f1206af;

  public static int test_again = 0x7f1206b0;

  public static int test_string = 0x7f1206b1;

  public static int testagain = 0x7f1206b2;

  public static int thursday = 0x7f1206b3;

  public static int time = 0x7f1206b4;

  public static int time_cycle = 0x7f1206b5;

  public static int tip_network_error = 0x7f1206b6;

  public static int title = 0x7f1206b7;

  public static int title_activity_launcher = 0x7f1206b8;

  public static int title_activity_login = 0x7f1206b9;

  /**
   * title_activity_risk_hint is 0x7f1206bb, but title_activity_login above it is 0x7f1206b9. The
   * same step of two recurs for title_forgetpwd (0x06c1 after 0x06bf), title_login (0x06c3) and
   * title_ok (0x06c7 after 0x06c5). This stretch of the title_ group has the densest run of
   * non-consecutive values in the table.
   */
  public static int title_activity_risk_hint = 0x7f1206bb;

  public static int title_activity_store = 0x7f1206bc;

  public static int title_bank_close_quick = 0x7f1206bd;

  public static int title_bank_delete = 0x7f1206be;

  public static int title_cancel = 0x7f1206bf;

  public static int title_forgetpwd = 0x7f1206c1;

  public static int title_login = 0x7f1206c3;

  public static int title_login_pwd_prompt = 0x7f1206c4;

  /**
   * title_login (0x06c3), title_login_pwd_prompt (0x06c4) and title_loginpwd (0x06c5) order as
   * prefix, then underscore form, then letter form, because '_' (0x5f) is below 'p' (0x70).
   */
  public static int title_loginpwd = 0x7f1206c5;

  public static int title_ok = 0x7f1206c7;

  public static int title_register_new = 0x7f1206c8;

  public static int title_select_time = 0x7f1206c9;

  public static int today_delegation_improve_title = 0x7f1206ca;

  public static int today_open = 0x7f1206cb;

  public static int today_open_space = 0x7f1206cc;

  public static int today_profit_explanation = 0x7f1206cd;

  public static int today_query_delegation_empty_message = 0x7f1206ce;

  public static int today_query_trans_empty_message = 0x7f1206cf;

  public static int today_transaction_improve_title = 0x7f1206d0;

  public static int topping = 0x7f1206d1;

  public static int total_win_percentage = 0x7f1206d2;

  public static int total_yield = 0x7f1206d3;

  public static int trade = 0x7f1206d4;

  /**
   * tradeAccountEntity (0x06d5) sits after trade (0x06d4) and before every trade_ name because
   * uppercase 'A' (0x41) is below '_' (0x5f). An uppercase letter after a shared stem sorts ahead
   * of the underscore variants.
   */
  public static int tradeAccountEntity = 0x7f1206d5;

  public static int trade_acc_mange = 0x7f1206d6;

  public static int trade_account = 0x7f1206d7;

  public static int trade_account_format = 0x7f1206d8;

  public static int trade_account_manage = 0x7f1206d9;

  public static int trade_advantage_sub_title_1 = 0x7f1206da;

  public static int trade_advantage_sub_title_2 = 0x7f1206db;

  public static int trade_advantage_sub_title_3 = 0x7f1206dc;

  public static int trade_advantage_sub_title_4 = 0x7f1206dd;

  public static int trade_advantage_title_1 = 0x7f1206de;

  public static int trade_advantage_title_2 = 0x7f1206df;

  public static int trade_advantage_title_3 = 0x7f1206e0;

  public static int trade_advantage_title_4 = 0x7f1206e1;

  public static int trade_available_capital = 0x7f1206e2;

  public static int trade_code = 0x7f1206e3;

  public static int trade_code_sign = 0x7f1206e4;

  public static int trade_conditions_single = 0x7f1206e5;

  public static int trade_cost = 0x7f1206e6;

  public static int trade_date = 0x7f1206e7;

  public static int trade_declaration = 0x7f1206e8;

  public static int trade_default_data = 0x7f1206e9;

  public static int trade_delay_title = 0x7f1206ea;

  public static int trade_delegate_delegate_state = 0x7f1206eb;

  public static int trade_delegate_entrust_transaction_volume = 0x7f1206ec;

  public static int trade_delivery_declare = 0x7f1206ed;

  public static int trade_dynamic_equity = 0x7f1206ee;

  public static int trade_floating_profit_loss = 0x7f1206ef;

  public static int trade_frozen_capital = 0x7f1206f0;

  public static int trade_important_news = 0x7f1206f1;

  public static int trade_inventory = 0x7f1206f2;

  public static int trade_inventory_available_inventory = 0x7f1206f3;

  public static int trade_inventory_avg_price = 0x7f1206f4;

  public static int trade_inventory_can_draw_inventory = 0x7f1206f5;

  public static int trade_login_valid_time = 0x7f1206f6;

  public static int trade_more_short_position_seller = 0x7f1206f7;

  public static int trade_neutral_declaration = 0x7f1206f8;

  /**
   * trade_notice0 through trade_notice3 (0x06f9 to 0x06fc) come before trade_notice_company
   * (0x06fd), trade_notice_date and trade_notice_title. The digits (0x30 to 0x33) are all below
   * '_' (0x5f).
   */
  public static int trade_notice0 = 0x7f1206f9;

  public static int trade_notice1 = 0x7f1206fa;

  public static int trade_notice2 = 0x7f1206fb;

  public static int trade_notice3 = 0x7f1206fc;

  public static int trade_notice_company = 0x7f1206fd;

  public static int trade_notice_date = 0x7f1206fe;

  public static int trade_notice_title = 0x7f1206ff;

  public static int trade_num_limit = 0x7f120700;

  public static int trade_number = 0x7f120701;

  public static int trade_number_hint = 0x7f120702;

  public static int trade_open_position_price = 0x7f120703;

  public static int trade_pick_up_goods = 0x7f120704;

  public static int trade_position = 0x7f120705;

  public static int trade_position_margin = 0x7f120706;

  public static int trade_prompt = 0x7f120707;

  public static int trade_pwd = 0x7f120708;

  public static int trade_pwd_and_money_pwd_can_not_same = 0x7f120709;

  public static int trade_pwd_two_input_not_same = 0x7f12070a;

  public static int trade_query = 0x7f12070b;

  public static int trade_revoke = 0x7f12070c;

  public static int trade_revoke_declare_state = 0x7f12070d;

  public static int trade_revoke_empty_message = 0x7f12070e;

  public static int trade_revoke_entrust_residue = 0x7f12070f;

  public static int trade_revoke_tips_revoke_declaration_succeed = 0x7f120710;

  public static int trade_revoke_tips_whether_revoke_declaration = 0x7f120711;

  public static int trade_risk_grade = 0x7f120712;

  public static int trade_risk_state_high = 0x7f120713;

  public static int trade_risk_state_little_high = 0x7f120714;

  public static int trade_risk_state_none = 0x7f120715;

  public static int trade_risk_state_normal = 0x7f120716;

  public static int trade_tips_login_first = 0x7f120717;

  public static int trade_tips_risk_1 = 0x7f120718;

  public static int trade_tips_risk_2 = 0x7f120719;

  public static int trade_tips_transfer_in = 0x7f12071a;

  public static int trade_title = 0x7f12071b;

  public static int trade_transaction_contract_time = 0x7f12071c;

  public static int trade_transaction_trading_amount = 0x7f12071d;

  public static int trade_transaction_trading_volume = 0x7f12071e;

  public static int trade_transaction_type_price = 0x7f12071f;

  /**
   * trademarket (0x0720) follows trade_transaction_type_price (0x071f) because, after "trade", 'm'
   * (0x6d) is above '_' (0x5f). tradenow, tradetimepormpt and tradetimetitle follow in n, t order,
   * with "tradetimep" before "tradetimet".
   */
  public static int trademarket = 0x7f120720;

  public static int tradenow = 0x7f120721;

  public static int tradetimepormpt = 0x7f120722;

  public static int tradetimetitle = 0x7f120723;

  public static int trading = 0x7f120724;

  /**
   * trading_buy_1 to _5 (0x0725 to 0x0729) precede trading_buy_close_out (0x072a), since digits
   * sort before 'c'. The sell side repeats the same layout from trading_sell_1 (0x073b) to
   * trading_sell_5 (0x073f).
   */
  public static int trading_buy_1 = 0x7f120725;

  public static int trading_buy_2 = 0x7f120726;

  public static int trading_buy_3 = 0x7f120727;

  public static int trading_buy_4 = 0x7f120728;

  public static int trading_buy_5 = 0x7f120729;

  public static int trading_buy_close_out = 0x7f12072a;

  public static int trading_buy_close_out_quick = 0x7f12072b;

  public static int trading_buy_in = 0x7f12072c;

  public static int trading_buy_open_position = 0x7f12072d;

  public static int trading_buy_spot = 0x7f12072e;

  public static int trading_close_out = 0x7f12072f;

  public static int trading_competitors_price = 0x7f120730;

  public static int trading_delegate = 0x7f120731;

  public static int trading_hint_enter_price = 0x7f120732;

  public static int trading_hint_enter_volume = 0x7f120733;

  public static int trading_limit_down_price = 0x7f120734;

  public static int trading_limit_up_price = 0x7f120735;

  public static int trading_line_up_price = 0x7f120736;

  public static int trading_long_buy = 0x7f120737;

  public static int trading_new = 0x7f120738;

  public static int trading_new_price = 0x7f120739;

  public static int trading_revoke = 0x7f12073a;

  public static int trading_sell_1 = 0x7f12073b;

  public static int trading_sell_2 = 0x7f12073c;

  public static int trading_sell_3 = 0x7f12073d;

  public static int trading_sell_4 = 0x7f12073e;

  public static int trading_sell_5 = 0x7f12073f;

  public static int trading_sell_close_out = 0x7f120740;

  public static int trading_sell_close_out_quick = 0x7f120741;

  public static int trading_sell_open_position = 0x7f120742;

  public static int trading_sell_out = 0x7f120743;

  public static int trading_sell_spot = 0x7f120744;

  public static int trading_short_sell = 0x7f120745;

  public static int trading_tips_declaration_succeed = 0x7f120746;

  public static int trading_tips_enter_correct_delegate_num = 0x7f120747;

  public static int trading_tips_enter_correct_delegate_price = 0x7f120748;

  public static int trading_tips_enter_delegate_num = 0x7f120749;

  public static int trading_tips_enter_delegate_price = 0x7f12074a;

  public static int trading_tips_enter_incorrect = 0x7f12074b;

  public static int trading_transaction = 0x7f12074c;

  public static int transaction_improve_title = 0x7f12074d;

  public static int transaction_query_transaction_amount = 0x7f12074e;

  public static int transaction_query_transaction_date = 0x7f12074f;

  public static int transaction_query_transaction_price = 0x7f120750;

  public static int transaction_query_transaction_volume = 0x7f120751;

  public static int transfer = 0x7f120752;

  public static int transfer_diary = 0x7f120753;

  public static int transfer_error = 0x7f120754;

  public static int transfer_in = 0x7f120755;

  public static int transfer_out = 0x7f120756;

  public static int transfer_position = 0x7f120757;

  public static int transfer_prompt = 0x7f120758;

  public static int transfer_success = 0x7f120759;

  public static int transfer_title = 0x7f12075a;

  public static int transferring = 0x7f12075b;

  public static int truename = 0x7f12075c;

  public static int try_refresh = 0x7f12075d;

  public static int tuesday = 0x7f12075e;

  public static int turn_over = 0x7f12075f;

  public static int two_gesture_passwords_input_do_not_match = 0x7f120760;

  public static int type = 0x7f120761;

  /**
   * The ucrop_ entries run ucrop_crop through ucrop_scale (0x0762 to 0x0769), ordered within the
   * group by their second word. unbind (0x076a) follows because, after 'u', 'n' (0x6e) is above
   * 'c' (0x63).
   */
  public static int ucrop_crop = 0x7f120762;

  public static int ucrop_error_input_data_is_absent = 0x7f120763;

  public static int ucrop_label_edit_photo = 0x7f120764;

  public static int ucrop_label_original = 0x7f120765;

  public static int ucrop_menu_crop = 0x7f120766;

  public static int ucrop_mutate_exception_hint = 0x7f120767;

  public static int ucrop_rotate = 0x7f120768;

  public static int ucrop_scale = 0x7f120769;

  public static int unbind = 0x7f12076a;

  public static int unbind_current_bank_card = 0x7f12076b;

  public static int unbind_error = 0x7f12076c;

  public static int unbind_error_from_face_auth = 0x7f12076d;

  public static int unbind_error_from_four_elements_auth = 0x7f12076e;

  public static int unbind_success = 0x7f12076f;

  public static int under_current_price = 0x7f120770;

  public static int unwind = 0x7f120771;

  public static int unwind_num_limit = 0x7f120772;

  public static int unwindordersuc = 0x7f120773;

  public static int up_compare_current_price = 0x7f120774;

  public static int up_down = 0x7f120775;

  public static int update_app_model_error = 0x7f120776;

  public static int update_app_model_prepare = 0x7f120777;

  public static int update_app_model_progress = 0x7f120778;

  public static int update_app_model_success = 0x7f120779;

  public static int update_flash_news_hint = 0x7f12077a;

  public static int update_important_news_hint = 0x7f12077b;

  public static int update_strategy_news_hint = 0x7f12077c;

  public static int updatelater = 0x7f12077d;

  public static int updatenow = 0x7f12077e;

  public static int upload_hand_ic_card = 0x7f12077f;

  public static int upload_id_card_back = 0x7f120780;

  public static int upload_id_card_front = 0x7f120781;

  public static int upload_id_card_hand = 0x7f120782;

  public static int upload_question_image = 0x7f120783;

  public static int use_biometric_label = 0x7f120784;

  public static int use_biometric_or_screen_lock_label = 0x7f120785;

  public static int use_face_label = 0x7f120786;

  public static int use_face_or_screen_lock_label = 0x7f120787;

  public static int use_fingerprint_label = 0x7f120788;

  public static int use_fingerprint_or_screen_lock_label = 0x7f120789;

  public static int use_screen_lock_label = 0x7f12078a;

  public static int user_info_avatar = 0x7f12078b;

  public static int user_info_change_phone = 0x7f12078c;

  public static int user_info_complete_credit = 0x7f12078d;

  public static int user_info_custom_avatar = 0x7f12078e;

  public static int user_info_logout = 0x7f12078f;

  public static int user_info_nick_name = 0x7f120790;

  public static int user_info_not_bind_phone = 0x7f120791;

  public static int user_info_not_open_td = 0x7f120792;

  public static int user_info_one_key_account = 0x7f120793;

  public static int user_info_personal_credit = 0x7f120794;

  public static int user_info_reset_password = 0x7f120795;

  public static int user_info_td_account = 0x7f120796;

  public static int user_info_tips_complete_personal_credit = 0x7f120797;

  public static int user_info_tips_confirm_logout = 0x7f120798;

  public static int user_info_tips_enter_nick_name = 0x7f120799;

  public static int user_info_tips_not_avatar_show = 0x7f12079a;

  public static int user_info_tips_open_read_album_permission = 0x7f12079b;

  public static int user_info_tips_set_avatar_succeed = 0x7f12079c;

  public static int user_info_title = 0x7f12079d;

  public static int user_info_view_avatar = 0x7f12079e;

  public static int vcode = 0x7f12079f;

  public static int vcode_error = 0x7f1207a0;

  public static int vcode_error_please_input_again = 0x7f1207a1;

  public static int version = 0x7f1207a2;

  public static int version_check = 0x7f1207a3;

  public static int version_info_already_new_version = 0x7f1207a4;

  public static int version_info_check_update = 0x7f1207a5;

  public static int version_info_current_version_info = 0x7f1207a6;

  public static int version_info_downloading = 0x7f1207a7;

  public static int version_info_find_new_version = 0x7f1207a8;

  public static int version_info_new_version_info = 0x7f1207a9;

  public static int version_info_only_wifi_continue = 0x7f1207aa;

  public static int version_info_only_wifi_continue_with_4g = 0x7f1207ab;

  public static int version_info_title = 0x7f1207ac;

  public static int version_info_update_need_read_sd_card_permission = 0x7f1207ad;

  public static int version_info_update_right_now = 0x7f1207ae;

  public static int version_info_version_info = 0x7f1207af;

  public static int version_info_version_name = 0x7f1207b0;

  public static int version_info_version_num = 0x7f1207b1;

  public static int version_info_version_update_content = 0x7f1207b2;

  /**
   * vol, vol1, vol2, vol3, vol_description, vol_title (0x07b3 to 0x07b8) follow the same layout as
   * the rsi group. volume (0x07b9) and volume_weight (0x07ba) come after every vol_ name because
   * 'u' (0x75) is above '_' (0x5f).
   */
  public static int vol = 0x7f1207b3;

  public static int vol1 = 0x7f1207b4;

  public static int vol2 = 0x7f1207b5;

  public static int vol3 = 0x7f1207b6;

  public static int vol_description = 0x7f1207b7;

  public static int vol_title = 0x7f1207b8;

  public static int volume = 0x7f1207b9;

  public static int volume_weight = 0x7f1207ba;

  public static int wechat = 0x7f1207bb;

  public static int wednesday = 0x7f1207bc;

  public static int welcome = 0x7f1207bd;

  public static int whole = 0x7f1207be;

  public static int width = 0x7f1207bf;

  public static int winning_percentage = 0x7f1207c0;

  /**
   * zero is the last field and holds the highest value, 0x7f1207c1; its low half 0x07c1 is 1985.
   * Because some values are skipped, 1985 is an upper bound on the position index, not a count of
   * fields. Any field added by name order after zero would take a higher value, and one added
   * anywhere earlier would shift the fields below it.
   */
  public static int zero = 0x7f1207c1;

  /**
   * The private no-argument constructor blocks instantiation from outside the class. Since the
   * class is also final, the static fields above are the only way to use it.
   */
  private R$string() {}
}
