package cn.renmetix.ones.chart;

public final class R {

    public static final class color {
        private color() {
        }

        public static int abc_background_cache_hint_selector_material_dark = 2131099648;

        public static int abc_background_cache_hint_selector_material_light = 2131099649;

        public static int abc_btn_colored_borderless_text_material = 2131099650;

        public static int abc_btn_colored_text_material = 2131099651;

        public static int abc_color_highlight_material = 2131099652;

        public static int abc_decor_view_status_guard = 2131099653;

        public static int abc_decor_view_status_guard_light = 2131099654;

        public static int abc_hint_foreground_material_dark = 2131099655;

        public static int abc_hint_foreground_material_light = 2131099656;

        public static int abc_primary_text_disable_only_material_dark = 2131099657;

        public static int abc_primary_text_disable_only_material_light = 2131099658;

        public static int abc_primary_text_material_dark = 2131099659;

        public static int abc_primary_text_material_light = 2131099660;

        public static int abc_search_url_text = 2131099661;

        public static int abc_search_url_text_normal = 2131099662;

        public static int abc_search_url_text_pressed = 2131099663;

        public static int abc_search_url_text_selected = 2131099664;

        public static int abc_secondary_text_material_dark = 2131099665;

        public static int abc_secondary_text_material_light = 2131099666;

        public static int abc_tint_btn_checkable = 2131099667;

        public static int abc_tint_default = 2131099668;

        public static int abc_tint_edittext = 2131099669;

        public static int abc_tint_seek_thumb = 2131099670;

        public static int abc_tint_spinner = 2131099671;

        public static int abc_tint_switch_track = 2131099672;

        public static int accent_material_dark = 2131099673;

        public static int accent_material_light = 2131099674;

        public static int androidx_core_ripple_material_light = 2131099675;

        public static int androidx_core_secondary_text_default_material_light = 2131099676;

        public static int background_floating_material_dark = 2131099677;

        public static int background_floating_material_light = 2131099678;

        public static int background_material_dark = 2131099679;

        public static int background_material_light = 2131099680;

        public static int baseui_bg_black_CC333333 = 2131099681;

        public static int baseui_bg_btn_normal_end = 2131099682;

        public static int baseui_bg_btn_normal_start = 2131099683;

        public static int baseui_bg_circle_normal = 2131099684;

        public static int baseui_bg_circle_selected = 2131099685;

        public static int baseui_bg_date_divider_color = 2131099686;

        public static int baseui_bg_gray_1A999999 = 2131099687;

        public static int baseui_bg_gray_1A999999_2 = 2131099688;

        public static int baseui_bg_gray_999999_2 = 2131099689;

        public static int baseui_bg_gray_999999_3 = 2131099690;

        public static int baseui_bg_message_badge = 2131099691;

        public static int baseui_bg_pop_block = 2131099692;

        public static int baseui_bg_pop_grounding = 2131099693;

        public static int baseui_bg_press = 2131099694;

        public static int baseui_bg_press_material = 2131099695;

        public static int baseui_bg_red_error = 2131099696;

        public static int baseui_bg_theme_shade_end_1 = 2131099697;

        public static int baseui_bg_theme_shade_end_2 = 2131099698;

        public static int baseui_bg_theme_shade_end_3 = 2131099699;

        public static int baseui_bg_theme_shade_start_1 = 2131099700;

        public static int baseui_bg_theme_shade_start_2 = 2131099701;

        public static int baseui_bg_theme_shade_start_3 = 2131099702;

        public static int baseui_bg_verify_disable = 2131099703;

        public static int baseui_bg_verify_normal_end = 2131099704;

        public static int baseui_bg_verify_normal_start = 2131099705;

        public static int baseui_bg_white_DDDDDD = 2131099706;

        public static int baseui_bg_white_ECECEC = 2131099707;

        public static int baseui_bg_white_F5F5F5 = 2131099708;

        public static int baseui_bg_white_F7F7F7 = 2131099709;

        public static int baseui_bg_white_F8F9FC = 2131099710;

        public static int baseui_bg_white_FFFFFF = 2131099711;

        public static int baseui_bg_white_FFFFFF_2 = 2131099712;

        public static int baseui_bg_white_FFFFFF_3 = 2131099713;

        public static int baseui_bg_white_FFFFFF_4 = 2131099714;

        public static int baseui_bg_white_FFFFFF_5 = 2131099715;

        public static int baseui_bg_white_FFFFFF_6 = 2131099716;

        public static int baseui_btn_sure_text = 2131099717;

        public static int baseui_emphasize_circle_dot = 2131099718;

        public static int baseui_line_div = 2131099719;

        public static int baseui_line_div_level_1 = 2131099720;

        public static int baseui_line_div_level_2 = 2131099721;

        public static int baseui_line_div_level_4 = 2131099722;

        public static int baseui_line_div_level_5 = 2131099723;

        public static int baseui_line_gray = 2131099724;

        public static int baseui_list_select_text = 2131099725;

        public static int baseui_list_title_bar = 2131099726;

        public static int baseui_share_bg = 2131099727;

        public static int baseui_state_view_text = 2131099728;

        public static int baseui_switch_status = 2131099729;

        public static int baseui_tab_color = 2131099730;

        public static int baseui_tab_indicator_color = 2131099731;

        public static int baseui_tab_selected_text_color = 2131099732;

        public static int baseui_tab_trade_indicator_color = 2131099733;

        public static int baseui_text_black_000000 = 2131099734;

        public static int baseui_text_black_333333 = 2131099735;

        public static int baseui_text_black_333333_2 = 2131099736;

        public static int baseui_text_black_333333_3 = 2131099737;

        public static int baseui_text_black_333333_4 = 2131099738;

        public static int baseui_text_black_333333_5 = 2131099739;

        public static int baseui_text_blue_4D7BFE = 2131099740;

        public static int baseui_text_blue_4D7BFE_2 = 2131099741;

        public static int baseui_text_blue_4E6FB2 = 2131099742;

        public static int baseui_text_blue_53628E = 2131099743;

        public static int baseui_text_blue_5773A8 = 2131099744;

        public static int baseui_text_btn_normal = 2131099745;

        public static int baseui_text_dialog_btn_normal = 2131099746;

        public static int baseui_text_gray_545454 = 2131099747;

        public static int baseui_text_gray_555555 = 2131099748;

        public static int baseui_text_gray_666666 = 2131099749;

        public static int baseui_text_gray_666666_2 = 2131099750;

        public static int baseui_text_gray_666666_3 = 2131099751;

        public static int baseui_text_gray_8E7C62 = 2131099752;

        public static int baseui_text_gray_999999 = 2131099753;

        public static int baseui_text_gray_999999_2 = 2131099754;

        public static int baseui_text_gray_999999_3 = 2131099755;

        public static int baseui_text_gray_999999_4 = 2131099756;

        public static int baseui_text_gray_999999_5 = 2131099757;

        public static int baseui_text_gray_999999_6 = 2131099758;

        public static int baseui_text_gray_999999_7 = 2131099759;

        public static int baseui_text_gray_BBBBBB = 2131099760;

        public static int baseui_text_gray_CCCCCC = 2131099761;

        public static int baseui_text_green_1AA665 = 2131099762;

        public static int baseui_text_market_down = 2131099763;

        public static int baseui_text_market_down_2 = 2131099764;

        public static int baseui_text_market_middle = 2131099765;

        public static int baseui_text_market_up = 2131099766;

        public static int baseui_text_market_up_2 = 2131099767;

        public static int baseui_text_red_B12A15 = 2131099768;

        public static int baseui_text_red_EF534B = 2131099769;

        public static int baseui_text_theme_color_deep = 2131099770;

        public static int baseui_text_theme_color_medium = 2131099771;

        public static int baseui_text_theme_color_thin = 2131099772;

        public static int baseui_text_verify_disable = 2131099773;

        public static int baseui_text_verify_normal = 2131099774;

        public static int baseui_text_white_FFFFFF = 2131099775;

        public static int baseui_text_withe_FFFFFF_2 = 2131099776;

        public static int baseui_text_withe_FFFFFF_3 = 2131099777;

        public static int baseui_text_withe_FFFFFF_4 = 2131099778;

        public static int baseui_text_yellow_D2AB72 = 2131099779;

        public static int baseui_text_yellow_DF7222 = 2131099780;

        public static int bg_white_F5F5F5 = 2131099781;

        public static int bg_white_FFFFFF = 2131099782;

        public static int bg_white_FFFFFF_2 = 2131099783;

        public static int bg_white_FFFFFF_3 = 2131099784;

        public static int bg_white_FFFFFF_4 = 2131099785;

        public static int bg_white_FFFFFF_5 = 2131099786;

        public static int bg_white_FFFFFF_6 = 2131099787;

        public static int biometric_error_color = 2131099788;

        public static int black = 2131099789;

        public static int black_0D212123 = 2131099790;

        public static int black_1A1B1D = 2131099791;

        public static int black_1D1D1F = 2131099792;

        public static int black_1E242A = 2131099793;

        public static int black_212123 = 2131099794;

        public static int black_222327 = 2131099795;

        public static int black_242529 = 2131099796;

        public static int black_272728 = 2131099797;

        public static int black_2A2A2A = 2131099798;

        public static int black_2C2C2C = 2131099799;

        public static int black_2E2F33 = 2131099800;

        public static int black_313133 = 2131099801;

        public static int black_333333 = 2131099802;

        public static int black_353A3F = 2131099803;

        public static int black_393736 = 2131099804;

        public static int black_414040 = 2131099805;

        public static int black_423C3C = 2131099806;

        public static int black_444A58 = 2131099807;

        public static int black_464752 = 2131099808;

        public static int black_474747 = 2131099809;

        public static int black_484644 = 2131099810;

        public static int black_494949 = 2131099811;

        public static int black_4C4646 = 2131099812;

        public static int black_99000000 = 2131099813;

        public static int black_CC333333 = 2131099814;

        public static int blue_0084D5 = 2131099815;

