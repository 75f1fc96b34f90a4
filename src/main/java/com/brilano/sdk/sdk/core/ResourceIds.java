/*
 * Holds fixed int identifiers for named resources, sorted by kind into seven nested classes:
 * color, dimen, drawable, id, layout, string and style. Callers read a field through its kind, as
 * in ResourceIds.string.brilano_basead_ad_text, and no method or call order is involved. Within
 * each nested class the names are sorted by character code and the values climb by exactly one
 * with no gap. The seven value blocks never overlap and rise in the same order as the class names,
 * from 2131101199 in color to 2131953079 in style, so a value from this table can only belong to
 * one kind.
 */
package com.brilano.sdk.sdk.core;

/**
 * Final and only reachable through its static nested classes. The fields are static but not final,
 * so none is a constant expression: none can serve as a switch case label or annotation value, and
 * a write to one is seen by every later reader in the same process.
 */
public final class ResourceIds {
    /**
     * Private and empty, so no instance of the outer holder can be made from outside; every field
     * is static and needs none.
     */
    private ResourceIds() {
    }

    /**
     * Seventeen color entries take 2131101199 through 2131101215. Sorting is by character, not by
     * numeric value: brilano_color_99000000 comes before brilano_color_999999 because the third
     * digit is '0' against '9'.
     */
    public static final class color {
        /**
         * Lowest color value; each later entry in this class is this plus its position, so
         * brilano_color_999999 as the fourth entry is 2131101199 + 3 = 2131101202.
         */
        public static int brilano_color_40000000 = 2131101199;
        public static int brilano_color_73000000 = 2131101200;
        public static int brilano_color_99000000 = 2131101201;
        public static int brilano_color_999999 = 2131101202;
        /**
         * The double underscore is part of the name and sorts this entry after
         * brilano_color_999999, because '_' has a higher character code than '9' but lower than
         * 'c'.
         */
        public static int brilano_color__confirm_dialog_continue = 2131101203;
        public static int brilano_color_cccccc = 2131101204;
        public static int brilano_color_confirm_dialog_line = 2131101205;
        public static int brilano_color_cta_text = 2131101206;
        public static int brilano_color_d9ffffff = 2131101207;
        public static int brilano_color_ff000000 = 2131101208;
        public static int brilano_color_red_packet_glod = 2131101209;
        public static int brilano_color_red_packet_glod2 = 2131101210;
        public static int brilano_color_reload_button = 2131101211;
        public static int brilano_color_spread = 2131101212;
        /**
         * Drops the brilano_color_ prefix and sorts after every brilano_color_ entry because its
         * ninth character 'd' is higher than 'c'.
         */
        public static int brilano_dailog_background_color = 2131101213;
        public static int brilano_splash_background_color = 2131101214;
        /**
         * Highest color value, 2131101215, which is sixteen above the first.
         */
        public static int brilano_splash_cta_color_single = 2131101215;

        /**
         * Blocks instances; the class only groups the color fields.
         */
        private color() {
        }
    }

