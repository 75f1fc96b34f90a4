/*
 * Table of string resource ids held as public static int fields, one per name, with values rising
 * in step with the alphabetical order of the names. The class is abstract and carries only these
 * fields, so code reads them as StringResources.name. The fields are not final, so any code may
 * reassign one and every later read then sees the new value.
 */
package app.res2;

public abstract class StringResources {
    /**
     * The abc_ ids run one apart from 2131886081 to 2131886107, so each is the previous plus one;
     * abc_search_hint, for example, is abc_prepend_shortcut_label plus one.
     */
    public static int abc_action_bar_home_description = 2131886081;
    public static int abc_action_bar_up_description = 2131886082;
    public static int abc_action_menu_overflow_description = 2131886083;
    public static int abc_action_mode_done = 2131886084;
    public static int abc_activity_chooser_view_see_all = 2131886085;
    public static int abc_activitychooserview_choose_application = 2131886086;
    public static int abc_capital_off = 2131886087;
    public static int abc_capital_on = 2131886088;
    public static int abc_menu_alt_shortcut_label = 2131886089;
    public static int abc_menu_ctrl_shortcut_label = 2131886090;
    public static int abc_menu_delete_shortcut_label = 2131886091;
    public static int abc_menu_enter_shortcut_label = 2131886092;
    public static int abc_menu_function_shortcut_label = 2131886093;
    public static int abc_menu_meta_shortcut_label = 2131886094;
    public static int abc_menu_shift_shortcut_label = 2131886095;
    public static int abc_menu_space_shortcut_label = 2131886096;
    public static int abc_menu_sym_shortcut_label = 2131886097;
    public static int abc_prepend_shortcut_label = 2131886098;
    public static int abc_search_hint = 2131886099;
    public static int abc_searchview_description_clear = 2131886100;
    public static int abc_searchview_description_query = 2131886101;
    public static int abc_searchview_description_search = 2131886102;
    public static int abc_searchview_description_submit = 2131886103;
    public static int abc_searchview_description_voice = 2131886104;
    public static int abc_shareactionprovider_share_with = 2131886105;
    public static int abc_shareactionprovider_share_with_application = 2131886106;
    public static int abc_toolbar_collapse_description = 2131886107;
    /**
     * The value jumps from 2131886107 to 2131886113 here, and bottom_sheet_behavior then starts a
     * new consecutive run at 2131886179 that the bottomsheet_ names continue.
     */
    public static int appbar_scrolling_view_behavior = 2131886113;
    public static int bottom_sheet_behavior = 2131886179;
    public static int bottomsheet_action_collapse = 2131886180;
    public static int bottomsheet_action_expand = 2131886181;
    public static int bottomsheet_action_expand_halfway = 2131886182;
    public static int bottomsheet_drag_handle_content_description = 2131886183;
    /**
     * The three character_counter_ ids are consecutive, 2131886195 to 2131886197, and
     * clear_text_end_icon_content_description follows at 2131886210.
     */
    public static int character_counter_content_description = 2131886195;
    public static int character_counter_overflowed_content_description = 2131886196;
    public static int character_counter_pattern = 2131886197;
    public static int clear_text_end_icon_content_description = 2131886210;
    /**
     * error_a11y_label and error_icon_content_description differ by one, like neighbouring names
     * throughout the table until the value jumps.
     */
    public static int error_a11y_label = 2131886364;
    public static int error_icon_content_description = 2131886365;
    public static int exposed_dropdown_menu_content_description = 2131886421;
    public static int fab_transformation_scrim_behavior = 2131886422;
    public static int fab_transformation_sheet_behavior = 2131886423;
    public static int hide_bottom_view_on_scroll_behavior = 2131886451;
    public static int icon_content_description = 2131886470;
    public static int item_view_role_description = 2131886473;
    /**
     * The m3_ ids are consecutive from 2131886500 onward, with m3_exceed_max_badge_text_suffix two
     * below that run at 2131886498.
     */
    public static int m3_exceed_max_badge_text_suffix = 2131886498;
    public static int m3_ref_typeface_brand_medium = 2131886500;
    public static int m3_ref_typeface_brand_regular = 2131886501;
    public static int m3_ref_typeface_plain_medium = 2131886502;
    public static int m3_ref_typeface_plain_regular = 2131886503;
    public static int m3_sys_motion_easing_emphasized = 2131886504;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131886505;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131886506;
    public static int m3_sys_motion_easing_emphasized_path_data = 2131886507;
    public static int m3_sys_motion_easing_legacy = 2131886508;
    public static int m3_sys_motion_easing_legacy_accelerate = 2131886509;
    public static int m3_sys_motion_easing_legacy_decelerate = 2131886510;
    public static int m3_sys_motion_easing_linear = 2131886511;
    public static int m3_sys_motion_easing_standard = 2131886512;
    public static int m3_sys_motion_easing_standard_accelerate = 2131886513;
    public static int m3_sys_motion_easing_standard_decelerate = 2131886514;
    /**
     * The material_ names form one unbroken run from 2131886521 to 2131886542, covering clock,
     * hour, minute, motion easing, slider and time picker entries in name order.
     */
    public static int material_clock_display_divider = 2131886521;
    public static int material_clock_toggle_content_description = 2131886522;
    public static int material_hour_24h_suffix = 2131886523;
    public static int material_hour_selection = 2131886524;
    public static int material_hour_suffix = 2131886525;
    public static int material_minute_selection = 2131886526;
    public static int material_minute_suffix = 2131886527;
    public static int material_motion_easing_accelerated = 2131886528;
    public static int material_motion_easing_decelerated = 2131886529;
    public static int material_motion_easing_emphasized = 2131886530;
    public static int material_motion_easing_linear = 2131886531;
    public static int material_motion_easing_standard = 2131886532;
    public static int material_slider_range_end = 2131886533;
    public static int material_slider_range_start = 2131886534;
    public static int material_slider_value = 2131886535;
    public static int material_timepicker_am = 2131886536;
    public static int material_timepicker_clock_mode_description = 2131886537;
    public static int material_timepicker_hour = 2131886538;
    public static int material_timepicker_minute = 2131886539;
    public static int material_timepicker_pm = 2131886540;
    public static int material_timepicker_select_time = 2131886541;
    public static int material_timepicker_text_input_mode_description = 2131886542;
    /**
     * mtrl_badge_numberless_content_description sits at 2131886593, and the checkbox run begins
     * three above it at 2131886596.
     */
    public static int mtrl_badge_numberless_content_description = 2131886593;
    public static int mtrl_checkbox_button_icon_path_checked = 2131886596;
    public static int mtrl_checkbox_button_icon_path_group_name = 2131886597;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131886598;
    public static int mtrl_checkbox_button_icon_path_name = 2131886599;
    public static int mtrl_checkbox_button_path_checked = 2131886600;
    public static int mtrl_checkbox_button_path_group_name = 2131886601;
    public static int mtrl_checkbox_button_path_name = 2131886602;
    public static int mtrl_checkbox_button_path_unchecked = 2131886603;
    public static int mtrl_checkbox_state_description_checked = 2131886604;
    public static int mtrl_checkbox_state_description_indeterminate = 2131886605;
    public static int mtrl_checkbox_state_description_unchecked = 2131886606;
    public static int mtrl_chip_close_icon_content_description = 2131886607;
    public static int mtrl_exceed_max_badge_number_content_description = 2131886608;
    public static int mtrl_exceed_max_badge_number_suffix = 2131886609;
    /**
     * The picker ids continue the unbroken run from the checkbox and chip entries, reaching
     * 2131886646; every value is written out literally, so reordering or inserting a name shifts
     * no other value.
     */
    public static int mtrl_picker_a11y_next_month = 2131886610;
    public static int mtrl_picker_a11y_prev_month = 2131886611;
    public static int mtrl_picker_announce_current_range_selection = 2131886612;
    public static int mtrl_picker_announce_current_selection = 2131886613;
    public static int mtrl_picker_announce_current_selection_none = 2131886614;
    public static int mtrl_picker_cancel = 2131886615;
    public static int mtrl_picker_confirm = 2131886616;
    public static int mtrl_picker_date_header_selected = 2131886617;
    public static int mtrl_picker_date_header_title = 2131886618;
    public static int mtrl_picker_date_header_unselected = 2131886619;
    public static int mtrl_picker_day_of_week_column_header = 2131886620;
    public static int mtrl_picker_end_date_description = 2131886621;
    public static int mtrl_picker_invalid_format = 2131886622;
    public static int mtrl_picker_invalid_format_example = 2131886623;
    public static int mtrl_picker_invalid_format_use = 2131886624;
    public static int mtrl_picker_invalid_range = 2131886625;
    public static int mtrl_picker_navigate_to_current_year_description = 2131886626;
    public static int mtrl_picker_navigate_to_year_description = 2131886627;
    public static int mtrl_picker_out_of_range = 2131886628;
    public static int mtrl_picker_range_header_only_end_selected = 2131886629;
    public static int mtrl_picker_range_header_only_start_selected = 2131886630;
    public static int mtrl_picker_range_header_selected = 2131886631;
    public static int mtrl_picker_range_header_title = 2131886632;
    public static int mtrl_picker_range_header_unselected = 2131886633;
    public static int mtrl_picker_save = 2131886634;
    public static int mtrl_picker_start_date_description = 2131886635;
    public static int mtrl_picker_text_input_date_hint = 2131886636;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131886637;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131886638;
    public static int mtrl_picker_text_input_day_abbr = 2131886639;
    public static int mtrl_picker_text_input_month_abbr = 2131886640;
    public static int mtrl_picker_text_input_year_abbr = 2131886641;
    public static int mtrl_picker_today_description = 2131886642;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131886643;
    public static int mtrl_picker_toggle_to_day_selection = 2131886644;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131886645;
    public static int mtrl_picker_toggle_to_year_selection = 2131886646;
    /**
     * The switch thumb and track ids go from 2131886649 to 2131886656, and the two timepicker
     * buttons follow at 2131886657 and 2131886658.
     */
    public static int mtrl_switch_thumb_group_name = 2131886649;
    public static int mtrl_switch_thumb_path_checked = 2131886650;
    public static int mtrl_switch_thumb_path_morphing = 2131886651;
    public static int mtrl_switch_thumb_path_name = 2131886652;
    public static int mtrl_switch_thumb_path_pressed = 2131886653;
    public static int mtrl_switch_thumb_path_unchecked = 2131886654;
    public static int mtrl_switch_track_decoration_path = 2131886655;
    public static int mtrl_switch_track_path = 2131886656;
    public static int mtrl_timepicker_cancel = 2131886657;
    public static int mtrl_timepicker_confirm = 2131886658;
    /**
     * The password ids are consecutive from 2131886696 to 2131886700; the path_ names hold plain
     * int ids like every other field, not path data.
     */
    public static int password_toggle_content_description = 2131886696;
    public static int path_password_eye = 2131886697;
    public static int path_password_eye_mask_strike_through = 2131886698;
    public static int path_password_eye_mask_visible = 2131886699;
    public static int path_password_strike_through = 2131886700;
    /**
     * search_menu_title at 2131886941 is five below searchbar_scrolling_view_behavior, which
     * starts a run of three ending at 2131886948.
     */
    public static int search_menu_title = 2131886941;
    public static int searchbar_scrolling_view_behavior = 2131886946;
    public static int searchview_clear_text_content_description = 2131886947;
    public static int searchview_navigation_content_description = 2131886948;
    /**
     * The side_sheet pair sits at 2131886994 and 2131886995.
     */
    public static int side_sheet_accessibility_pane_title = 2131886994;
    public static int side_sheet_behavior = 2131886995;
    /**
     * The last run goes from the srl_ pair at 2131886998 and 2131886999 to
     * status_bar_notification_info_overflow at 2131887000, the largest value in the table.
     */
    public static int srl_component_falsify = 2131886998;
    public static int srl_content_empty = 2131886999;
    public static int status_bar_notification_info_overflow = 2131887000;
}