        public static int blue_1C5DF7 = 2131099816;

        public static int blue_339CE6 = 2131099817;

        public static int blue_3971F7 = 2131099818;

        public static int blue_4469C3 = 2131099819;

        public static int blue_4D6E97E7 = 2131099820;

        public static int blue_4D7BFE = 2131099821;

        public static int blue_4E6FB2 = 2131099822;

        public static int blue_53628E = 2131099823;

        public static int blue_5773A8 = 2131099824;

        public static int blue_5B92ED = 2131099825;

        public static int blue_5C92ED = 2131099826;

        public static int blue_6276A4 = 2131099827;

        public static int blue_697997 = 2131099828;

        public static int blue_6E97E7 = 2131099829;

        public static int blue_7C8EA2 = 2131099830;

        public static int blue_8793B1 = 2131099831;

        public static int blue_8AC9E1 = 2131099832;

        public static int blue_96ADE2 = 2131099833;

        public static int blue_96B5FF = 2131099834;

        public static int blue_E7EEFC = 2131099835;

        public static int blue_ECF7FF = 2131099836;

        public static int bright_foreground_disabled_material_dark = 2131099837;

        public static int bright_foreground_disabled_material_light = 2131099838;

        public static int bright_foreground_inverse_material_dark = 2131099839;

        public static int bright_foreground_inverse_material_light = 2131099840;

        public static int bright_foreground_material_dark = 2131099841;

        public static int bright_foreground_material_light = 2131099842;

        public static int button_material_dark = 2131099843;

        public static int button_material_light = 2131099844;

        public static int c_E4E8EE = 2131099845;

        public static int c_F8FAFA = 2131099846;

        public static int cardview_dark_background = 2131099847;

        public static int cardview_light_background = 2131099848;

        public static int cardview_shadow_end_color = 2131099849;

        public static int cardview_shadow_start_color = 2131099850;

        public static int colorAccent = 2131099852;

        public static int colorPrimary = 2131099853;

        public static int colorPrimaryDark = 2131099854;

        public static int colorPrimaryThin = 2131099855;

        public static int design_bottom_navigation_shadow_color = 2131099856;

        public static int design_box_stroke_color = 2131099857;

        public static int design_dark_default_color_background = 2131099858;

        public static int design_dark_default_color_error = 2131099859;

        public static int design_dark_default_color_on_background = 2131099860;

        public static int design_dark_default_color_on_error = 2131099861;

        public static int design_dark_default_color_on_primary = 2131099862;

        public static int design_dark_default_color_on_secondary = 2131099863;

        public static int design_dark_default_color_on_surface = 2131099864;

        public static int design_dark_default_color_primary = 2131099865;

        public static int design_dark_default_color_primary_dark = 2131099866;

        public static int design_dark_default_color_primary_variant = 2131099867;

        public static int design_dark_default_color_secondary = 2131099868;

        public static int design_dark_default_color_secondary_variant = 2131099869;

        public static int design_dark_default_color_surface = 2131099870;

        public static int design_default_color_background = 2131099871;

        public static int design_default_color_error = 2131099872;

        public static int design_default_color_on_background = 2131099873;

        public static int design_default_color_on_error = 2131099874;

        public static int design_default_color_on_primary = 2131099875;

        public static int design_default_color_on_secondary = 2131099876;

        public static int design_default_color_on_surface = 2131099877;

        public static int design_default_color_primary = 2131099878;

        public static int design_default_color_primary_dark = 2131099879;

        public static int design_default_color_primary_variant = 2131099880;

        public static int design_default_color_secondary = 2131099881;

        public static int design_default_color_secondary_variant = 2131099882;

        public static int design_default_color_surface = 2131099883;

        public static int design_error = 2131099884;

        public static int design_fab_shadow_end_color = 2131099885;

        public static int design_fab_shadow_mid_color = 2131099886;

        public static int design_fab_shadow_start_color = 2131099887;

        public static int design_fab_stroke_end_inner_color = 2131099888;

        public static int design_fab_stroke_end_outer_color = 2131099889;

        public static int design_fab_stroke_top_inner_color = 2131099890;

        public static int design_fab_stroke_top_outer_color = 2131099891;

        public static int design_icon_tint = 2131099892;

        public static int design_snackbar_background_color = 2131099893;

        public static int dim_foreground_disabled_material_dark = 2131099894;

        public static int dim_foreground_disabled_material_light = 2131099895;

        public static int dim_foreground_material_dark = 2131099896;

        public static int dim_foreground_material_light = 2131099897;

        public static int error_color_material_dark = 2131099898;

        public static int error_color_material_light = 2131099899;

        public static int fak_fok_dialog = 2131099901;

        public static int fak_yellow = 2131099902;

        public static int fok_blue = 2131099904;

        public static int foreground_material_dark = 2131099905;

        public static int foreground_material_light = 2131099906;

        public static int futures_blue = 2131099907;

        public static int futures_blue_banner = 2131099908;

        public static int gray_0D666666 = 2131099910;

        public static int gray_1A999999 = 2131099911;

        public static int gray_4C4C4E = 2131099912;

        public static int gray_545454 = 2131099913;

        public static int gray_555555 = 2131099914;

        public static int gray_565656 = 2131099915;

        public static int gray_5D5E67 = 2131099916;

        public static int gray_5E5D6A = 2131099917;

        public static int gray_5E5E6A = 2131099918;

        public static int gray_626269 = 2131099919;

        public static int gray_666666 = 2131099920;

        public static int gray_76787E = 2131099921;

        public static int gray_787878 = 2131099922;

        public static int gray_7B7B7C = 2131099923;

        public static int gray_878787 = 2131099924;

        public static int gray_888888 = 2131099925;

        public static int gray_8E7C62 = 2131099926;

        public static int gray_8F8F8F = 2131099927;

        public static int gray_929292 = 2131099928;

        public static int gray_999999 = 2131099929;

        public static int gray_9B9CA7 = 2131099930;

        public static int gray_A8A8A8 = 2131099931;

        public static int gray_AAAAAA = 2131099932;

        public static int gray_ADACB6 = 2131099933;

        public static int gray_AEAEAE = 2131099934;

        public static int gray_B3B6BF = 2131099935;

        public static int gray_B5B5B5 = 2131099936;

        public static int gray_BBBBBB = 2131099937;

        public static int gray_BDBDBD = 2131099938;

        public static int gray_BFBFBF = 2131099939;

        public static int gray_C1C1C1 = 2131099940;

        public static int gray_C5C5C5 = 2131099941;

        public static int gray_CBCBCB = 2131099942;

        public static int gray_CC626269 = 2131099943;

        public static int gray_CCCCCC = 2131099944;

        public static int gray_D8D8D8 = 2131099945;

        public static int green = 2131099946;

        public static int green_009A5C = 2131099947;

        public static int green_076C44 = 2131099948;

        public static int green_0B9B61 = 2131099949;

        public static int green_0D009A5C = 2131099950;

        public static int green_1AA665 = 2131099951;

        public static int green_2DBD5F = 2131099952;

        public static int highlighted_text_material_dark = 2131099953;

        public static int highlighted_text_material_light = 2131099954;

        public static int home_bg_quick_open = 2131099955;

        public static int home_dialog_version_code_text = 2131099956;

        public static int home_flash_down_bg = 2131099957;

        public static int home_flash_normal_bg = 2131099958;

        public static int home_flash_up_bg = 2131099959;

        public static int home_gold_master_rank_item_bg = 2131099960;

        public static int home_non_farm_unit_bg = 2131099961;

        public static int home_notice_icon_bg = 2131099962;

        public static int home_notice_icon_stroke = 2131099963;

        public static int home_notice_icon_text = 2131099964;

        public static int home_notice_marquee_text = 2131099965;

        public static int home_quick_open_btn_text = 2131099967;

        public static int home_quick_open_content_text = 2131099968;

        public static int home_room_main_yellow = 2131099969;

        public static int income_marker_bg = 2131099970;

        public static int income_marker_text = 2131099971;

        public static int lightPink = 2131099972;

        public static int m3_appbar_overlay_color = 2131099973;

        public static int m3_assist_chip_icon_tint_color = 2131099974;

        public static int m3_assist_chip_stroke_color = 2131099975;

        public static int m3_button_background_color_selector = 2131099976;

        public static int m3_button_foreground_color_selector = 2131099977;

        public static int m3_button_outline_color_selector = 2131099978;

        public static int m3_button_ripple_color = 2131099979;

        public static int m3_button_ripple_color_selector = 2131099980;

        public static int m3_calendar_item_disabled_text = 2131099981;

        public static int m3_calendar_item_stroke_color = 2131099982;

        public static int m3_card_foreground_color = 2131099983;

        public static int m3_card_ripple_color = 2131099984;

        public static int m3_card_stroke_color = 2131099985;

        public static int m3_checkbox_button_icon_tint = 2131099986;

        public static int m3_checkbox_button_tint = 2131099987;

        public static int m3_chip_assist_text_color = 2131099988;

        public static int m3_chip_background_color = 2131099989;

        public static int m3_chip_ripple_color = 2131099990;

        public static int m3_chip_stroke_color = 2131099991;

        public static int m3_chip_text_color = 2131099992;

        public static int m3_dark_default_color_primary_text = 2131099993;

        public static int m3_dark_default_color_secondary_text = 2131099994;

        public static int m3_dark_highlighted_text = 2131099995;

        public static int m3_dark_hint_foreground = 2131099996;

        public static int m3_dark_primary_text_disable_only = 2131099997;

        public static int m3_default_color_primary_text = 2131099998;

        public static int m3_default_color_secondary_text = 2131099999;

        public static int m3_dynamic_dark_default_color_primary_text = 2131100000;

        public static int m3_dynamic_dark_default_color_secondary_text = 2131100001;

        public static int m3_dynamic_dark_highlighted_text = 2131100002;

        public static int m3_dynamic_dark_hint_foreground = 2131100003;

