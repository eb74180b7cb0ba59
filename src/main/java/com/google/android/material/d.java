/*
 * Holds a flat table of 188 named int values, one public static field each, and every value shares
 * the upper half 0x7f08 and differs only in the low 16 bits. Nothing here computes or calls
 * anything; other code reads a field by name to get its number. The class is abstract, so it
 * cannot be created with new, and all use is through its static fields. The fields are not final,
 * so each read fetches the field's current value at run time rather than a constant folded in at
 * compile time, and any code that can see a field may assign a new value to it.
 */
package com.google.android.material;

/**
 * Drawable resource ids.
 */
public abstract class d {

  /**
   * Names run in alphabetical order and the values rise strictly along with them, so no value
   * appears twice. A new field placed where its name sorts needs a value between its neighbours'
   * values to keep both orders in step. Here the first two values differ by one: 0x7f08003d minus
   * 0x7f08003c is 1.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08003c;
  public static int abc_action_bar_item_background_material = 0x7f08003d;
  public static int abc_btn_borderless_material = 0x7f08003e;
  /**
   * These fields are not compile-time constants, so none of them can be used as a case label in a
   * switch statement. Code that branches on these numbers has to compare with if statements or use
   * a lookup instead.
   */
  public static int abc_btn_check_material = 0x7f08003f;
  public static int abc_btn_check_material_anim = 0x7f080040;
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080041;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080042;
  public static int abc_btn_colored_material = 0x7f080043;
  public static int abc_btn_default_mtrl_shape = 0x7f080044;
  public static int abc_btn_radio_material = 0x7f080045;
  public static int abc_btn_radio_material_anim = 0x7f080046;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080047;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080048;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080049;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08004a;
  public static int abc_cab_background_internal_bg = 0x7f08004b;
  public static int abc_cab_background_top_material = 0x7f08004c;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f08004d;
  public static int abc_control_background_material = 0x7f08004e;
  public static int abc_dialog_material_background = 0x7f08004f;
  public static int abc_edit_text_material = 0x7f080050;
  public static int abc_ic_ab_back_material = 0x7f080051;
  /**
   * Values in this run stay consecutive: 0x7f08004f, 0x7f080050, 0x7f080051 and 0x7f080052 follow
   * one another across the hex digit carry, so there is no gap at 0x...50.
   */
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080052;
  public static int abc_ic_clear_material = 0x7f080053;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080054;
  public static int abc_ic_go_search_api_material = 0x7f080055;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080056;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080057;
  public static int abc_ic_menu_overflow_material = 0x7f080058;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080059;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08005a;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f08005b;
  public static int abc_ic_search_api_material = 0x7f08005c;
  public static int abc_ic_voice_search_api_material = 0x7f08005d;
  public static int abc_item_background_holo_dark = 0x7f08005e;
  public static int abc_item_background_holo_light = 0x7f08005f;
  public static int abc_list_divider_material = 0x7f080060;
  public static int abc_list_divider_mtrl_alpha = 0x7f080061;
  public static int abc_list_focused_holo = 0x7f080062;
  public static int abc_list_longpressed_holo = 0x7f080063;
  public static int abc_list_pressed_holo_dark = 0x7f080064;
  public static int abc_list_pressed_holo_light = 0x7f080065;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080066;
  public static int abc_list_selector_background_transition_holo_light = 0x7f080067;
  public static int abc_list_selector_disabled_holo_dark = 0x7f080068;
  public static int abc_list_selector_disabled_holo_light = 0x7f080069;
  public static int abc_list_selector_holo_dark = 0x7f08006a;
  public static int abc_list_selector_holo_light = 0x7f08006b;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006c;
  public static int abc_popup_background_mtrl_mult = 0x7f08006d;
  public static int abc_ratingbar_indicator_material = 0x7f08006e;
  public static int abc_ratingbar_material = 0x7f08006f;
  public static int abc_ratingbar_small_material = 0x7f080070;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080071;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080072;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080073;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080074;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f080075;
  public static int abc_seekbar_thumb_material = 0x7f080076;
  public static int abc_seekbar_tick_mark_material = 0x7f080077;
  public static int abc_seekbar_track_material = 0x7f080078;
  public static int abc_spinner_mtrl_am_alpha = 0x7f080079;
  public static int abc_spinner_textfield_background_material = 0x7f08007a;
  public static int abc_star_black_48dp = 0x7f08007b;
  public static int abc_star_half_black_48dp = 0x7f08007c;
  public static int abc_switch_thumb_material = 0x7f08007d;
  public static int abc_switch_track_mtrl_alpha = 0x7f08007e;
  public static int abc_tab_indicator_material = 0x7f08007f;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f080080;
  public static int abc_text_cursor_material = 0x7f080081;
  public static int abc_text_select_handle_left_mtrl = 0x7f080082;
  public static int abc_text_select_handle_middle_mtrl = 0x7f080083;
  public static int abc_text_select_handle_right_mtrl = 0x7f080084;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080085;
  public static int abc_textfield_default_mtrl_alpha = 0x7f080086;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080087;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080088;
  public static int abc_textfield_search_material = 0x7f080089;
  public static int abc_vector_test = 0x7f08008a;
  /**
   * The consecutive run ends at 0x7f08008a, and this field jumps to 0x7f0800c6. The step is 0x3c,
   * which is 60, so the 59 values in between belong to no field in this class.
   */
  public static int avd_hide_password = 0x7f0800c6;
  public static int avd_show_password = 0x7f0800c7;
  public static int btn_checkbox_checked_mtrl = 0x7f080176;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080177;
  public static int btn_checkbox_unchecked_mtrl = 0x7f080178;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080179;
  /**
   * The step from the previous field, 0x7f080179, to 0x7f08017b skips 0x7f08017a, so no field here
   * holds that value.
   */
  public static int btn_radio_off_mtrl = 0x7f08017b;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08017c;
  public static int btn_radio_on_mtrl = 0x7f08017d;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f08017e;
  /**
   * The jump from 0x7f08017e to 0x7f080211 is 0x93, or 147. The five fields that follow then take
   * consecutive values up to 0x7f080215.
   */
  public static int design_fab_background = 0x7f080211;
  public static int design_ic_visibility = 0x7f080212;
  public static int design_ic_visibility_off = 0x7f080213;
  public static int design_password_eye = 0x7f080214;
  public static int design_snackbar_background = 0x7f080215;
  /**
   * Steps inside this group are uneven. For example, 0x7f0802a8 is followed by 0x7f0802aa,
   * skipping one value.
   */
  public static int ic_arrow_back_black_24 = 0x7f08029e;
  public static int ic_call_answer = 0x7f0802a3;
  public static int ic_call_answer_low = 0x7f0802a4;
  public static int ic_call_answer_video = 0x7f0802a5;
  public static int ic_call_answer_video_low = 0x7f0802a6;
  public static int ic_call_decline = 0x7f0802a7;
  public static int ic_call_decline_low = 0x7f0802a8;
  public static int ic_clear_black_24 = 0x7f0802aa;
  public static int ic_clock_black_24dp = 0x7f0802ab;
  /**
   * From 0x7f0802ab on the previous line to 0x7f0802d3 here is a step of 0x28, or 40. Ids in this
   * table are ordered, but they are not dense.
   */
  public static int ic_keyboard_black_24dp = 0x7f0802d3;
  public static int ic_m3_chip_check = 0x7f0802d5;
  public static int ic_m3_chip_checked_circle = 0x7f0802d6;
  public static int ic_m3_chip_close = 0x7f0802d7;
  public static int ic_mtrl_checked_circle = 0x7f080362;
  public static int ic_mtrl_chip_checked_black = 0x7f080363;
  public static int ic_mtrl_chip_checked_circle = 0x7f080364;
  public static int ic_mtrl_chip_close_circle = 0x7f080365;
  public static int ic_search_black_24 = 0x7f08036f;
  /**
   * The value 0x7f080397 falls between the ic_ values and the m3_ values, matching its name's
   * place in the single alphabetical order.
   */
  public static int indeterminate_static = 0x7f080397;
  public static int m3_avd_hide_password = 0x7f0803a1;
  public static int m3_avd_show_password = 0x7f0803a2;
  public static int m3_bottom_sheet_drag_handle = 0x7f0803a3;
  public static int m3_password_eye = 0x7f0803a4;
  public static int m3_popupmenu_background_overlay = 0x7f0803a5;
  public static int m3_radiobutton_ripple = 0x7f0803a6;
  public static int m3_selection_control_ripple = 0x7f0803a7;
  public static int m3_tabs_background = 0x7f0803a8;
  public static int m3_tabs_line_indicator = 0x7f0803a9;
  public static int m3_tabs_rounded_line_indicator = 0x7f0803aa;
  public static int m3_tabs_transparent_background = 0x7f0803ab;
  /**
   * The step from 0x7f0803ab on the previous line to 0x7f0803ad skips one value.
   */
  public static int material_cursor_drawable = 0x7f0803ad;
  public static int material_ic_calendar_black_24dp = 0x7f0803ae;
  public static int material_ic_clear_black_24dp = 0x7f0803af;
  public static int material_ic_edit_black_24dp = 0x7f0803b0;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803b1;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803b2;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803b3;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803b4;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0803b5;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0803b6;
  /**
   * This run is unbroken from 0x7f080489 through 0x7f0804ad. That span is 0x24, or 36, so 37
   * fields take 37 consecutive values with no gaps.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f080489;
  public static int mtrl_checkbox_button = 0x7f08048a;
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f08048b;
  public static int mtrl_checkbox_button_icon = 0x7f08048c;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08048d;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08048e;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08048f;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080490;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080491;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080492;
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f080493;
  public static int mtrl_dialog_background = 0x7f080494;
  public static int mtrl_dropdown_arrow = 0x7f080495;
  public static int mtrl_ic_arrow_drop_down = 0x7f080496;
  public static int mtrl_ic_arrow_drop_up = 0x7f080497;
  public static int mtrl_ic_cancel = 0x7f080498;
  public static int mtrl_ic_check_mark = 0x7f080499;
  public static int mtrl_ic_checkbox_checked = 0x7f08049a;
  public static int mtrl_ic_checkbox_unchecked = 0x7f08049b;
  public static int mtrl_ic_error = 0x7f08049c;
  public static int mtrl_ic_indeterminate = 0x7f08049d;
  public static int mtrl_navigation_bar_item_background = 0x7f08049e;
  public static int mtrl_popupmenu_background = 0x7f08049f;
  public static int mtrl_popupmenu_background_overlay = 0x7f0804a0;
  /**
   * The thumb entries are ordered by name, not by any sequence of states. For example,
   * checked_pressed sorts before checked_unchecked, and pressed comes after both.
   */
  public static int mtrl_switch_thumb = 0x7f0804a1;
  public static int mtrl_switch_thumb_checked = 0x7f0804a2;
  public static int mtrl_switch_thumb_checked_pressed = 0x7f0804a3;
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f0804a4;
  public static int mtrl_switch_thumb_pressed = 0x7f0804a5;
  public static int mtrl_switch_thumb_pressed_checked = 0x7f0804a6;
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0804a7;
  public static int mtrl_switch_thumb_unchecked = 0x7f0804a8;
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f0804a9;
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0804aa;
  public static int mtrl_switch_track = 0x7f0804ab;
  public static int mtrl_switch_track_decoration = 0x7f0804ac;
  public static int mtrl_tabs_default_indicator = 0x7f0804ad;
  /**
   * Ten fields from 0x7f0804c0 to 0x7f0804c9 are consecutive. Right after them the value jumps to
   * 0x7f0804ce, so the four values 0x7f0804ca through 0x7f0804cd hold no field here.
   */
  public static int navigation_empty_icon = 0x7f0804c0;
  public static int notification_action_background = 0x7f0804c1;
  public static int notification_bg = 0x7f0804c2;
  public static int notification_bg_low = 0x7f0804c3;
  public static int notification_bg_low_normal = 0x7f0804c4;
  public static int notification_bg_low_pressed = 0x7f0804c5;
  public static int notification_bg_normal = 0x7f0804c6;
  public static int notification_bg_normal_pressed = 0x7f0804c7;
  public static int notification_icon_background = 0x7f0804c8;
  public static int notification_oversize_large_icon_bg = 0x7f0804c9;
  public static int notification_template_icon_bg = 0x7f0804ce;
  public static int notification_template_icon_low_bg = 0x7f0804cf;
  public static int notification_tile_bg = 0x7f0804d0;
  public static int notify_panel_notification_icon_bg = 0x7f0804d1;
  /**
   * From 0x7f0804d1 on the previous line to 0x7f080553 is a step of 0x82, or 130, the second
   * largest gap in the table after the 147 before the design_ group.
   */
  public static int test_level_drawable = 0x7f080553;
  /**
   * The step from 0x7f080553 to 0x7f080556 skips two values.
   */
  public static int tooltip_frame_dark = 0x7f080556;
  /**
   * This is the last and largest value in the table. A field whose name sorts after this one would
   * need a value above 0x7f080557 to keep the ascending order.
   */
  public static int tooltip_frame_light = 0x7f080557;

}
