/*
 * Maps each drawable name to an integer resource identifier, held in a public static int field;
 * there are no methods, and the only shared state is these fields, which any code can read at any
 * time with no required call order. The names are sorted character by character, and the values
 * follow that order, each exactly one above the one before, from 0x7f080029 up to 0x7f080176,
 * which gives 334 fields with no gaps. Because no field is final, a read is a field access at run
 * time rather than a compile-time constant.
 */
package cn.renmetix.ones;

/**
 * Declared final, so no subclass can add or hide entries; code reaches each value by naming the
 * class and field directly.
 */
public final class R$drawable {
  /**
   * Lowest value in the table, position 0; any field's position is its value minus this one, so
   * the last field, 0x7f080176, sits at 0x176 - 0x29 = 0x14d = 333, and the table holds 334
   * entries.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

  /**
   * Like every field here it is public, static and not final, so it is not a constant expression:
   * it cannot be used as a case label in a switch, and code that branches on these values needs if
   * and else comparisons instead.
   */
  public static int abc_action_bar_item_background_material = 0x7f08002a;

  public static int abc_btn_borderless_material = 0x7f08002b;

  public static int abc_btn_check_material = 0x7f08002c;

  public static int abc_btn_check_material_anim = 0x7f08002d;

  /**
   * Trailing numbers sort as text, not as quantities, so _000 precedes _015; the values follow
   * that text order, 0x7f08002e and then 0x7f08002f, and the same holds for _00001 and _00012
   * further down.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

  public static int abc_btn_colored_material = 0x7f080030;

  public static int abc_btn_default_mtrl_shape = 0x7f080031;

  public static int abc_btn_radio_material = 0x7f080032;

  public static int abc_btn_radio_material_anim = 0x7f080033;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

  public static int abc_cab_background_internal_bg = 0x7f080038;

  public static int abc_cab_background_top_material = 0x7f080039;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

  public static int abc_control_background_material = 0x7f08003b;

  public static int abc_dialog_material_background = 0x7f08003c;

  public static int abc_edit_text_material = 0x7f08003d;

  public static int abc_ic_ab_back_material = 0x7f08003e;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

  public static int abc_ic_clear_material = 0x7f080040;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

  public static int abc_ic_go_search_api_material = 0x7f080042;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

  public static int abc_ic_menu_overflow_material = 0x7f080045;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

  public static int abc_ic_search_api_material = 0x7f080049;

  public static int abc_ic_voice_search_api_material = 0x7f08004a;

  public static int abc_item_background_holo_dark = 0x7f08004b;

  public static int abc_item_background_holo_light = 0x7f08004c;

  public static int abc_list_divider_material = 0x7f08004d;

  public static int abc_list_divider_mtrl_alpha = 0x7f08004e;

  public static int abc_list_focused_holo = 0x7f08004f;

  public static int abc_list_longpressed_holo = 0x7f080050;

  public static int abc_list_pressed_holo_dark = 0x7f080051;

  public static int abc_list_pressed_holo_light = 0x7f080052;

  /**
   * This name and the next differ only in their last word, and dark sorts before light, which
   * gives 0x7f080053 here and 0x7f080054 for the light variant.
   */
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080053;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080054;

  public static int abc_list_selector_disabled_holo_dark = 0x7f080055;

  public static int abc_list_selector_disabled_holo_light = 0x7f080056;

  public static int abc_list_selector_holo_dark = 0x7f080057;

  public static int abc_list_selector_holo_light = 0x7f080058;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

  public static int abc_popup_background_mtrl_mult = 0x7f08005a;

  public static int abc_ratingbar_indicator_material = 0x7f08005b;

  public static int abc_ratingbar_material = 0x7f08005c;

  public static int abc_ratingbar_small_material = 0x7f08005d;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f080062;

  public static int abc_seekbar_thumb_material = 0x7f080063;

  public static int abc_seekbar_tick_mark_material = 0x7f080064;

  public static int abc_seekbar_track_material = 0x7f080065;