    /**
     * Thirty-four dimen entries take 2131166734 through 2131166767, the next block up from color
     * with no overlap.
     */
    public static final class dimen {
        public static int brilano_myoffer_ad_choice_margin_bottom = 2131166734;
        public static int brilano_myoffer_ad_choice_margin_right = 2131166735;
        public static int brilano_myoffer_ad_choice_margin_right_media_view = 2131166736;
        public static int brilano_myoffer_banner_ad_logo_height = 2131166737;
        /**
         * Suffixed variants follow the bare name because a shorter name that is a prefix sorts
         * first. Among the suffixes 'l' < 's' < 'x', which gives height, height_l, height_s,
         * height_xs at 2131166737 to 2131166740.
         */
        public static int brilano_myoffer_banner_ad_logo_height_l = 2131166738;
        public static int brilano_myoffer_banner_ad_logo_height_s = 2131166739;
        public static int brilano_myoffer_banner_ad_logo_height_xs = 2131166740;
        public static int brilano_myoffer_banner_ad_logo_width = 2131166741;
        public static int brilano_myoffer_banner_ad_logo_width_l = 2131166742;
        public static int brilano_myoffer_banner_ad_logo_width_s = 2131166743;
        public static int brilano_myoffer_banner_ad_logo_width_xs = 2131166744;
        /**
         * Entries from here to the title sizes share the half_screen part. Within it, button_size,
         * desc_size_landscape, desc_size_portrait, feedback_button, icon_size and title_size
         * follow in character order.
         */
        public static int brilano_myoffer_half_screen_button_size = 2131166745;
        public static int brilano_myoffer_half_screen_desc_size_landscape = 2131166746;
        public static int brilano_myoffer_half_screen_desc_size_portrait = 2131166747;
        public static int brilano_myoffer_half_screen_feedback_button_padding_left_right = 2131166748;
        public static int brilano_myoffer_half_screen_feedback_button_padding_top_bottom = 2131166749;
        public static int brilano_myoffer_half_screen_icon_size = 2131166750;
        public static int brilano_myoffer_half_screen_title_size_landscape = 2131166751;
        public static int brilano_myoffer_half_screen_title_size_portrait = 2131166752;
        public static int brilano_myoffer_landscape_banner_cta_max_width = 2131166753;
        public static int brilano_myoffer_landscape_banner_cta_padding_horizontal = 2131166754;
        public static int brilano_myoffer_normal_ad_logo_height = 2131166755;
        public static int brilano_myoffer_normal_ad_logo_width = 2131166756;
        public static int brilano_myoffer_panel_text_size_large = 2131166757;
        public static int brilano_myoffer_panel_text_size_middle = 2131166758;
        public static int brilano_myoffer_panel_text_size_small = 2131166759;
        public static int brilano_myoffer_splash_cta_height = 2131166760;
        public static int brilano_myoffer_splash_cta_padding_horizontal = 2131166761;
        /**
         * The _v2 entry follows the plain padding_horizontal entry for the same prefix reason, so
         * it is exactly one above 2131166761.
         */
        public static int brilano_myoffer_splash_cta_padding_horizontal_v2 = 2131166762;
        public static int brilano_myoffer_splash_cta_text_size = 2131166763;
        public static int brilano_myoffer_spread_max_distance_large = 2131166764;
        public static int brilano_myoffer_spread_max_distance_normal = 2131166765;
        public static int brilano_myoffer_template_margin_bottom = 2131166766;
        /**
         * Highest dimen value, 2131166767; margin_white follows margin_bottom since 'w' > 'b'.
         */
        public static int brilano_myoffer_template_margin_white = 2131166767;

        /**
         * Blocks instances; the class only groups the dimen fields.
         */
        private dimen() {
        }
    }

    /**
     * Thirty-three drawable entries take 2131232189 through 2131232221, above the dimen block.
     */
    public static final class drawable {
        public static int brilano_browser_close_icon = 2131232189;
        public static int brilano_core_blue_corner_button_bg = 2131232190;
        public static int brilano_core_icon_close = 2131232191;
        public static int brilano_core_loading = 2131232192;
        public static int brilano_core_warn_icon = 2131232193;
        public static int brilano_interstitial_loading_default = 2131232194;
        /**
         * The myoffer entries start here and fill the middle of the block. brilano_browser,
         * brilano_core and brilano_interstitial sort ahead of them because 'b', 'c' and 'i' are
         * below 'm'.
         */
        public static int brilano_myoffer_ad_logo_default = 2131232195;
        public static int brilano_myoffer_arrow_down_v2 = 2131232196;
        public static int brilano_myoffer_base_close_icon = 2131232197;
        public static int brilano_myoffer_bg_banner = 2131232198;
        public static int brilano_myoffer_bg_banner_native = 2131232199;
        public static int brilano_myoffer_bg_btn_cta_banner_radius_24 = 2131232200;
        public static int brilano_myoffer_bg_circle_white = 2131232201;
        public static int brilano_myoffer_bg_feedback_button = 2131232202;
        public static int brilano_myoffer_bg_shake_thumb_hint = 2131232203;
        public static int brilano_myoffer_close_icon = 2131232204;
        public static int brilano_myoffer_feedback_icon = 2131232205;
        public static int brilano_myoffer_finger_white_v1 = 2131232206;
        public static int brilano_myoffer_half_screen_bg_feedback_normal = 2131232207;
        public static int brilano_myoffer_half_screen_bg_feedback_pressed = 2131232208;
        public static int brilano_myoffer_invalid_button_shape = 2131232209;
        public static int brilano_myoffer_left_white_arrow = 2131232210;
        public static int brilano_myoffer_native_bg_desc = 2131232211;
        public static int brilano_myoffer_panel_textview_banner = 2131232212;
        public static int brilano_myoffer_shake_icon = 2131232213;
        public static int brilano_myoffer_splash_ad_label_bg = 2131232214;
        public static int brilano_myoffer_splash_bg_info = 2131232215;
        public static int brilano_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131232216;
        public static int brilano_myoffer_splash_bg_skip = 2131232217;
        /**
         * The three video mute entries differ only after video_; mute_icon precedes mute_v2
         * because 'i' < 'v', and no_mute_v2 follows both since 'n' > 'm'.
         */
        public static int brilano_myoffer_video_mute_icon = 2131232218;
        public static int brilano_myoffer_video_mute_v2 = 2131232219;
        public static int brilano_myoffer_video_no_mute_v2 = 2131232220;
        /**
         * Last drawable, 2131232221, because player sorts after myoffer.
         */
        public static int brilano_player_view_placeholder_icon = 2131232221;