        public static int m3_dynamic_dark_primary_text_disable_only = 2131100004;

        public static int m3_dynamic_default_color_primary_text = 2131100005;

        public static int m3_dynamic_default_color_secondary_text = 2131100006;

        public static int m3_dynamic_highlighted_text = 2131100007;

        public static int m3_dynamic_hint_foreground = 2131100008;

        public static int m3_dynamic_primary_text_disable_only = 2131100009;

        public static int m3_efab_ripple_color_selector = 2131100010;

        public static int m3_elevated_chip_background_color = 2131100011;

        public static int m3_fab_efab_background_color_selector = 2131100012;

        public static int m3_fab_efab_foreground_color_selector = 2131100013;

        public static int m3_fab_ripple_color_selector = 2131100014;

        public static int m3_filled_icon_button_container_color_selector = 2131100015;

        public static int m3_highlighted_text = 2131100016;

        public static int m3_hint_foreground = 2131100017;

        public static int m3_icon_button_icon_color_selector = 2131100018;

        public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131100019;

        public static int m3_navigation_bar_item_with_indicator_label_tint = 2131100020;

        public static int m3_navigation_bar_ripple_color_selector = 2131100021;

        public static int m3_navigation_item_background_color = 2131100022;

        public static int m3_navigation_item_icon_tint = 2131100023;

        public static int m3_navigation_item_ripple_color = 2131100024;

        public static int m3_navigation_item_text_color = 2131100025;

        public static int m3_navigation_rail_item_with_indicator_icon_tint = 2131100026;

        public static int m3_navigation_rail_item_with_indicator_label_tint = 2131100027;

        public static int m3_navigation_rail_ripple_color_selector = 2131100028;

        public static int m3_popupmenu_overlay_color = 2131100029;

        public static int m3_primary_text_disable_only = 2131100030;

        public static int m3_radiobutton_button_tint = 2131100031;

        public static int m3_radiobutton_ripple_tint = 2131100032;

        public static int m3_ref_palette_black = 2131100033;

        public static int m3_ref_palette_dynamic_neutral0 = 2131100034;

        public static int m3_ref_palette_dynamic_neutral10 = 2131100035;

        public static int m3_ref_palette_dynamic_neutral100 = 2131100036;

        public static int m3_ref_palette_dynamic_neutral12 = 2131100037;

        public static int m3_ref_palette_dynamic_neutral17 = 2131100038;

        public static int m3_ref_palette_dynamic_neutral20 = 2131100039;

        public static int m3_ref_palette_dynamic_neutral22 = 2131100040;

        public static int m3_ref_palette_dynamic_neutral24 = 2131100041;

        public static int m3_ref_palette_dynamic_neutral30 = 2131100042;

        public static int m3_ref_palette_dynamic_neutral4 = 2131100043;

        public static int m3_ref_palette_dynamic_neutral40 = 2131100044;

        public static int m3_ref_palette_dynamic_neutral50 = 2131100045;

        public static int m3_ref_palette_dynamic_neutral6 = 2131100046;

        public static int m3_ref_palette_dynamic_neutral60 = 2131100047;

        public static int m3_ref_palette_dynamic_neutral70 = 2131100048;

        public static int m3_ref_palette_dynamic_neutral80 = 2131100049;

        public static int m3_ref_palette_dynamic_neutral87 = 2131100050;

        public static int m3_ref_palette_dynamic_neutral90 = 2131100051;

        public static int m3_ref_palette_dynamic_neutral92 = 2131100052;

        public static int m3_ref_palette_dynamic_neutral94 = 2131100053;

        public static int m3_ref_palette_dynamic_neutral95 = 2131100054;

        public static int m3_ref_palette_dynamic_neutral96 = 2131100055;

        public static int m3_ref_palette_dynamic_neutral98 = 2131100056;

        public static int m3_ref_palette_dynamic_neutral99 = 2131100057;

        public static int m3_ref_palette_dynamic_neutral_variant0 = 2131100058;

        public static int m3_ref_palette_dynamic_neutral_variant10 = 2131100059;

        public static int m3_ref_palette_dynamic_neutral_variant100 = 2131100060;

        public static int m3_ref_palette_dynamic_neutral_variant20 = 2131100061;

        public static int m3_ref_palette_dynamic_neutral_variant30 = 2131100062;

        public static int m3_ref_palette_dynamic_neutral_variant40 = 2131100063;

        public static int m3_ref_palette_dynamic_neutral_variant50 = 2131100064;

        public static int m3_ref_palette_dynamic_neutral_variant60 = 2131100065;

        public static int m3_ref_palette_dynamic_neutral_variant70 = 2131100066;

        public static int m3_ref_palette_dynamic_neutral_variant80 = 2131100067;

        public static int m3_ref_palette_dynamic_neutral_variant90 = 2131100068;

        public static int m3_ref_palette_dynamic_neutral_variant95 = 2131100069;

        public static int m3_ref_palette_dynamic_neutral_variant99 = 2131100070;

        public static int m3_ref_palette_dynamic_primary0 = 2131100071;

        public static int m3_ref_palette_dynamic_primary10 = 2131100072;

        public static int m3_ref_palette_dynamic_primary100 = 2131100073;

        public static int m3_ref_palette_dynamic_primary20 = 2131100074;

        public static int m3_ref_palette_dynamic_primary30 = 2131100075;

        public static int m3_ref_palette_dynamic_primary40 = 2131100076;

        public static int m3_ref_palette_dynamic_primary50 = 2131100077;

        public static int m3_ref_palette_dynamic_primary60 = 2131100078;

        public static int m3_ref_palette_dynamic_primary70 = 2131100079;

        public static int m3_ref_palette_dynamic_primary80 = 2131100080;

        public static int m3_ref_palette_dynamic_primary90 = 2131100081;

        public static int m3_ref_palette_dynamic_primary95 = 2131100082;

        public static int m3_ref_palette_dynamic_primary99 = 2131100083;

        public static int m3_ref_palette_dynamic_secondary0 = 2131100084;

        public static int m3_ref_palette_dynamic_secondary10 = 2131100085;

        public static int m3_ref_palette_dynamic_secondary100 = 2131100086;

        public static int m3_ref_palette_dynamic_secondary20 = 2131100087;

        public static int m3_ref_palette_dynamic_secondary30 = 2131100088;

        public static int m3_ref_palette_dynamic_secondary40 = 2131100089;

        public static int m3_ref_palette_dynamic_secondary50 = 2131100090;

        public static int m3_ref_palette_dynamic_secondary60 = 2131100091;

        public static int m3_ref_palette_dynamic_secondary70 = 2131100092;

        public static int m3_ref_palette_dynamic_secondary80 = 2131100093;

        public static int m3_ref_palette_dynamic_secondary90 = 2131100094;

        public static int m3_ref_palette_dynamic_secondary95 = 2131100095;

        public static int m3_ref_palette_dynamic_secondary99 = 2131100096;

        public static int m3_ref_palette_dynamic_tertiary0 = 2131100097;

        public static int m3_ref_palette_dynamic_tertiary10 = 2131100098;

        public static int m3_ref_palette_dynamic_tertiary100 = 2131100099;

        public static int m3_ref_palette_dynamic_tertiary20 = 2131100100;

        public static int m3_ref_palette_dynamic_tertiary30 = 2131100101;

        public static int m3_ref_palette_dynamic_tertiary40 = 2131100102;

        public static int m3_ref_palette_dynamic_tertiary50 = 2131100103;

        public static int m3_ref_palette_dynamic_tertiary60 = 2131100104;

        public static int m3_ref_palette_dynamic_tertiary70 = 2131100105;

        public static int m3_ref_palette_dynamic_tertiary80 = 2131100106;

        public static int m3_ref_palette_dynamic_tertiary90 = 2131100107;

        public static int m3_ref_palette_dynamic_tertiary95 = 2131100108;

        public static int m3_ref_palette_dynamic_tertiary99 = 2131100109;

        public static int m3_ref_palette_error0 = 2131100110;

        public static int m3_ref_palette_error10 = 2131100111;

        public static int m3_ref_palette_error100 = 2131100112;

        public static int m3_ref_palette_error20 = 2131100113;

        public static int m3_ref_palette_error30 = 2131100114;

        public static int m3_ref_palette_error40 = 2131100115;

        public static int m3_ref_palette_error50 = 2131100116;

        public static int m3_ref_palette_error60 = 2131100117;

        public static int m3_ref_palette_error70 = 2131100118;

        public static int m3_ref_palette_error80 = 2131100119;

        public static int m3_ref_palette_error90 = 2131100120;

        public static int m3_ref_palette_error95 = 2131100121;

        public static int m3_ref_palette_error99 = 2131100122;

        public static int m3_ref_palette_neutral0 = 2131100123;

        public static int m3_ref_palette_neutral10 = 2131100124;

        public static int m3_ref_palette_neutral100 = 2131100125;

        public static int m3_ref_palette_neutral12 = 2131100126;

        public static int m3_ref_palette_neutral17 = 2131100127;

        public static int m3_ref_palette_neutral20 = 2131100128;

        public static int m3_ref_palette_neutral22 = 2131100129;

        public static int m3_ref_palette_neutral24 = 2131100130;

        public static int m3_ref_palette_neutral30 = 2131100131;

        public static int m3_ref_palette_neutral4 = 2131100132;

        public static int m3_ref_palette_neutral40 = 2131100133;

        public static int m3_ref_palette_neutral50 = 2131100134;

        public static int m3_ref_palette_neutral6 = 2131100135;

        public static int m3_ref_palette_neutral60 = 2131100136;

        public static int m3_ref_palette_neutral70 = 2131100137;

        public static int m3_ref_palette_neutral80 = 2131100138;

        public static int m3_ref_palette_neutral87 = 2131100139;

        public static int m3_ref_palette_neutral90 = 2131100140;

        public static int m3_ref_palette_neutral92 = 2131100141;

        public static int m3_ref_palette_neutral94 = 2131100142;