  public static int abc_spinner_mtrl_am_alpha = 0x7f080066;

  public static int abc_spinner_textfield_background_material = 0x7f080067;

  public static int abc_star_black_48dp = 0x7f080068;

  public static int abc_star_half_black_48dp = 0x7f080069;

  public static int abc_switch_thumb_material = 0x7f08006a;

  public static int abc_switch_track_mtrl_alpha = 0x7f08006b;

  public static int abc_tab_indicator_material = 0x7f08006c;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

  public static int abc_text_cursor_material = 0x7f08006e;

  public static int abc_text_select_handle_left_mtrl = 0x7f08006f;

  public static int abc_text_select_handle_middle_mtrl = 0x7f080070;

  public static int abc_text_select_handle_right_mtrl = 0x7f080071;

  /**
   * Comes after abc_text_select_handle_right_mtrl at 0x7f080071 because the underscore, code 0x5f,
   * ranks below f, code 0x66; the sort uses raw character codes, and that alone decides where each
   * value falls.
   */
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080072;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080073;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

  public static int abc_textfield_search_material = 0x7f080076;

  /**
   * Position 78: 0x7f080077 minus 0x7f080029 is 0x4e, or 78, matching the 79 fields declared from
   * the top down to and including this one.
   */
  public static int abc_vector_test = 0x7f080077;

  /**
   * The prefix changes from abc to avd here, yet the numbering carries straight on from 0x77 to
   * 0x78; all prefixes share one unbroken sequence rather than each starting a fresh range.
   */
  public static int avd_hide_password = 0x7f080078;

  public static int avd_show_password = 0x7f080079;

  public static int baseui_confirm_btn_blue = 0x7f08007a;

  public static int baseui_confirm_btn_red = 0x7f08007b;

  public static int baseui_dialog_confirm_normal = 0x7f08007c;

  public static int baseui_main_confirm_btn_normal = 0x7f08007d;

  public static int baseui_more_btn = 0x7f08007e;

  public static int baseui_send_btn_normal = 0x7f08007f;

  public static int baseui_send_btn_waiting = 0x7f080080;

  public static int baseui_trade_cancel_bg = 0x7f080081;

  public static int bg_corner_10_soild_ffffff_shape = 0x7f080082;

  public static int bg_market_detail = 0x7f080083;

  public static int bg_revoke = 0x7f080084;

  public static int bg_splash = 0x7f080085;

  public static int bg_splash_jinshida = 0x7f080086;

  public static int bg_splash_taojintong = 0x7f080087;

  public static int bg_splash_traditional = 0x7f080088;

  /**
   * btn sorts after bg because at the second character t (0x74) ranks above g (0x67), so this
   * field takes 0x7f080089, the value right after bg_splash_traditional at 0x7f080088.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f080089;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008a;

  public static int btn_checkbox_unchecked_mtrl = 0x7f08008b;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008c;

  public static int btn_radio_off_mtrl = 0x7f08008d;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08008e;

  public static int btn_radio_on_mtrl = 0x7f08008f;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080090;

  public static int bubble_transparent = 0x7f080091;

  public static int checkbox_style = 0x7f080092;

  public static int common_dialog_progress_bg = 0x7f080093;

  /**
   * A name that is the start of a longer name sorts first, so compat_splash_screen takes
   * 0x7f080094 and compat_splash_screen_no_icon_background takes 0x7f080095.
   */
  public static int compat_splash_screen = 0x7f080094;

  public static int compat_splash_screen_no_icon_background = 0x7f080095;

  public static int corner_10_solid_f4f4f4_shape = 0x7f080096;

  public static int custom_progress_bar = 0x7f080097;

  public static int design_fab_background = 0x7f080098;

  public static int design_ic_visibility = 0x7f080099;

  public static int design_ic_visibility_off = 0x7f08009a;

  public static int design_password_eye = 0x7f08009b;

  public static int design_snackbar_background = 0x7f08009c;