        /**
         * Blocks instances; the class only groups the drawable fields.
         */
        private drawable() {
        }
    }

    /**
     * Ninety-five view id entries, the largest group, take 2131363943 through 2131364037, so the
     * last value is the first plus 94.
     */
    public static final class id {
        public static int brilano_base_media_ad_close = 2131363943;
        public static int brilano_base_media_view_content = 2131363944;
        public static int brilano_gdpr_btn_area = 2131363945;
        public static int brilano_interstitial_iv_loading = 2131363946;
        public static int brilano_interstitial_tv_loading = 2131363947;
        public static int brilano_ll_title_desc = 2131363948;
        /**
         * Starts the myoffer ids; the four entries before it use other prefixes (base, gdpr,
         * interstitial, ll) that sort lower.
         */
        public static int brilano_myoffer_ad_lable = 2131363949;
        public static int brilano_myoffer_ad_local_logo = 2131363950;
        public static int brilano_myoffer_ad_logo = 2131363951;
        public static int brilano_myoffer_ad_logo_container = 2131363952;
        public static int brilano_myoffer_banner_ad_desc = 2131363953;
        public static int brilano_myoffer_banner_ad_from = 2131363954;
        public static int brilano_myoffer_banner_ad_install_btn = 2131363955;
        public static int brilano_myoffer_banner_ad_logo_container = 2131363956;
        public static int brilano_myoffer_banner_ad_title = 2131363957;
        public static int brilano_myoffer_banner_center_line = 2131363958;
        public static int brilano_myoffer_banner_center_line2 = 2131363959;
        public static int brilano_myoffer_banner_close = 2131363960;
        public static int brilano_myoffer_banner_desc = 2131363961;
        public static int brilano_myoffer_banner_icon = 2131363962;
        public static int brilano_myoffer_banner_icon_container = 2131363963;
        public static int brilano_myoffer_banner_root = 2131363964;
        public static int brilano_myoffer_banner_self_ad_logo = 2131363965;
        public static int brilano_myoffer_banner_self_ad_logo_label = 2131363966;
        public static int brilano_myoffer_banner_template_view = 2131363967;
        public static int brilano_myoffer_banner_view_id = 2131363968;
        public static int brilano_myoffer_btn_close_id = 2131363969;
        public static int brilano_myoffer_btn_close_shade_id = 2131363970;
        public static int brilano_myoffer_btn_mute_id = 2131363971;
        public static int brilano_myoffer_button_group = 2131363972;
        public static int brilano_myoffer_center_line1 = 2131363973;
        public static int brilano_myoffer_center_line2 = 2131363974;
        public static int brilano_myoffer_count_down_view_id = 2131363975;
        public static int brilano_myoffer_feedback_ll_id = 2131363976;
        public static int brilano_myoffer_fl_invalid_btn = 2131363977;
        public static int brilano_myoffer_four_element_container = 2131363978;
        public static int brilano_myoffer_four_element_container_subinfo = 2131363979;
        public static int brilano_myoffer_function_manage = 2131363980;
        public static int brilano_myoffer_guide2click_container = 2131363981;
        public static int brilano_myoffer_guide2click_mask = 2131363982;
        public static int brilano_myoffer_guide_to_click_finger = 2131363983;
        /**
         * Has the same name as layout.brilano_myoffer_include_4_element but the value 2131363984
         * instead of 2131559155; only the nested class written before the name tells the two
         * apart.
         */
        public static int brilano_myoffer_include_4_element = 2131363984;
        public static int brilano_myoffer_invalid_btn = 2131363985;
        public static int brilano_myoffer_iv_banner_icon = 2131363986;
        public static int brilano_myoffer_ll_ad_mute = 2131363987;
        public static int brilano_myoffer_ll_title_desc_container = 2131363988;
        public static int brilano_myoffer_ll_top_content = 2131363989;
        public static int brilano_myoffer_main_resouce_container = 2131363990;
        public static int brilano_myoffer_media_ad_bg_blur = 2131363991;
        public static int brilano_myoffer_media_ad_container = 2131363992;
        public static int brilano_myoffer_media_ad_cta = 2131363993;
        public static int brilano_myoffer_media_ad_cta_container = 2131363994;
        public static int brilano_myoffer_media_ad_icon = 2131363995;
        public static int brilano_myoffer_media_ad_main_image = 2131363996;
        public static int brilano_myoffer_media_ad_main_image_container = 2131363997;
        public static int brilano_myoffer_panel_cta_layout = 2131363998;
        public static int brilano_myoffer_panel_view_blank = 2131363999;
        public static int brilano_myoffer_permission_manage = 2131364000;
        public static int brilano_myoffer_player_view_cover_icon_id = 2131364001;
        public static int brilano_myoffer_player_view_cover_img_id = 2131364002;
        public static int brilano_myoffer_player_view_id = 2131364003;
        public static int brilano_myoffer_player_view_progress_bar_id = 2131364004;
        public static int brilano_myoffer_privacy_agreement = 2131364005;
        public static int brilano_myoffer_publisher_name = 2131364006;
        public static int brilano_myoffer_rl = 2131364007;
        public static int brilano_myoffer_rl_root = 2131364008;
        public static int brilano_myoffer_rl_title = 2131364009;
        /**
         * The splash ids run in character order, with ad_ entries first and bg, desc, icon and
         * skip after, so skip_area is one above skip and skip_shade_area one above that.
         */
        public static int brilano_myoffer_splash_ad_bottom_container = 2131364010;
        public static int brilano_myoffer_splash_ad_content_image_area = 2131364011;
        public static int brilano_myoffer_splash_ad_cta_layout = 2131364012;
        public static int brilano_myoffer_splash_ad_lable = 2131364013;
        public static int brilano_myoffer_splash_ad_lable_area = 2131364014;
        public static int brilano_myoffer_splash_ad_title = 2131364015;
        public static int brilano_myoffer_splash_bg = 2131364016;
        public static int brilano_myoffer_splash_desc = 2131364017;
        public static int brilano_myoffer_splash_icon = 2131364018;
        public static int brilano_myoffer_splash_skip = 2131364019;
        public static int brilano_myoffer_splash_skip_area = 2131364020;
        public static int brilano_myoffer_splash_skip_shade_area = 2131364021;
        public static int brilano_myoffer_template_bg_desc = 2131364022;
        public static int brilano_myoffer_title_desc = 2131364023;
        public static int brilano_myoffer_tv_banner_desc = 2131364024;
        public static int brilano_myoffer_tv_banner_title = 2131364025;
        public static int brilano_myoffer_tv_reward_tip = 2131364026;
        public static int brilano_myoffer_version_name = 2131364027;
        public static int brilano_myoffer_wave_anim_image = 2131364028;
        public static int brilano_myoffer_wave_anim_image2 = 2131364029;
        /**
         * The brilano_policy entries sit after all myoffer ids since 'p' > 'm', taking 2131364030
         * to 2131364033 in the order agree, content, loading, reject.
         */
        public static int brilano_policy_agree_view = 2131364030;
        public static int brilano_policy_content_view = 2131364031;
        public static int brilano_policy_loading_view = 2131364032;
        public static int brilano_policy_reject_view = 2131364033;
        public static int brilano_policy_webview_area = 2131364034;
        public static int brilano_tips = 2131364035;
        public static int brilano_tips_area = 2131364036;
        /**
         * Last id value, 2131364037. The same name also appears in layout with 2131559188 and in
         * string with 2131886980, so reading it without the id qualifier gives a different number.
         */
        public static int brilano_web_load_fail_refresh = 2131364037;