        public static int m3_ref_palette_neutral95 = 2131100143;

        public static int m3_ref_palette_neutral96 = 2131100144;

        public static int m3_ref_palette_neutral98 = 2131100145;

        public static int m3_ref_palette_neutral99 = 2131100146;

        public static int m3_ref_palette_neutral_variant0 = 2131100147;

        public static int m3_ref_palette_neutral_variant10 = 2131100148;

        public static int m3_ref_palette_neutral_variant100 = 2131100149;

        public static int m3_ref_palette_neutral_variant20 = 2131100150;

        public static int m3_ref_palette_neutral_variant30 = 2131100151;

        public static int m3_ref_palette_neutral_variant40 = 2131100152;

        public static int m3_ref_palette_neutral_variant50 = 2131100153;

        public static int m3_ref_palette_neutral_variant60 = 2131100154;

        public static int m3_ref_palette_neutral_variant70 = 2131100155;

        public static int m3_ref_palette_neutral_variant80 = 2131100156;

        public static int m3_ref_palette_neutral_variant90 = 2131100157;

        public static int m3_ref_palette_neutral_variant95 = 2131100158;

        public static int m3_ref_palette_neutral_variant99 = 2131100159;

        public static int m3_ref_palette_primary0 = 2131100160;

        public static int m3_ref_palette_primary10 = 2131100161;

        public static int m3_ref_palette_primary100 = 2131100162;

        public static int m3_ref_palette_primary20 = 2131100163;

        public static int m3_ref_palette_primary30 = 2131100164;

        public static int m3_ref_palette_primary40 = 2131100165;

        public static int m3_ref_palette_primary50 = 2131100166;

        public static int m3_ref_palette_primary60 = 2131100167;

        public static int m3_ref_palette_primary70 = 2131100168;

        public static int m3_ref_palette_primary80 = 2131100169;

        public static int m3_ref_palette_primary90 = 2131100170;

        public static int m3_ref_palette_primary95 = 2131100171;

        public static int m3_ref_palette_primary99 = 2131100172;

        public static int m3_ref_palette_secondary0 = 2131100173;

        public static int m3_ref_palette_secondary10 = 2131100174;

        public static int m3_ref_palette_secondary100 = 2131100175;

        public static int m3_ref_palette_secondary20 = 2131100176;

        public static int m3_ref_palette_secondary30 = 2131100177;

        public static int m3_ref_palette_secondary40 = 2131100178;

        public static int m3_ref_palette_secondary50 = 2131100179;

        public static int m3_ref_palette_secondary60 = 2131100180;

        public static int m3_ref_palette_secondary70 = 2131100181;

        public static int m3_ref_palette_secondary80 = 2131100182;

        public static int m3_ref_palette_secondary90 = 2131100183;

        public static int m3_ref_palette_secondary95 = 2131100184;

        public static int m3_ref_palette_secondary99 = 2131100185;

        public static int m3_ref_palette_tertiary0 = 2131100186;

        public static int m3_ref_palette_tertiary10 = 2131100187;

        public static int m3_ref_palette_tertiary100 = 2131100188;

        public static int m3_ref_palette_tertiary20 = 2131100189;

        public static int m3_ref_palette_tertiary30 = 2131100190;

        public static int m3_ref_palette_tertiary40 = 2131100191;

        public static int m3_ref_palette_tertiary50 = 2131100192;

        public static int m3_ref_palette_tertiary60 = 2131100193;

        public static int m3_ref_palette_tertiary70 = 2131100194;

        public static int m3_ref_palette_tertiary80 = 2131100195;

        public static int m3_ref_palette_tertiary90 = 2131100196;

        public static int m3_ref_palette_tertiary95 = 2131100197;

        public static int m3_ref_palette_tertiary99 = 2131100198;

        public static int m3_ref_palette_white = 2131100199;

        public static int m3_selection_control_ripple_color_selector = 2131100200;

        public static int m3_simple_item_ripple_color = 2131100201;

        public static int m3_slider_active_track_color = 2131100202;

        public static int m3_slider_halo_color = 2131100203;

        public static int m3_slider_inactive_track_color = 2131100204;

        public static int m3_slider_thumb_color = 2131100205;

        public static int m3_switch_thumb_tint = 2131100206;

        public static int m3_switch_track_tint = 2131100207;

        public static int m3_sys_color_dark_background = 2131100208;

        public static int m3_sys_color_dark_error = 2131100209;

        public static int m3_sys_color_dark_error_container = 2131100210;

        public static int m3_sys_color_dark_inverse_on_surface = 2131100211;

        public static int m3_sys_color_dark_inverse_primary = 2131100212;

        public static int m3_sys_color_dark_inverse_surface = 2131100213;

        public static int m3_sys_color_dark_on_background = 2131100214;

        public static int m3_sys_color_dark_on_error = 2131100215;

        public static int m3_sys_color_dark_on_error_container = 2131100216;

        public static int m3_sys_color_dark_on_primary = 2131100217;

        public static int m3_sys_color_dark_on_primary_container = 2131100218;

        public static int m3_sys_color_dark_on_secondary = 2131100219;

        public static int m3_sys_color_dark_on_secondary_container = 2131100220;

        public static int m3_sys_color_dark_on_surface = 2131100221;

        public static int m3_sys_color_dark_on_surface_variant = 2131100222;

        public static int m3_sys_color_dark_on_tertiary = 2131100223;

        public static int m3_sys_color_dark_on_tertiary_container = 2131100224;

        public static int m3_sys_color_dark_outline = 2131100225;

        public static int m3_sys_color_dark_outline_variant = 2131100226;

        public static int m3_sys_color_dark_primary = 2131100227;

        public static int m3_sys_color_dark_primary_container = 2131100228;

        public static int m3_sys_color_dark_secondary = 2131100229;

        public static int m3_sys_color_dark_secondary_container = 2131100230;

        public static int m3_sys_color_dark_surface = 2131100231;

        public static int m3_sys_color_dark_surface_bright = 2131100232;

        public static int m3_sys_color_dark_surface_container = 2131100233;

        public static int m3_sys_color_dark_surface_container_high = 2131100234;

        public static int m3_sys_color_dark_surface_container_highest = 2131100235;

        public static int m3_sys_color_dark_surface_container_low = 2131100236;

        public static int m3_sys_color_dark_surface_container_lowest = 2131100237;

        public static int m3_sys_color_dark_surface_dim = 2131100238;

        public static int m3_sys_color_dark_surface_variant = 2131100239;

        public static int m3_sys_color_dark_tertiary = 2131100240;

        public static int m3_sys_color_dark_tertiary_container = 2131100241;

        public static int m3_sys_color_dynamic_dark_background = 2131100242;

        public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100243;

        public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100244;

        public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100245;

        public static int m3_sys_color_dynamic_dark_on_background = 2131100246;

        public static int m3_sys_color_dynamic_dark_on_primary = 2131100247;

        public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100248;

        public static int m3_sys_color_dynamic_dark_on_secondary = 2131100249;

        public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100250;

        public static int m3_sys_color_dynamic_dark_on_surface = 2131100251;

        public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100252;

        public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100253;

        public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100254;

        public static int m3_sys_color_dynamic_dark_outline = 2131100255;

        public static int m3_sys_color_dynamic_dark_outline_variant = 2131100256;

        public static int m3_sys_color_dynamic_dark_primary = 2131100257;

        public static int m3_sys_color_dynamic_dark_primary_container = 2131100258;

        public static int m3_sys_color_dynamic_dark_secondary = 2131100259;

        public static int m3_sys_color_dynamic_dark_secondary_container = 2131100260;

        public static int m3_sys_color_dynamic_dark_surface = 2131100261;

        public static int m3_sys_color_dynamic_dark_surface_bright = 2131100262;

        public static int m3_sys_color_dynamic_dark_surface_container = 2131100263;

        public static int m3_sys_color_dynamic_dark_surface_container_high = 2131100264;

        public static int m3_sys_color_dynamic_dark_surface_container_highest = 2131100265;

        public static int m3_sys_color_dynamic_dark_surface_container_low = 2131100266;

        public static int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100267;

        public static int m3_sys_color_dynamic_dark_surface_dim = 2131100268;

        public static int m3_sys_color_dynamic_dark_surface_variant = 2131100269;

        public static int m3_sys_color_dynamic_dark_tertiary = 2131100270;

        public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100271;

        public static int m3_sys_color_dynamic_light_background = 2131100272;

        public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100273;

        public static int m3_sys_color_dynamic_light_inverse_primary = 2131100274;

        public static int m3_sys_color_dynamic_light_inverse_surface = 2131100275;

        public static int m3_sys_color_dynamic_light_on_background = 2131100276;

        public static int m3_sys_color_dynamic_light_on_primary = 2131100277;

        public static int m3_sys_color_dynamic_light_on_primary_container = 2131100278;

        public static int m3_sys_color_dynamic_light_on_secondary = 2131100279;

        public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100280;

        public static int m3_sys_color_dynamic_light_on_surface = 2131100281;

        public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100282;

        public static int m3_sys_color_dynamic_light_on_tertiary = 2131100283;

        public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100284;

        public static int m3_sys_color_dynamic_light_outline = 2131100285;

        public static int m3_sys_color_dynamic_light_outline_variant = 2131100286;

        public static int m3_sys_color_dynamic_light_primary = 2131100287;

        public static int m3_sys_color_dynamic_light_primary_container = 2131100288;

        public static int m3_sys_color_dynamic_light_secondary = 2131100289;

        public static int m3_sys_color_dynamic_light_secondary_container = 2131100290;

        public static int m3_sys_color_dynamic_light_surface = 2131100291;

        public static int m3_sys_color_dynamic_light_surface_bright = 2131100292;

        public static int m3_sys_color_dynamic_light_surface_container = 2131100293;

        public static int m3_sys_color_dynamic_light_surface_container_high = 2131100294;

        public static int m3_sys_color_dynamic_light_surface_container_highest = 2131100295;