  /**
   * Precedes divider because the underscore (0x5f) ranks below r (0x72); by the prefix rule
   * divider then comes before divider_bottom_gray, at 0x7f08009e and 0x7f08009f.
   */
  public static int divide_line = 0x7f08009d;

  public static int divider = 0x7f08009e;

  public static int divider_bottom_gray = 0x7f08009f;

  public static int divider_bottom_white = 0x7f0800a0;

  public static int divider_bottom_white_left_padding = 0x7f0800a1;

  public static int divider_bottom_white_left_right_padding = 0x7f0800a2;

  /**
   * The fingerprint_ names fall between fak_ and fok_ because the second characters a, i and o
   * sort in that order, so fak_dialog_bg at 0x7f0800a4 and fok_bg at 0x7f0800a7 are three values
   * apart.
   */
  public static int fak_bg = 0x7f0800a3;

  public static int fak_dialog_bg = 0x7f0800a4;

  public static int fingerprint_dialog_error = 0x7f0800a5;

  public static int fingerprint_dialog_fp_icon = 0x7f0800a6;

  public static int fok_bg = 0x7f0800a7;

  public static int fok_dialog_bg = 0x7f0800a8;

  public static int futures_guide_round_bg = 0x7f0800a9;

  public static int futures_has_account_login_btn = 0x7f0800aa;

  public static int futures_open_agree_btn_bg = 0x7f0800ab;

  public static int futures_open_channel_divider = 0x7f0800ac;

  public static int futures_quick_open_btn = 0x7f0800ad;

  public static int horizontal_progress = 0x7f0800ae;

  public static int ic_arrow_back_black_24 = 0x7f0800af;

  public static int ic_clear_black_24 = 0x7f0800b0;

  public static int ic_clock_black_24dp = 0x7f0800b1;

  public static int ic_keyboard_black_24dp = 0x7f0800b2;

  public static int ic_launcher_background = 0x7f0800b3;

  public static int ic_launcher_foreground = 0x7f0800b4;

  /**
   * ic_m3 sorts before ic_material because the digit 3 (0x33) ranks below a (0x61); the same rule
   * places m3_appbar_background ahead of main_item_selector further down.
   */
  public static int ic_m3_chip_check = 0x7f0800b5;

  public static int ic_m3_chip_checked_circle = 0x7f0800b6;

  public static int ic_m3_chip_close = 0x7f0800b7;

  public static int ic_material = 0x7f0800b8;

  public static int ic_material_position_grey = 0x7f0800b9;

  public static int ic_material_radius = 0x7f0800ba;

  public static int ic_material_revoke = 0x7f0800bb;

  public static int ic_material_shape_base_blue = 0x7f0800bc;

  public static int ic_material_shape_left_down = 0x7f0800bd;

  public static int ic_material_shape_press_blue = 0x7f0800be;

  public static int ic_material_shape_press_buy = 0x7f0800bf;

  public static int ic_material_shape_press_sell = 0x7f0800c0;

  public static int ic_material_shape_right_down = 0x7f0800c1;

  public static int ic_material_shape_right_left_down = 0x7f0800c2;

  public static int ic_material_trans = 0x7f0800c3;

  public static int ic_material_trans_radius = 0x7f0800c4;

  public static int ic_mtrl_checked_circle = 0x7f0800c5;

  public static int ic_mtrl_chip_checked_black = 0x7f0800c6;

  public static int ic_mtrl_chip_checked_circle = 0x7f0800c7;

  public static int ic_mtrl_chip_close_circle = 0x7f0800c8;

  public static int ic_search_black_24 = 0x7f0800c9;

  /**
   * Follows every ic_ name because at the third character o ranks above the underscore; its value,
   * 0x7f0800ca, is one above ic_search_black_24.
   */
  public static int icon_background = 0x7f0800ca;

  public static int icon_point_normal = 0x7f0800cb;

  public static int icon_point_selected = 0x7f0800cc;

  public static int indicator_circle_shape = 0x7f0800cd;

