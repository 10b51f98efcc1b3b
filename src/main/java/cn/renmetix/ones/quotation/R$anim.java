/*
 * Maps 58 animation names to integer resource ids, one public static int field each, which other
 * code reads by name, as in R$anim.abc_fade_in. The values run without a break from 0x7f010000 to
 * 0x7f010039 in the same order as the fields. All of them share the 0x7f01 high part, which no
 * field in the other shown classes uses, so no id here equals one there. Nothing is computed and
 * the class has no methods.
 */
package cn.renmetix.ones.quotation;

/**
 * The class is final, so it cannot be subclassed; its fields lack final, so Java does not treat
 * them as constant expressions, rejects them as switch case labels, and fetches the stored value
 * on each read.
 */
public final class R$anim {
  /**
   * This field takes the lowest id, and the run has no gaps, so an entry's distance from
   * 0x7f010000 equals its position counted from zero: alpha_in, the thirteenth field, is
   * 0x7f01000c, or 12.
   */
  public static int abc_fade_in = 0x7f010000;

  public static int abc_fade_out = 0x7f010001;

  public static int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static int abc_popup_enter = 0x7f010003;

  public static int abc_popup_exit = 0x7f010004;

  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static int abc_slide_in_bottom = 0x7f010006;

  public static int abc_slide_in_top = 0x7f010007;

  public static int abc_slide_out_bottom = 0x7f010008;

  public static int abc_slide_out_top = 0x7f010009;

  public static int abc_tooltip_enter = 0x7f01000a;

  public static int abc_tooltip_exit = 0x7f01000b;

  public static int alpha_in = 0x7f01000c;

  public static int alpha_out = 0x7f01000d;

  public static int bottom_in = 0x7f01000e;

  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;

  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;

  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;

  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;

  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;

  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;

  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;

  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;

  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;

  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;

  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;

  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;

  public static int design_bottom_sheet_slide_in = 0x7f01001b;

  public static int design_bottom_sheet_slide_out = 0x7f01001c;

  public static int design_snackbar_in = 0x7f01001d;

  public static int design_snackbar_out = 0x7f01001e;

  public static int fragment_fast_out_extra_slow_in = 0x7f01001f;

  public static int linear_indeterminate_line1_head_interpolator = 0x7f010020;

  public static int linear_indeterminate_line1_tail_interpolator = 0x7f010021;

  public static int linear_indeterminate_line2_head_interpolator = 0x7f010022;

  public static int linear_indeterminate_line2_tail_interpolator = 0x7f010023;

  public static int m3_bottom_sheet_slide_in = 0x7f010024;

  public static int m3_bottom_sheet_slide_out = 0x7f010025;

  public static int m3_motion_fade_enter = 0x7f010026;

  public static int m3_motion_fade_exit = 0x7f010027;

  public static int m3_side_sheet_slide_in = 0x7f010028;

  public static int m3_side_sheet_slide_out = 0x7f010029;

  public static int mtrl_bottom_sheet_slide_in = 0x7f01002a;

  public static int mtrl_bottom_sheet_slide_out = 0x7f01002b;

  public static int mtrl_card_lowers_interpolator = 0x7f01002c;

  /**
   * The same name also appears in R$animator with the different value 0x7f020022, so which class
   * is read decides which id is obtained; the two fields are not interchangeable.
   */
  public static int nav_default_enter_anim = 0x7f01002d;

  public static int nav_default_exit_anim = 0x7f01002e;

  public static int nav_default_pop_enter_anim = 0x7f01002f;

  public static int nav_default_pop_exit_anim = 0x7f010030;

  public static int popwindow_anim_in = 0x7f010031;

  public static int popwindow_anim_out = 0x7f010032;

  public static int push_alpha_in = 0x7f010033;

  public static int push_alpha_out = 0x7f010034;

  public static int top_out = 0x7f010035;

  public static int trm_popup_enter = 0x7f010036;

  public static int trm_popup_exit = 0x7f010037;

  public static int ucrop_loader_circle_path = 0x7f010038;

  public static int ucrop_loader_circle_scale = 0x7f010039;

  /**
   * As the only constructor and a private one, it stops instantiation from outside, leaving the
   * static fields as the class's only use.
   */
  private R$anim() {
  }
}