        public static int m3_sys_color_dynamic_light_surface_container_low = 2131100296;

        public static int m3_sys_color_dynamic_light_surface_container_lowest = 2131100297;

        public static int m3_sys_color_dynamic_light_surface_dim = 2131100298;

        public static int m3_sys_color_dynamic_light_surface_variant = 2131100299;

        public static int m3_sys_color_dynamic_light_tertiary = 2131100300;

        public static int m3_sys_color_dynamic_light_tertiary_container = 2131100301;

        public static int m3_sys_color_dynamic_on_primary_fixed = 2131100302;

        public static int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100303;

        public static int m3_sys_color_dynamic_on_secondary_fixed = 2131100304;

        public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100305;

        public static int m3_sys_color_dynamic_on_tertiary_fixed = 2131100306;

        public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100307;

        public static int m3_sys_color_dynamic_primary_fixed = 2131100308;

        public static int m3_sys_color_dynamic_primary_fixed_dim = 2131100309;

        public static int m3_sys_color_dynamic_secondary_fixed = 2131100310;

        public static int m3_sys_color_dynamic_secondary_fixed_dim = 2131100311;

        public static int m3_sys_color_dynamic_tertiary_fixed = 2131100312;

        public static int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100313;

        public static int m3_sys_color_light_background = 2131100314;

        public static int m3_sys_color_light_error = 2131100315;

        public static int m3_sys_color_light_error_container = 2131100316;

        public static int m3_sys_color_light_inverse_on_surface = 2131100317;

        public static int m3_sys_color_light_inverse_primary = 2131100318;

        public static int m3_sys_color_light_inverse_surface = 2131100319;

        public static int m3_sys_color_light_on_background = 2131100320;

        public static int m3_sys_color_light_on_error = 2131100321;

        public static int m3_sys_color_light_on_error_container = 2131100322;

        public static int m3_sys_color_light_on_primary = 2131100323;

        public static int m3_sys_color_light_on_primary_container = 2131100324;

        public static int m3_sys_color_light_on_secondary = 2131100325;

        public static int m3_sys_color_light_on_secondary_container = 2131100326;

        public static int m3_sys_color_light_on_surface = 2131100327;

        public static int m3_sys_color_light_on_surface_variant = 2131100328;

        public static int m3_sys_color_light_on_tertiary = 2131100329;

        public static int m3_sys_color_light_on_tertiary_container = 2131100330;

        public static int m3_sys_color_light_outline = 2131100331;

        public static int m3_sys_color_light_outline_variant = 2131100332;

        public static int m3_sys_color_light_primary = 2131100333;

        public static int m3_sys_color_light_primary_container = 2131100334;

        public static int m3_sys_color_light_secondary = 2131100335;

        public static int m3_sys_color_light_secondary_container = 2131100336;

        public static int m3_sys_color_light_surface = 2131100337;

        public static int m3_sys_color_light_surface_bright = 2131100338;

        public static int m3_sys_color_light_surface_container = 2131100339;

        public static int m3_sys_color_light_surface_container_high = 2131100340;

        public static int m3_sys_color_light_surface_container_highest = 2131100341;

        public static int m3_sys_color_light_surface_container_low = 2131100342;

        public static int m3_sys_color_light_surface_container_lowest = 2131100343;

        public static int m3_sys_color_light_surface_dim = 2131100344;

        public static int m3_sys_color_light_surface_variant = 2131100345;

        public static int m3_sys_color_light_tertiary = 2131100346;

        public static int m3_sys_color_light_tertiary_container = 2131100347;

        public static int m3_sys_color_on_primary_fixed = 2131100348;

        public static int m3_sys_color_on_primary_fixed_variant = 2131100349;

        public static int m3_sys_color_on_secondary_fixed = 2131100350;

        public static int m3_sys_color_on_secondary_fixed_variant = 2131100351;

        public static int m3_sys_color_on_tertiary_fixed = 2131100352;

        public static int m3_sys_color_on_tertiary_fixed_variant = 2131100353;

        public static int m3_sys_color_primary_fixed = 2131100354;

        public static int m3_sys_color_primary_fixed_dim = 2131100355;

        public static int m3_sys_color_secondary_fixed = 2131100356;

        public static int m3_sys_color_secondary_fixed_dim = 2131100357;

        public static int m3_sys_color_tertiary_fixed = 2131100358;

        public static int m3_sys_color_tertiary_fixed_dim = 2131100359;

        public static int m3_tabs_icon_color = 2131100360;

        public static int m3_tabs_icon_color_secondary = 2131100361;

        public static int m3_tabs_ripple_color = 2131100362;

        public static int m3_tabs_ripple_color_secondary = 2131100363;

        public static int m3_tabs_text_color = 2131100364;

        public static int m3_tabs_text_color_secondary = 2131100365;

        public static int m3_text_button_background_color_selector = 2131100366;

        public static int m3_text_button_foreground_color_selector = 2131100367;

        public static int m3_text_button_ripple_color_selector = 2131100368;

        public static int m3_textfield_filled_background_color = 2131100369;

        public static int m3_textfield_indicator_text_color = 2131100370;

        public static int m3_textfield_input_text_color = 2131100371;

        public static int m3_textfield_label_color = 2131100372;

        public static int m3_textfield_stroke_color = 2131100373;

        public static int m3_timepicker_button_background_color = 2131100374;

        public static int m3_timepicker_button_ripple_color = 2131100375;

        public static int m3_timepicker_button_text_color = 2131100376;

        public static int m3_timepicker_clock_text_color = 2131100377;

        public static int m3_timepicker_display_background_color = 2131100378;

        public static int m3_timepicker_display_ripple_color = 2131100379;

        public static int m3_timepicker_display_text_color = 2131100380;

        public static int m3_timepicker_secondary_text_button_ripple_color = 2131100381;

        public static int m3_timepicker_secondary_text_button_text_color = 2131100382;

        public static int m3_timepicker_time_input_stroke_color = 2131100383;

        public static int m3_tonal_button_ripple_color_selector = 2131100384;

        public static int market_axis_line_color = 2131100385;

        public static int market_bar_title_content_text = 2131100386;

        public static int market_bar_title_label_text = 2131100387;

        public static int market_bg_chart_marker_paint_def = 2131100388;

        public static int market_chart_border_line = 2131100389;

        public static int market_chart_grid_line = 2131100390;

        public static int market_chart_tab_bg = 2131100391;

        public static int market_chart_tab_indicator_color = 2131100392;

        public static int market_chart_tab_text = 2131100393;

        public static int market_chart_tab_text_selected = 2131100394;

        public static int market_chart_x_font = 2131100395;

        public static int market_chart_y_font = 2131100396;

        public static int market_detail_content_text = 2131100397;

        public static int market_detail_header_bg = 2131100398;

        public static int market_detail_label = 2131100399;

        public static int market_float_window_bubble = 2131100400;

        public static int market_high_light = 2131100401;

        public static int market_index_line_1 = 2131100402;

        public static int market_index_line_2 = 2131100403;

        public static int market_index_line_3 = 2131100404;

        public static int market_index_setting_bg = 2131100405;

        public static int market_index_setting_select_text = 2131100406;

        public static int market_index_setting_un_select_text = 2131100407;

        public static int market_item_rate_middle_bg = 2131100408;

        public static int market_k_line_1 = 2131100409;

        public static int market_k_line_2 = 2131100410;

        public static int market_k_line_3 = 2131100411;

        public static int market_k_line_4 = 2131100412;

        public static int market_k_line_max_min_bg = 2131100413;

        public static int market_k_line_max_min_text = 2131100414;

        public static int market_line_div_minutes = 2131100415;

        public static int market_list_item_long_click_bg = 2131100416;

        public static int market_list_item_long_click_text = 2131100417;

        public static int market_list_item_rate_middle_text = 2131100418;

        public static int market_marker_bg = 2131100419;

        public static int market_marker_text = 2131100420;

        public static int market_minute_average_line = 2131100421;

        public static int market_minute_bg = 2131100422;

        public static int market_minute_paint_dot = 2131100423;

        public static int market_minute_price_line = 2131100424;

        public static int market_minute_price_line_fill = 2131100425;

        public static int market_more_option_divider = 2131100426;

        public static int market_pop_minute_text = 2131100427;

        public static int market_portrait_bottom_other_text = 2131100428;

        public static int market_portrait_bottom_trade_text = 2131100429;

        public static int market_portrait_title_text = 2131100430;

        public static int market_price_label_landscape = 2131100432;

        public static int market_price_label_portrait = 2131100433;

        public static int material_blue_grey_800 = 2131100434;

        public static int material_blue_grey_900 = 2131100435;

        public static int material_blue_grey_950 = 2131100436;

        public static int material_cursor_color = 2131100437;

        public static int material_deep_teal_200 = 2131100438;

        public static int material_deep_teal_500 = 2131100439;

        public static int material_divider_color = 2131100440;

        public static int material_dynamic_neutral0 = 2131100441;

        public static int material_dynamic_neutral10 = 2131100442;

        public static int material_dynamic_neutral100 = 2131100443;

        public static int material_dynamic_neutral20 = 2131100444;

        public static int material_dynamic_neutral30 = 2131100445;

        public static int material_dynamic_neutral40 = 2131100446;

        public static int material_dynamic_neutral50 = 2131100447;

        public static int material_dynamic_neutral60 = 2131100448;

        public static int material_dynamic_neutral70 = 2131100449;

        public static int material_dynamic_neutral80 = 2131100450;

        public static int material_dynamic_neutral90 = 2131100451;

        public static int material_dynamic_neutral95 = 2131100452;

        public static int material_dynamic_neutral99 = 2131100453;

        public static int material_dynamic_neutral_variant0 = 2131100454;

        public static int material_dynamic_neutral_variant10 = 2131100455;

        public static int material_dynamic_neutral_variant100 = 2131100456;

        public static int material_dynamic_neutral_variant20 = 2131100457;

        public static int material_dynamic_neutral_variant30 = 2131100458;