  public static int load_anim_black_chrysanthemum_list = 0x7f0800ce;

  public static int m3_appbar_background = 0x7f0800cf;

  public static int m3_avd_hide_password = 0x7f0800d0;

  public static int m3_avd_show_password = 0x7f0800d1;

  public static int m3_password_eye = 0x7f0800d2;

  public static int m3_popupmenu_background_overlay = 0x7f0800d3;

  public static int m3_radiobutton_ripple = 0x7f0800d4;

  public static int m3_selection_control_ripple = 0x7f0800d5;

  public static int m3_tabs_background = 0x7f0800d6;

  public static int m3_tabs_line_indicator = 0x7f0800d7;

  public static int m3_tabs_rounded_line_indicator = 0x7f0800d8;

  public static int m3_tabs_transparent_background = 0x7f0800d9;

  public static int main_item_selector = 0x7f0800da;

  public static int market_index_list_bg = 0x7f0800db;

  public static int market_price_arrow = 0x7f0800dc;

  public static int market_price_bg = 0x7f0800dd;

  public static int market_price_dialog_arrow = 0x7f0800de;

  public static int market_price_dialog_bg = 0x7f0800df;

  /**
   * The three twinkle entries are ordered only by spelling, down, normal, up, giving 0x7f0800e0,
   * 0x7f0800e1 and 0x7f0800e2; code that picks one by direction must name the field rather than
   * step from a neighbour.
   */
  public static int market_twinkle_down = 0x7f0800e0;

  public static int market_twinkle_normal = 0x7f0800e1;

  public static int market_twinkle_up = 0x7f0800e2;

  public static int material_cursor_drawable = 0x7f0800e3;

  public static int material_disable = 0x7f0800e4;

  public static int material_ic_calendar_black_24dp = 0x7f0800e5;

  public static int material_ic_clear_black_24dp = 0x7f0800e6;

  public static int material_ic_edit_black_24dp = 0x7f0800e7;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800e8;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800e9;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800ea;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800eb;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0800ec;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0800ed;

  /**
   * Shortest of the material_shape names, so it sorts ahead of every longer variant such as
   * material_shape_blue, taking 0x7f0800ee against that variant's 0x7f0800ef.
   */
  public static int material_shape = 0x7f0800ee;

  public static int material_shape_blue = 0x7f0800ef;

  public static int material_shape_buy = 0x7f0800f0;

  public static int material_shape_disable = 0x7f0800f1;

  public static int material_shape_left_down = 0x7f0800f2;

  public static int material_shape_revoke = 0x7f0800f3;

  public static int material_shape_right_down = 0x7f0800f4;

  public static int material_shape_right_left_down = 0x7f0800f5;

  public static int material_shape_sell = 0x7f0800f6;

  public static int material_shape_trade_disable = 0x7f0800f7;

  /**
   * From here the mtrl_ names fill 0x7f0800f8 through 0x7f08011c: 0x11c - 0xf8 = 0x24 = 36, so 37
   * consecutive fields, ending with mtrl_tabs_default_indicator.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0800f8;

  public static int mtrl_checkbox_button = 0x7f0800f9;

  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0800fa;

  public static int mtrl_checkbox_button_icon = 0x7f0800fb;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0800fc;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0800fd;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0800fe;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0800ff;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080100;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080101;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f080102;

  public static int mtrl_dialog_background = 0x7f080103;

  public static int mtrl_dropdown_arrow = 0x7f080104;

  public static int mtrl_ic_arrow_drop_down = 0x7f080105;

  public static int mtrl_ic_arrow_drop_up = 0x7f080106;

  public static int mtrl_ic_cancel = 0x7f080107;

  public static int mtrl_ic_check_mark = 0x7f080108;

  public static int mtrl_ic_checkbox_checked = 0x7f080109;

  public static int mtrl_ic_checkbox_unchecked = 0x7f08010a;

  public static int mtrl_ic_error = 0x7f08010b;

  public static int mtrl_ic_indeterminate = 0x7f08010c;

  public static int mtrl_navigation_bar_item_background = 0x7f08010d;

  public static int mtrl_popupmenu_background = 0x7f08010e;

  public static int mtrl_popupmenu_background_overlay = 0x7f08010f;

  public static int mtrl_switch_thumb = 0x7f080110;

  public static int mtrl_switch_thumb_checked = 0x7f080111;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f080112;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f080113;

  public static int mtrl_switch_thumb_pressed = 0x7f080114;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f080115;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080116;

  public static int mtrl_switch_thumb_unchecked = 0x7f080117;

  /**
   * Sits between mtrl_switch_thumb_unchecked and mtrl_switch_thumb_unchecked_pressed because the
   * shorter name sorts first and c ranks below p, giving 0x117, 0x118 and 0x119 in the low bits.
   */
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f080118;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080119;