        /**
         * Blocks instances; the class only groups the id fields.
         */
        private id() {
        }
    }

    /**
     * Forty-six layout entries take 2131559143 through 2131559188.
     */
    public static final class layout {
        public static int brilano_base_myoffer_media_ad_view = 2131559143;
        public static int brilano_interstitial_loading_layout = 2131559144;
        public static int brilano_myoffer_banner_ad_layout_template = 2131559145;
        /**
         * The banner native sizes sort by character, not by area: 300x250, 320x50, 320x90, 728x90,
         * then no_main_res_320x90, since 'n' is above '7'. That puts them at 2131559146 through
         * 2131559150.
         */
        public static int brilano_myoffer_banner_native_ad_layout_300x250 = 2131559146;
        public static int brilano_myoffer_banner_native_ad_layout_320x50 = 2131559147;
        public static int brilano_myoffer_banner_native_ad_layout_320x90 = 2131559148;
        public static int brilano_myoffer_banner_native_ad_layout_728x90 = 2131559149;
        public static int brilano_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131559150;
        public static int brilano_myoffer_feedback_button = 2131559151;
        public static int brilano_myoffer_half_screen_empty_info = 2131559152;
        public static int brilano_myoffer_half_screen_horizontal = 2131559153;
        public static int brilano_myoffer_half_screen_vertical = 2131559154;
        /**
         * Same name as id.brilano_myoffer_include_4_element but a separate value, 2131559155. The
         * banner and with_feedback variants follow it at +1 and +2 because the bare name is their
         * prefix.
         */
        public static int brilano_myoffer_include_4_element = 2131559155;
        public static int brilano_myoffer_include_4_element_banner = 2131559156;
        public static int brilano_myoffer_include_4_element_with_feedback = 2131559157;
        public static int brilano_myoffer_include_guide2click_container = 2131559158;
        public static int brilano_myoffer_include_guide2click_mask = 2131559159;
        public static int brilano_myoffer_include_invalid_button = 2131559160;
        public static int brilano_myoffer_include_splash_ad_layout_ad_label = 2131559161;
        public static int brilano_myoffer_include_splash_ad_layout_skip_area = 2131559162;
        public static int brilano_myoffer_media_ad_view = 2131559163;
        public static int brilano_myoffer_panel_view_bottom_banner = 2131559164;
        public static int brilano_myoffer_panel_view_bottom_banner_without_icon = 2131559165;
        public static int brilano_myoffer_panel_view_empty_info = 2131559166;
        /**
         * The endcard layouts run horizontal_portrait, landscape, landscape_without_icon,
         * portrait_without_icon, vertical_portrait, at 2131559167 to 2131559171, following
         * character order after endcard_.
         */
        public static int brilano_myoffer_panel_view_endcard_horizontal_portrait = 2131559167;
        public static int brilano_myoffer_panel_view_endcard_landscape = 2131559168;
        public static int brilano_myoffer_panel_view_endcard_landscape_without_icon = 2131559169;
        public static int brilano_myoffer_panel_view_endcard_portrait_without_icon = 2131559170;
        public static int brilano_myoffer_panel_view_endcard_vertical_portrait = 2131559171;
        public static int brilano_myoffer_panel_view_full_screen_empty_info = 2131559172;
        public static int brilano_myoffer_panel_view_horizontal = 2131559173;
        public static int brilano_myoffer_panel_view_horizontal_without_icon = 2131559174;
        public static int brilano_myoffer_panel_view_letter = 2131559175;
        public static int brilano_myoffer_panel_view_vertical = 2131559176;
        public static int brilano_myoffer_panel_view_vertical_without_icon = 2131559177;
        public static int brilano_myoffer_simple_guide_to_click_cta = 2131559178;
        public static int brilano_myoffer_splash_ad_layout_asseblem_vertical_land = 2131559179;
        public static int brilano_myoffer_splash_ad_layout_asseblem_vertical_port = 2131559180;
        public static int brilano_myoffer_template_left_image = 2131559181;
        public static int brilano_myoffer_template_left_text = 2131559182;
        public static int brilano_myoffer_template_text_float = 2131559183;
        public static int brilano_myoffer_template_top_image = 2131559184;
        public static int brilano_myoffer_template_top_text = 2131559185;
        public static int brilano_myoffer_thirdparty_full_screen = 2131559186;
        /**
         * Sorts after every myoffer layout because 'p' > 'm'. The brilano_web layout then follows
         * as the last entry.
         */
        public static int brilano_privace_policy_layout = 2131559187;
        /**
         * Shares its name with id.brilano_web_load_fail_refresh and
         * string.brilano_web_load_fail_refresh but holds a different value. Qualify it as
         * layout.brilano_web_load_fail_refresh wherever the kind could be mistaken.
         */
        public static int brilano_web_load_fail_refresh = 2131559188;