        public static int material_dynamic_neutral_variant40 = 2131100459;

        public static int material_dynamic_neutral_variant50 = 2131100460;

        public static int material_dynamic_neutral_variant60 = 2131100461;

        public static int material_dynamic_neutral_variant70 = 2131100462;

        public static int material_dynamic_neutral_variant80 = 2131100463;

        public static int material_dynamic_neutral_variant90 = 2131100464;

        public static int material_dynamic_neutral_variant95 = 2131100465;

        public static int material_dynamic_neutral_variant99 = 2131100466;

        public static int material_dynamic_primary0 = 2131100467;

        public static int material_dynamic_primary10 = 2131100468;

        public static int material_dynamic_primary100 = 2131100469;

        public static int material_dynamic_primary20 = 2131100470;

        public static int material_dynamic_primary30 = 2131100471;

        public static int material_dynamic_primary40 = 2131100472;

        public static int material_dynamic_primary50 = 2131100473;

        public static int material_dynamic_primary60 = 2131100474;

        public static int material_dynamic_primary70 = 2131100475;

        public static int material_dynamic_primary80 = 2131100476;

        public static int material_dynamic_primary90 = 2131100477;

        public static int material_dynamic_primary95 = 2131100478;

        public static int material_dynamic_primary99 = 2131100479;

        public static int material_dynamic_secondary0 = 2131100480;

        public static int material_dynamic_secondary10 = 2131100481;

        public static int material_dynamic_secondary100 = 2131100482;

        public static int material_dynamic_secondary20 = 2131100483;

        public static int material_dynamic_secondary30 = 2131100484;

        public static int material_dynamic_secondary40 = 2131100485;

        public static int material_dynamic_secondary50 = 2131100486;

        public static int material_dynamic_secondary60 = 2131100487;

        public static int material_dynamic_secondary70 = 2131100488;

        public static int material_dynamic_secondary80 = 2131100489;

        public static int material_dynamic_secondary90 = 2131100490;

        public static int material_dynamic_secondary95 = 2131100491;

        public static int material_dynamic_secondary99 = 2131100492;

        public static int material_dynamic_tertiary0 = 2131100493;

        public static int material_dynamic_tertiary10 = 2131100494;

        public static int material_dynamic_tertiary100 = 2131100495;

        public static int material_dynamic_tertiary20 = 2131100496;

        public static int material_dynamic_tertiary30 = 2131100497;

        public static int material_dynamic_tertiary40 = 2131100498;

        public static int material_dynamic_tertiary50 = 2131100499;

        public static int material_dynamic_tertiary60 = 2131100500;

        public static int material_dynamic_tertiary70 = 2131100501;

        public static int material_dynamic_tertiary80 = 2131100502;

        public static int material_dynamic_tertiary90 = 2131100503;

        public static int material_dynamic_tertiary95 = 2131100504;

        public static int material_dynamic_tertiary99 = 2131100505;

        public static int material_grey_100 = 2131100506;

        public static int material_grey_300 = 2131100507;

        public static int material_grey_50 = 2131100508;

        public static int material_grey_600 = 2131100509;

        public static int material_grey_800 = 2131100510;

        public static int material_grey_850 = 2131100511;

        public static int material_grey_900 = 2131100512;

        public static int material_harmonized_color_error = 2131100513;

        public static int material_harmonized_color_error_container = 2131100514;

        public static int material_harmonized_color_on_error = 2131100515;

        public static int material_harmonized_color_on_error_container = 2131100516;

        public static int material_on_background_disabled = 2131100517;

        public static int material_on_background_emphasis_high_type = 2131100518;

        public static int material_on_background_emphasis_medium = 2131100519;

        public static int material_on_primary_disabled = 2131100520;

        public static int material_on_primary_emphasis_high_type = 2131100521;

        public static int material_on_primary_emphasis_medium = 2131100522;

        public static int material_on_surface_disabled = 2131100523;

        public static int material_on_surface_emphasis_high_type = 2131100524;

        public static int material_on_surface_emphasis_medium = 2131100525;

        public static int material_on_surface_stroke = 2131100526;

        public static int material_personalized__highlighted_text = 2131100527;

        public static int material_personalized__highlighted_text_inverse = 2131100528;

        public static int material_personalized_color_background = 2131100529;

        public static int material_personalized_color_control_activated = 2131100530;

        public static int material_personalized_color_control_highlight = 2131100531;

        public static int material_personalized_color_control_normal = 2131100532;

        public static int material_personalized_color_error = 2131100533;

        public static int material_personalized_color_error_container = 2131100534;

        public static int material_personalized_color_on_background = 2131100535;

        public static int material_personalized_color_on_error = 2131100536;

        public static int material_personalized_color_on_error_container = 2131100537;

        public static int material_personalized_color_on_primary = 2131100538;

        public static int material_personalized_color_on_primary_container = 2131100539;

        public static int material_personalized_color_on_secondary = 2131100540;

        public static int material_personalized_color_on_secondary_container = 2131100541;

        public static int material_personalized_color_on_surface = 2131100542;

        public static int material_personalized_color_on_surface_inverse = 2131100543;

        public static int material_personalized_color_on_surface_variant = 2131100544;

        public static int material_personalized_color_on_tertiary = 2131100545;

        public static int material_personalized_color_on_tertiary_container = 2131100546;

        public static int material_personalized_color_outline = 2131100547;

        public static int material_personalized_color_outline_variant = 2131100548;

        public static int material_personalized_color_primary = 2131100549;

        public static int material_personalized_color_primary_container = 2131100550;

        public static int material_personalized_color_primary_inverse = 2131100551;

        public static int material_personalized_color_primary_text = 2131100552;

        public static int material_personalized_color_primary_text_inverse = 2131100553;

        public static int material_personalized_color_secondary = 2131100554;

        public static int material_personalized_color_secondary_container = 2131100555;

        public static int material_personalized_color_secondary_text = 2131100556;

        public static int material_personalized_color_secondary_text_inverse = 2131100557;

        public static int material_personalized_color_surface = 2131100558;

        public static int material_personalized_color_surface_bright = 2131100559;

        public static int material_personalized_color_surface_container = 2131100560;

        public static int material_personalized_color_surface_container_high = 2131100561;

        public static int material_personalized_color_surface_container_highest = 2131100562;

        public static int material_personalized_color_surface_container_low = 2131100563;

        public static int material_personalized_color_surface_container_lowest = 2131100564;

        public static int material_personalized_color_surface_dim = 2131100565;

        public static int material_personalized_color_surface_inverse = 2131100566;

        public static int material_personalized_color_surface_variant = 2131100567;

        public static int material_personalized_color_tertiary = 2131100568;

        public static int material_personalized_color_tertiary_container = 2131100569;

        public static int material_personalized_color_text_hint_foreground_inverse = 2131100570;

        public static int material_personalized_color_text_primary_inverse = 2131100571;

        public static int material_personalized_color_text_primary_inverse_disable_only = 2131100572;

        public static int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100573;

        public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100574;

        public static int material_personalized_hint_foreground = 2131100575;

        public static int material_personalized_hint_foreground_inverse = 2131100576;

        public static int material_personalized_primary_inverse_text_disable_only = 2131100577;

        public static int material_personalized_primary_text_disable_only = 2131100578;

        public static int material_slider_active_tick_marks_color = 2131100579;

        public static int material_slider_active_track_color = 2131100580;

        public static int material_slider_halo_color = 2131100581;

        public static int material_slider_inactive_tick_marks_color = 2131100582;

        public static int material_slider_inactive_track_color = 2131100583;

        public static int material_slider_thumb_color = 2131100584;

        public static int material_timepicker_button_background = 2131100585;

        public static int material_timepicker_button_stroke = 2131100586;

        public static int material_timepicker_clock_text_color = 2131100587;

        public static int material_timepicker_clockface = 2131100588;

        public static int material_timepicker_modebutton_tint = 2131100589;

        public static int mcv_text_date_dark = 2131100590;

        public static int mcv_text_date_light = 2131100591;

        public static int mine_bank_card_name_text = 2131100592;

        public static int mine_bg_message_close = 2131100593;

        public static int mine_bg_message_list_title = 2131100594;

        public static int mine_bg_message_open_empty = 2131100595;

        public static int mine_bg_message_open_more = 2131100596;

        public static int mine_common_hands_set_shape_bg = 2131100597;

        public static int mine_finger_login_error_text = 2131100598;

        public static int mine_finger_login_succeed_text = 2131100599;

        public static int mine_message_comment_content_text = 2131100600;

        public static int mine_message_to_order_text = 2131100601;

        public static int mine_open_td_item_answer_selected = 2131100602;

        public static int mine_open_td_set_pwd_title = 2131100603;

        public static int mine_open_to_login_btn_line = 2131100604;

        public static int mine_open_to_login_btn_text = 2131100605;

        public static int mine_open_trade_btn_text = 2131100606;

        public static int mine_personal_info_login_out_text = 2131100607;

        public static int mine_text_account_agreement_tips = 2131100608;

        public static int mine_text_account_change_bank_card_tips = 2131100609;

        public static int mine_text_account_un_open_td_tips = 2131100610;

        public static int mtrl_btn_bg_color_selector = 2131100611;

        public static int mtrl_btn_ripple_color = 2131100612;

        public static int mtrl_btn_stroke_color_selector = 2131100613;

        public static int mtrl_btn_text_btn_bg_color_selector = 2131100614;

        public static int mtrl_btn_text_btn_ripple_color = 2131100615;

        public static int mtrl_btn_text_color_disabled = 2131100616;

        public static int mtrl_btn_text_color_selector = 2131100617;

        public static int mtrl_btn_transparent_bg_color = 2131100618;

        public static int mtrl_calendar_item_stroke_color = 2131100619;

        public static int mtrl_calendar_selected_range = 2131100620;

        public static int mtrl_card_view_foreground = 2131100621;

        public static int mtrl_card_view_ripple = 2131100622;

        public static int mtrl_chip_background_color = 2131100623;