  public static int mtrl_switch_track = 0x7f08011a;

  public static int mtrl_switch_track_decoration = 0x7f08011b;

  public static int mtrl_tabs_default_indicator = 0x7f08011c;

  public static int navigation_empty_icon = 0x7f08011d;

  public static int notification_action_background = 0x7f08011e;

  public static int notification_bg = 0x7f08011f;

  public static int notification_bg_low = 0x7f080120;

  public static int notification_bg_low_normal = 0x7f080121;

  public static int notification_bg_low_pressed = 0x7f080122;

  public static int notification_bg_normal = 0x7f080123;

  public static int notification_bg_normal_pressed = 0x7f080124;

  public static int notification_icon_background = 0x7f080125;

  public static int notification_template_icon_bg = 0x7f080126;

  public static int notification_template_icon_low_bg = 0x7f080127;

  public static int notification_tile_bg = 0x7f080128;

  public static int notify_panel_notification_icon_bg = 0x7f080129;

  public static int number_add = 0x7f08012a;

  public static int number_substract = 0x7f08012b;

  public static int progressbar_conner_bg = 0x7f08012c;

  public static int pwd_visibility = 0x7f08012d;

  public static int radius_btn_left_bottom = 0x7f08012e;

  public static int radius_btn_left_right_bottom = 0x7f08012f;

  public static int radius_btn_right_bottom = 0x7f080130;

  public static int radius_green = 0x7f080131;

  public static int radius_grey = 0x7f080132;

  public static int radius_load_empty = 0x7f080133;

  public static int radius_red = 0x7f080134;

  /**
   * round_top comes before roundsharp_dialog since the underscore ranks below s, so the two take
   * 0x7f080135 and 0x7f080136.
   */
  public static int round_top = 0x7f080135;

  public static int roundsharp_dialog = 0x7f080136;

  /**
   * shade_ names precede shape_ names because d ranks below p at the fourth character, so the
   * shade_market_bg entries take 0x137 to 0x139 in the low bits, ahead of the shape_ block.
   */
  public static int shade_market_bg_down = 0x7f080137;

  public static int shade_market_bg_nor = 0x7f080138;

  public static int shade_market_bg_up = 0x7f080139;

  /**
   * The shape_ names run from 0x7f08013a to 0x7f080155: 0x155 - 0x13a = 0x1b = 27, so 28 fields,
   * ending with shape_trade_price_add_bg.
   */
  public static int shape_asset_risk_normal = 0x7f08013a;

  public static int shape_bg_close = 0x7f08013b;

  public static int shape_bg_open_empty = 0x7f08013c;

  public static int shape_bg_open_more = 0x7f08013d;

  public static int shape_common_hands_set_point = 0x7f08013e;

  public static int shape_full_tab_indicator = 0x7f08013f;

  public static int shape_gray_circle_dot = 0x7f080140;

  public static int shape_rectangle_hollow_radius2_gray = 0x7f080141;

  public static int shape_rectangle_hollow_radius2_green = 0x7f080142;

  public static int shape_rectangle_hollow_radius2_yellow = 0x7f080143;

  public static int shape_rectangle_solid_radius1_eeeeee = 0x7f080144;