        /**
         * Blocks instances; the class only groups the layout fields.
         */
        private layout() {
        }
    }

    /**
     * Thirty-two string entries take 2131886949 through 2131886980, above the layout block.
     */
    public static final class string {
        public static int brilano_adx_sdk_check_tips_confirm = 2131886949;
        public static int brilano_adx_sdk_check_tips_miss_adapter = 2131886950;
        public static int brilano_adx_sdk_check_tips_miss_sdk = 2131886951;
        public static int brilano_adx_sdk_check_tips_title = 2131886952;
        public static int brilano_basead_ad_text = 2131886953;
        public static int brilano_click_to_get_reward = 2131886954;
        public static int brilano_interstitial_text_loading_default = 2131886955;
        public static int brilano_interstitial_text_next_play = 2131886956;
        /**
         * The location strings are ordered allow, ask_title, deny by their first differing letter,
         * giving 2131886957 to 2131886959.
         */
        public static int brilano_location_allow = 2131886957;
        public static int brilano_location_ask_title = 2131886958;
        public static int brilano_location_deny = 2131886959;
        public static int brilano_myoffer_cta_install_now = 2131886960;
        public static int brilano_myoffer_cta_learn_more = 2131886961;
        public static int brilano_myoffer_panel_funtion = 2131886962;
        public static int brilano_myoffer_panel_permission = 2131886963;
        public static int brilano_myoffer_panel_privacy = 2131886964;
        public static int brilano_myoffer_panel_version = 2131886965;
        public static int brilano_myoffer_shake_full_title = 2131886966;
        public static int brilano_myoffer_shake_full_title_download_type = 2131886967;
        public static int brilano_myoffer_splash_skip_text = 2131886968;
        public static int brilano_reward_in_close = 2131886969;
        public static int brilano_reward_none_for_click = 2131886970;
        public static int brilano_splash_ad_container_error = 2131886971;
        public static int brilano_splash_mix_inter_will_close = 2131886972;
        /**
         * Within web_download_file, cancel precedes confirm, and confirm precedes confirm_title
         * because the shorter prefix comes first.
         */
        public static int brilano_web_download_file_cancel = 2131886973;
        public static int brilano_web_download_file_confirm = 2131886974;
        public static int brilano_web_download_file_confirm_title = 2131886975;
        public static int brilano_web_land_page_dialog_stay = 2131886976;
        public static int brilano_web_land_page_dialog_title = 2131886977;
        public static int brilano_web_land_page_dialog_yes = 2131886978;
        /**
         * Sits one below the string entry of the shared refresh name because hint sorts before
         * refresh.
         */
        public static int brilano_web_load_fail_hint = 2131886979;
        /**
         * Same name as the layout and view id entries; see id.brilano_web_load_fail_refresh.
         */
        public static int brilano_web_load_fail_refresh = 2131886980;

        /**
         * Blocks instances; the class only groups the string fields.
         */
        private string() {
        }
    }

    /**
     * Seven style entries take 2131953073 through 2131953079, the highest block in the table.
     */
    public static final class style {
        public static int brilano_myoffer_banner_privacy_text_style = 2131953073;
        public static int brilano_myoffer_half_screen = 2131953074;
        /**
         * Follows brilano_myoffer_half_screen as a suffixed form of it, so it takes the next
         * value, 2131953075.
         */
        public static int brilano_myoffer_half_screen_fit_by_o = 2131953075;
        public static int brilano_myoffer_single_line = 2131953076;
        /**
         * Same pattern as the half screen pair: the nofontpadding variant follows single_line at
         * one higher.
         */
        public static int brilano_myoffer_single_line_nofontpadding = 2131953077;
        public static int brilano_style_full_screen_translucent_dialog = 2131953078;
        /**
         * Highest value in the table, 2131953079; brilano_system sorts after brilano_style since
         * 'y' > 't'.
         */
        public static int brilano_system_dialog = 2131953079;

        /**
         * Blocks instances; the class only groups the style fields.
         */
        private style() {
        }
    }
}