        public static int mtrl_chip_close_icon_tint = 2131100624;

        public static int mtrl_chip_surface_color = 2131100625;

        public static int mtrl_chip_text_color = 2131100626;

        public static int mtrl_choice_chip_background_color = 2131100627;

        public static int mtrl_choice_chip_ripple_color = 2131100628;

        public static int mtrl_choice_chip_text_color = 2131100629;

        public static int mtrl_error = 2131100630;

        public static int mtrl_fab_bg_color_selector = 2131100631;

        public static int mtrl_fab_icon_text_color_selector = 2131100632;

        public static int mtrl_fab_ripple_color = 2131100633;

        public static int mtrl_filled_background_color = 2131100634;

        public static int mtrl_filled_icon_tint = 2131100635;

        public static int mtrl_filled_stroke_color = 2131100636;

        public static int mtrl_indicator_text_color = 2131100637;

        public static int mtrl_navigation_bar_colored_item_tint = 2131100638;

        public static int mtrl_navigation_bar_colored_ripple_color = 2131100639;

        public static int mtrl_navigation_bar_item_tint = 2131100640;

        public static int mtrl_navigation_bar_ripple_color = 2131100641;

        public static int mtrl_navigation_item_background_color = 2131100642;

        public static int mtrl_navigation_item_icon_tint = 2131100643;

        public static int mtrl_navigation_item_text_color = 2131100644;

        public static int mtrl_on_primary_text_btn_text_color_selector = 2131100645;

        public static int mtrl_on_surface_ripple_color = 2131100646;

        public static int mtrl_outlined_icon_tint = 2131100647;

        public static int mtrl_outlined_stroke_color = 2131100648;

        public static int mtrl_popupmenu_overlay_color = 2131100649;

        public static int mtrl_scrim_color = 2131100650;

        public static int mtrl_switch_thumb_icon_tint = 2131100651;

        public static int mtrl_switch_thumb_tint = 2131100652;

        public static int mtrl_switch_track_decoration_tint = 2131100653;

        public static int mtrl_switch_track_tint = 2131100654;

        public static int mtrl_tabs_colored_ripple_color = 2131100655;

        public static int mtrl_tabs_icon_color_selector = 2131100656;

        public static int mtrl_tabs_icon_color_selector_colored = 2131100657;

        public static int mtrl_tabs_legacy_text_color_selector = 2131100658;

        public static int mtrl_tabs_ripple_color = 2131100659;

        public static int mtrl_text_btn_text_color_selector = 2131100660;

        public static int mtrl_textinput_default_box_stroke_color = 2131100661;

        public static int mtrl_textinput_disabled_color = 2131100662;

        public static int mtrl_textinput_filled_box_default_background_color = 2131100663;

        public static int mtrl_textinput_focused_box_stroke_color = 2131100664;

        public static int mtrl_textinput_hovered_box_stroke_color = 2131100665;

        public static int news_bg_news_more_news_line = 2131100666;

        public static int news_calendar_back_to_today = 2131100667;

        public static int news_calendar_simple_rating_bar_bg = 2131100668;

        public static int news_calendar_simple_rating_bar_fill_bg = 2131100669;

        public static int news_flash_dot_shape = 2131100670;

        public static int news_flash_important_text = 2131100671;

        public static int news_flash_refresh_line_bg = 2131100672;

        public static int news_flash_time = 2131100673;

        public static int news_important_exclusive_bg = 2131100674;

        public static int news_important_exclusive_content_text = 2131100675;

        public static int news_important_exclusive_time_text = 2131100676;

        public static int news_important_exclusive_title_icon_bg = 2131100677;

        public static int news_important_exclusive_title_icon_text = 2131100678;

        public static int news_important_exclusive_title_text = 2131100679;

        public static int news_important_flash_bg = 2131100680;

        public static int news_important_flash_content_text = 2131100681;

        public static int news_important_flash_time_text = 2131100682;

        public static int news_important_flash_title_icon_bg = 2131100683;

        public static int news_important_flash_title_icon_text = 2131100684;

        public static int news_important_flash_title_text = 2131100685;

        public static int news_line_calendar_news_div = 2131100686;

        public static int news_line_item_live_div = 2131100687;

        public static int news_strategy_name_text = 2131100688;

        public static int news_strategy_type_text = 2131100689;

        public static int news_text_calendar_news_text = 2131100690;

        public static int news_text_news_item_view_count = 2131100691;

        public static int news_trans_news_item_type = 2131100692;

        public static int notification_action_color_filter = 2131100693;

        public static int notification_icon_bg_color = 2131100694;

        public static int primary_dark_material_dark = 2131100696;

        public static int primary_dark_material_light = 2131100697;

        public static int primary_material_dark = 2131100698;

        public static int primary_material_light = 2131100699;

        public static int primary_text_default_material_dark = 2131100700;

        public static int primary_text_default_material_light = 2131100701;

        public static int primary_text_disabled_material_dark = 2131100702;

        public static int primary_text_disabled_material_light = 2131100703;

        public static int purple_200 = 2131100704;

        public static int purple_500 = 2131100705;

        public static int purple_700 = 2131100706;

        public static int red = 2131100707;

        public static int red_0DEF534B = 2131100708;

        public static int red_A63934 = 2131100709;

        public static int red_B12A15 = 2131100710;

        public static int red_B64F49 = 2131100711;

        public static int red_E73F3F = 2131100712;

        public static int red_EF534B = 2131100713;

        public static int red_F17D66 = 2131100714;

        public static int red_F4694A = 2131100715;

        public static int red_F55045 = 2131100716;

        public static int red_FD482E = 2131100717;

        public static int red_FFAA90 = 2131100718;

        public static int ripple_material_dark = 2131100719;

        public static int ripple_material_light = 2131100720;

        public static int secondary_text_default_material_dark = 2131100721;

        public static int secondary_text_default_material_light = 2131100722;

        public static int secondary_text_disabled_material_dark = 2131100723;

        public static int secondary_text_disabled_material_light = 2131100724;

        public static int switch_thumb_disabled_material_dark = 2131100725;

        public static int switch_thumb_disabled_material_light = 2131100726;

        public static int switch_thumb_material_dark = 2131100727;

        public static int switch_thumb_material_light = 2131100728;

        public static int switch_thumb_normal_material_dark = 2131100729;

        public static int switch_thumb_normal_material_light = 2131100730;

        public static int teal_200 = 2131100731;

        public static int teal_700 = 2131100732;

        public static int term_end_benefit_chart_grid = 2131100733;

        public static int term_end_benefit_chart_highlight = 2131100734;

        public static int term_end_benefit_chart_line = 2131100735;

        public static int tooltip_background_dark = 2131100736;

        public static int tooltip_background_light = 2131100737;

        public static int trade__check_full_stop_state_failed = 2131100738;

        public static int trade__check_full_stop_state_to_trigger = 2131100739;

        public static int trade__check_full_stop_state_triggered = 2131100740;

        public static int trade_asset_detail_in_fund_bg = 2131100741;

        public static int trade_asset_divider = 2131100742;

        public static int trade_asset_use_bg = 2131100743;

        public static int trade_assets_risk_bg = 2131100744;

        public static int trade_assets_risk_text_v2 = 2131100745;

        public static int trade_bg_asset_detail_info = 2131100746;

        public static int trade_bg_asset_detail_info_v2 = 2131100747;

        public static int trade_bg_asset_risk_high = 2131100748;

        public static int trade_bg_asset_risk_normal = 2131100749;

        public static int trade_bg_asset_risk_very_high = 2131100750;

        public static int trade_bg_asset_risk_warn = 2131100751;

        public static int trade_bg_asset_title_select = 2131100752;

        public static int trade_bg_asset_title_un_select = 2131100753;

        public static int trade_bg_chart_data_value = 2131100754;

        public static int trade_bg_chart_data_value_1 = 2131100755;

        public static int trade_bg_chart_data_value_2 = 2131100756;

        public static int trade_bg_chart_data_value_3 = 2131100757;

        public static int trade_bg_chart_data_value_4 = 2131100758;

        public static int trade_bg_chart_data_value_5 = 2131100759;

        public static int trade_bg_chart_hole = 2131100760;

        public static int trade_bg_check_day_chart = 2131100761;

        public static int trade_bg_check_day_chart_data_line = 2131100762;

        public static int trade_bg_check_day_chart_hole = 2131100763;

        public static int trade_bg_check_day_chart_value_text = 2131100764;

        public static int trade_bg_check_day_in_funds = 2131100765;

        public static int trade_bg_check_day_out_funds = 2131100766;

        public static int trade_bg_close = 2131100767;

        public static int trade_bg_dialog_close_head = 2131100768;

        public static int trade_bg_dialog_close_setting_head = 2131100769;

        public static int trade_bg_dialog_content_check_full_stop_state = 2131100770;

        public static int trade_bg_dialog_pop_in_line = 2131100771;

        public static int trade_bg_dialog_pop_line = 2131100772;

        public static int trade_bg_five_range = 2131100773;

        public static int trade_bg_five_range_sim = 2131100774;

        public static int trade_bg_hide_position = 2131100775;

        public static int trade_bg_item_close = 2131100776;

        public static int trade_bg_item_position_select = 2131100777;

        public static int trade_bg_open_empty = 2131100778;

        public static int trade_bg_open_more = 2131100779;

        public static int trade_bg_order_green = 2131100780;

        public static int trade_bg_order_green_dark = 2131100781;

        public static int trade_bg_order_line = 2131100782;

        public static int trade_bg_order_red = 2131100783;

        public static int trade_bg_order_red_dark = 2131100784;

        public static int trade_bg_revoke = 2131100785;

        public static int trade_bg_revoke_dark_color = 2131100786;

        public static int trade_bg_shape_close = 2131100787;

        public static int trade_bg_transaction_open_empty = 2131100788;

        public static int trade_bg_transaction_open_more = 2131100789;

        public static int trade_check_day_funds_default_bg = 2131100790;