  public static int shape_state_view_more_info_bg = 0x7f080145;

  public static int shape_tab_bg = 0x7f080146;

  public static int shape_trade_btn_close = 0x7f080147;

  public static int shape_trade_close_position_edit_bg = 0x7f080148;

  public static int shape_trade_close_position_head = 0x7f080149;

  public static int shape_trade_improve_asset_use_text = 0x7f08014a;

  public static int shape_trade_improve_bg_white = 0x7f08014b;

  public static int shape_trade_improve_open_close = 0x7f08014c;

  public static int shape_trade_improve_open_close_disable = 0x7f08014d;

  public static int shape_trade_improve_open_empty = 0x7f08014e;

  public static int shape_trade_improve_open_more = 0x7f08014f;

  public static int shape_trade_improve_title_selected_left = 0x7f080150;

  public static int shape_trade_improve_title_selected_right = 0x7f080151;

  public static int shape_trade_improve_title_unselected_left = 0x7f080152;

  public static int shape_trade_improve_title_unselected_right = 0x7f080153;

  public static int shape_trade_position_v2 = 0x7f080154;

  public static int shape_trade_price_add_bg = 0x7f080155;

  public static int splash_cuilv_branding = 0x7f080156;

  /**
   * The seven tab_ names take 0x7f080157 through 0x7f08015d; front_page precedes futures_trade
   * because r ranks below u at the second letter.
   */
  public static int tab_front_page = 0x7f080157;

  public static int tab_futures_trade = 0x7f080158;

  public static int tab_market = 0x7f080159;

  public static int tab_my = 0x7f08015a;

  public static int tab_news = 0x7f08015b;

  public static int tab_sim_trade = 0x7f08015c;

  public static int tab_trade = 0x7f08015d;

  public static int test_level_drawable = 0x7f08015e;

  public static int title_divider = 0x7f08015f;

  public static int tooltip_frame_dark = 0x7f080160;

  public static int tooltip_frame_light = 0x7f080161;

  /**
   * The ucrop_ names span 0x7f080162 to 0x7f080174, 0x12 = 18 steps, so 19 fields, with ucrop_crop
   * first because c ranks below i, r, s, v and w.
   */
  public static int ucrop_crop = 0x7f080162;

  public static int ucrop_ic_angle = 0x7f080163;

  public static int ucrop_ic_crop = 0x7f080164;

  public static int ucrop_ic_crop_unselected = 0x7f080165;

  public static int ucrop_ic_cross = 0x7f080166;

  public static int ucrop_ic_done = 0x7f080167;

  public static int ucrop_ic_next = 0x7f080168;

  public static int ucrop_ic_reset = 0x7f080169;

  public static int ucrop_ic_rotate = 0x7f08016a;

  public static int ucrop_ic_rotate_unselected = 0x7f08016b;

  public static int ucrop_ic_scale = 0x7f08016c;

  public static int ucrop_ic_scale_unselected = 0x7f08016d;

  public static int ucrop_rotate = 0x7f08016e;

  public static int ucrop_scale = 0x7f08016f;

  public static int ucrop_shadow_upside = 0x7f080170;

  public static int ucrop_vector_ic_crop = 0x7f080171;

  public static int ucrop_vector_loader = 0x7f080172;

  public static int ucrop_vector_loader_animated = 0x7f080173;

  public static int ucrop_wrapper_controls_shape = 0x7f080174;

  /**
   * Precedes web_progressbar because the underscore (0x5f) ranks below b (0x62), so this takes
   * 0x7f080175 and web_progressbar 0x7f080176.
   */
  public static int web_progress_bar_bg = 0x7f080175;

  /**
   * Highest value in the table, 0x7f080176, at position 333; nothing in the class holds a count,
   * so code that needs the range must take it from the first and last fields.
   */
  public static int web_progressbar = 0x7f080176;

  /**
   * Private and empty, so no code outside the class can create an instance; none is needed, since
   * every member is a static field.
   */
  private R$drawable() {}
}