        public static int trade_check_day_funds_default_text = 2131100791;

        public static int trade_check_day_imaginary_line = 2131100792;

        public static int trade_check_day_list_title = 2131100793;

        public static int trade_check_day_question_bg = 2131100794;

        public static int trade_go_to_set_bg = 2131100795;

        public static int trade_go_to_set_line = 2131100796;

        public static int trade_go_to_set_text = 2131100797;

        public static int trade_income_analysis_detail_date = 2131100798;

        public static int trade_income_analysis_detail_money_down = 2131100799;

        public static int trade_income_analysis_detail_money_label = 2131100800;

        public static int trade_income_analysis_detail_money_up = 2131100801;

        public static int trade_income_analysis_detail_trade_total_money = 2131100802;

        public static int trade_income_analysis_tab_divider = 2131100803;

        public static int trade_income_analysis_tab_text_normal = 2131100804;

        public static int trade_income_analysis_tab_text_selected = 2131100805;

        public static int trade_income_tab_bg_solid = 2131100806;

        public static int trade_income_tab_bg_solid_normal = 2131100807;

        public static int trade_income_tab_bg_solid_selected = 2131100808;

        public static int trade_income_tab_bg_stroke = 2131100809;

        public static int trade_income_tab_bg_stroke_normal = 2131100810;

        public static int trade_income_tab_bg_stroke_selected = 2131100811;

        public static int trade_line_asset_title_un_select = 2131100812;

        public static int trade_material_disable = 2131100813;

        public static int trade_position_item_hide_text = 2131100814;

        public static int trade_position_text_v2 = 2131100815;

        public static int trade_price_add_line = 2131100816;

        public static int trade_prod_code_select_bg = 2131100817;

        public static int trade_prod_code_select_text = 2131100818;

        public static int trade_quick_icon_text = 2131100819;

        public static int trade_revoke_disable_text = 2131100820;

        public static int trade_state_line = 2131100821;

        public static int trade_term_end_benefit_date = 2131100822;

        public static int trade_term_end_benefit_income_label = 2131100823;

        public static int trade_term_end_rights_tab_text_normal = 2131100824;

        public static int trade_term_end_rights_tab_text_selected = 2131100825;

        public static int trade_test_dialog_bg_question = 2131100826;

        public static int trade_test_dialog_bg_question_indicator = 2131100827;

        public static int trade_test_dialog_notification = 2131100828;

        public static int trade_test_dialog_remind = 2131100829;

        public static int trade_test_dialog_title = 2131100830;

        public static int trade_text_asset_detail_bold_title = 2131100831;

        public static int trade_text_asset_fund_content = 2131100832;

        public static int trade_text_asset_fund_head = 2131100833;

        public static int trade_text_asset_list_title = 2131100834;

        public static int trade_text_asset_risk_high = 2131100835;

        public static int trade_text_asset_risk_normal = 2131100836;

        public static int trade_text_asset_risk_very_high = 2131100837;

        public static int trade_text_asset_risk_warn = 2131100838;

        public static int trade_text_asset_title_select = 2131100839;

        public static int trade_text_asset_title_un_select = 2131100840;

        public static int trade_text_colourful_bg_text = 2131100841;

        public static int trade_text_pick_up_good_title = 2131100842;

        public static int trade_text_revoke_list_title = 2131100843;

        public static int trade_text_transaction_close = 2131100844;

        public static int trade_text_transaction_open_empty = 2131100845;

        public static int trade_text_transaction_open_more = 2131100846;

        public static int trade_trading_dialog_cancel_btn_line = 2131100847;

        public static int trade_trading_dialog_cancel_btn_text = 2131100848;

        public static int trade_trading_dialog_confirm_btn_text = 2131100849;

        public static int trade_trading_level_1_text = 2131100850;

        public static int trade_trading_level_2_text = 2131100851;

        public static int trade_trans_hx_head_text = 2131100852;

        public static int trade_trans_hx_tips_line = 2131100853;

        public static int trade_trans_hx_tips_text = 2131100854;

        public static int trans_78000000 = 2131100855;

        public static int trans_804469C3 = 2131100856;

        public static int trans_A62DBD5F = 2131100857;

        public static int trans_A6FF3434 = 2131100858;

        public static int transparent = 2131100859;

        public static int ucrop_color_active_aspect_ratio = 2131100860;

        public static int ucrop_color_active_controls_color = 2131100861;

        public static int ucrop_color_black = 2131100862;

        public static int ucrop_color_blaze_orange = 2131100863;

        public static int ucrop_color_crop_background = 2131100864;

        public static int ucrop_color_default_crop_frame = 2131100865;

        public static int ucrop_color_default_crop_grid = 2131100866;

        public static int ucrop_color_default_dimmed = 2131100867;

        public static int ucrop_color_default_logo = 2131100868;

        public static int ucrop_color_ebony_clay = 2131100869;

        public static int ucrop_color_heather = 2131100870;

        public static int ucrop_color_inactive_aspect_ratio = 2131100871;

        public static int ucrop_color_inactive_controls_color = 2131100872;

        public static int ucrop_color_progress_wheel_line = 2131100873;

        public static int ucrop_color_statusbar = 2131100874;

        public static int ucrop_color_toolbar = 2131100875;

        public static int ucrop_color_toolbar_widget = 2131100876;

        public static int ucrop_color_white = 2131100877;

        public static int ucrop_color_widget = 2131100878;

        public static int ucrop_color_widget_active = 2131100879;

        public static int ucrop_color_widget_background = 2131100880;

        public static int ucrop_color_widget_rotate_angle = 2131100881;

        public static int ucrop_color_widget_rotate_mid_line = 2131100882;

        public static int ucrop_color_widget_text = 2131100883;

        public static int ucrop_scale_text_view_selector = 2131100884;

        public static int uikit_bg_bank_card_solid = 2131100885;

        public static int uikit_bg_bank_card_stroke = 2131100886;

        public static int uikit_bg_block = 2131100887;

        public static int uikit_bg_main_item_selected = 2131100888;

        public static int uikit_bg_reload = 2131100889;

        public static int uikit_calendar_arrow_color = 2131100890;

        public static int uikit_calendar_div_line = 2131100891;

        public static int uikit_color_white = 2131100892;

        public static int uikit_gesture_circle_normal = 2131100893;

        public static int uikit_gesture_tip = 2131100894;

        public static int uikit_goto_modify_phone_circle = 2131100895;

        public static int uikit_icbc_dialog_title = 2131100896;

        public static int uikit_nonfarm_subtext = 2131100897;

        public static int uikit_nonfarm_time_bg = 2131100898;

        public static int uikit_nonfarm_time_text = 2131100899;

        public static int uikit_select_calendar_popup_window_state_checked = 2131100900;

        public static int uikit_select_calendar_popup_window_state_def = 2131100901;

        public static int uikit_select_calendar_popup_window_state_enabled = 2131100902;

        public static int uikit_select_calendar_popup_window_state_pressed = 2131100903;

        public static int uikit_select_calendar_popup_window_today = 2131100904;

        public static int uikit_select_calendar_popup_window_weekends = 2131100905;

        public static int uikit_third_party_not_bind = 2131100906;

        public static int uikit_title_bar_main_title_text = 2131100907;

        public static int uikit_title_bar_menu_text = 2131100908;

        public static int uikit_title_bar_sub_title_text = 2131100909;

        public static int violet_BD8FDD = 2131100910;

        public static int white = 2131100911;

        public static int white_0DFFFFFF = 2131100912;

        public static int white_4DFFFFFF = 2131100913;

        public static int white_D2D2DB = 2131100914;

        public static int white_DDDDDD = 2131100915;

        public static int white_DDDFE9 = 2131100916;

        public static int white_DDDFEA = 2131100917;

        public static int white_E3E4E8 = 2131100918;

        public static int white_E8E8E8 = 2131100919;

        public static int white_EBEBEB = 2131100920;

        public static int white_ECECEC = 2131100921;

        public static int white_EEEEEE = 2131100922;

        public static int white_F0F0F0 = 2131100923;

        public static int white_F1F1F1 = 2131100924;

        public static int white_F2F2F2 = 2131100925;

        public static int white_F2F5FF = 2131100926;

        public static int white_F4F4F4 = 2131100927;

        public static int white_F5F5F5 = 2131100928;

        public static int white_F5F5F7 = 2131100929;

        public static int white_F6F6F6 = 2131100930;

        public static int white_F7F7F7 = 2131100931;

        public static int white_F8F9FC = 2131100932;

        public static int white_F9F9F9 = 2131100933;

        public static int white_FFFEFE = 2131100934;

        public static int yellow = 2131100935;

        public static int yellow_4DDBBB97 = 2131100936;

        public static int yellow_4DDF7222 = 2131100937;

        public static int yellow_866B3F = 2131100938;

        public static int yellow_937850 = 2131100939;

        public static int yellow_9C7C54 = 2131100940;

        public static int yellow_9E7E56 = 2131100941;

        public static int yellow_A78862 = 2131100942;

        public static int yellow_A97F40 = 2131100943;

        public static int yellow_AB7644 = 2131100944;

        public static int yellow_CDA76E = 2131100945;

        public static int yellow_CEA05C = 2131100946;

        public static int yellow_D2AB72 = 2131100947;

        public static int yellow_D4B481 = 2131100948;

        public static int yellow_DAAB66 = 2131100949;

        public static int yellow_DEBC8A = 2131100950;

        public static int yellow_DF7222 = 2131100951;

        public static int yellow_E2AC67 = 2131100952;

        public static int yellow_E9C082 = 2131100953;

        public static int yellow_F7963A = 2131100954;

        public static int yellow_F7D19A = 2131100955;

        public static int yellow_FF801A = 2131100956;

        public static int yellow_FF9145 = 2131100957;

        public static int yellow_FF9900 = 2131100958;

        public static int yellow_FFAB3E = 2131100959;

        public static int yellow_FFEAE4 = 2131100960;
    }
}
