/*
 * Holds static int identifiers for the SDK's Android resources, grouped by kind in nested classes
 * laid out like a generated R class. An Android resource lookup given one of these numbers
 * resolves only if it matches the identifier assigned when the package's resources were built.
 * Within drawable, id, layout and string, the values rise by one in the listed order. Each class
 * here has a private constructor, so the fields are only reached statically.
 */
package io.carty.bidad.sdk;

public final class ResourceIds {

    /**
     * No instances are made; everything is read through the nested classes.
     */
    private ResourceIds() {
    }

    /**
     * Attribute ids. Both values reappear, in this order, in styleable.ResizableView.
     */
    public static final class attr {
        /**
         * Must stay equal to element 0 of styleable.ResizableView.
         */
        public static int resize_base = 2130969873;
        /**
         * Must stay equal to element 1 of styleable.ResizableView.
         */
        public static int resize_ratio = 2130969875;

        private attr() {
        }
    }

    /**
     * Twenty-nine drawable ids, rising by one from the first entry to the last.
     */
    public static final class drawable {
        /**
         * Like every field here, this is static but not final, so the compiler does not inline the
         * number into code that reads it; each read fetches the field at run time.
         */
        public static int ct_sdk_bg_ad_tag = 2131231397;
        public static int ct_sdk_bg_app_detail = 2131231398;
        public static int ct_sdk_bg_bottom_click_btn = 2131231399;
        public static int ct_sdk_bg_bottom_skip = 2131231400;
        public static int ct_sdk_bg_close = 2131231401;
        public static int ct_sdk_bg_close_btn = 2131231402;
        public static int ct_sdk_bg_conduct = 2131231403;
        public static int ct_sdk_bg_countdown = 2131231404;
        public static int ct_sdk_bg_fullscreen_countdown = 2131231405;
        public static int ct_sdk_bg_get_btn = 2131231406;
        public static int ct_sdk_bg_get_btn1 = 2131231407;
        public static int ct_sdk_bg_popup = 2131231408;
        public static int ct_sdk_ic_ad = 2131231409;
        public static int ct_sdk_ic_close = 2131231410;
        public static int ct_sdk_ic_close_normal = 2131231411;
        public static int ct_sdk_ic_close_pressed = 2131231412;
        public static int ct_sdk_ic_cover_close = 2131231413;
        public static int ct_sdk_ic_detail_close = 2131231414;
        public static int ct_sdk_ic_divide = 2131231415;
        public static int ct_sdk_ic_img_cover = 2131231416;
        public static int ct_sdk_ic_more = 2131231417;
        public static int ct_sdk_ic_more1 = 2131231418;
        public static int ct_sdk_ic_pop_advertiser = 2131231419;
        public static int ct_sdk_ic_pop_close = 2131231420;
        public static int ct_sdk_ic_pop_copy = 2131231421;
        public static int ct_sdk_ic_privacy = 2131231422;
        public static int ct_sdk_ic_skip = 2131231423;
        public static int ct_sdk_ic_video_mute = 2131231424;
        public static int ct_sdk_ic_video_no_mute = 2131231425;

        private drawable() {
        }
    }

    /**
     * Seventy-four view ids, rising by one in the listed order.
     */
    public static final class id {
        public static int ct_sdk_ad_tag_more_iv = 2131362275;
        public static int ct_sdk_ad_tag_more_ll = 2131362276;
        public static int ct_sdk_app_detail_close_btn = 2131362277;
        public static int ct_sdk_app_detail_cover_btn = 2131362278;
        public static int ct_sdk_app_detail_cta_btn = 2131362279;
        public static int ct_sdk_app_detail_img_iv = 2131362280;
        public static int ct_sdk_app_detail_ll = 2131362281;
        public static int ct_sdk_app_detail_name_tv = 2131362282;
        public static int ct_sdk_app_detail_scroll_detail_view = 2131362283;
        public static int ct_sdk_conduct_cta_btn = 2131362284;
        public static int ct_sdk_conduct_img_iv = 2131362285;
        public static int ct_sdk_countdown_ad_container = 2131362286;
        public static int ct_sdk_countdown_ad_tag_view = 2131362287;
        public static int ct_sdk_countdown_close_fl = 2131362288;
        public static int ct_sdk_countdown_close_view = 2131362289;
        public static int ct_sdk_countdown_privacy_iv = 2131362290;
        public static int ct_sdk_countdown_skip_click_view = 2131362291;
        public static int ct_sdk_countdown_skip_fl = 2131362292;
        public static int ct_sdk_countdown_skip_tv = 2131362293;
        public static int ct_sdk_countdown_tv = 2131362294;
        public static int ct_sdk_end_card_ad_tv = 2131362295;
        public static int ct_sdk_end_card_close_iv = 2131362296;
        public static int ct_sdk_end_card_fl = 2131362297;
        public static int ct_sdk_end_card_get_btn = 2131362298;
        public static int ct_sdk_end_card_mid_close_btn = 2131362299;
        public static int ct_sdk_end_card_name_tv = 2131362300;
        public static int ct_sdk_end_card_round_iv = 2131362301;
        public static int ct_sdk_fs_ad_tag_view = 2131362302;
        public static int ct_sdk_fs_app_detail_view = 2131362303;
        public static int ct_sdk_fs_blur_iv = 2131362304;
        public static int ct_sdk_fs_bottom_progress_view = 2131362305;
        public static int ct_sdk_fs_close_fl = 2131362306;
        public static int ct_sdk_fs_close_iv = 2131362307;
        public static int ct_sdk_fs_conduct_view = 2131362308;
        public static int ct_sdk_fs_countdown_ll = 2131362309;
        public static int ct_sdk_fs_countdown_tv = 2131362310;
        public static int ct_sdk_fs_end_card_iv = 2131362311;
        public static int ct_sdk_fs_media_view = 2131362312;
        public static int ct_sdk_fs_mute_iv = 2131362313;
        public static int ct_sdk_fs_privacy_iv = 2131362314;
        public static int ct_sdk_fs_root_rl = 2131362315;
        public static int ct_sdk_fs_second_end_card = 2131362316;
        public static int ct_sdk_fs_skip_tv = 2131362317;
        public static int ct_sdk_fs_skip_view = 2131362318;
        public static int ct_sdk_fs_top_progress_view = 2131362319;
        public static int ct_sdk_fs_webview = 2131362320;
        public static int ct_sdk_inter_splash_blur_iv = 2131362321;
        public static int ct_sdk_inter_splash_main_img_iv = 2131362322;
        public static int ct_sdk_inter_splash_media_view = 2131362323;
        public static int ct_sdk_inter_splash_mute_iv = 2131362324;
        public static int ct_sdk_inter_splash_webview = 2131362325;
        public static int ct_sdk_native_ad_choice = 2131362326;
        public static int ct_sdk_native_cta_btn = 2131362327;
        public static int ct_sdk_native_icon_iv = 2131362328;
        public static int ct_sdk_native_img_iv = 2131362329;
        public static int ct_sdk_native_main_img_iv = 2131362330;
        public static int ct_sdk_native_media_view = 2131362331;
        public static int ct_sdk_native_media_view_container = 2131362332;
        public static int ct_sdk_native_root_ll = 2131362333;
        public static int ct_sdk_native_sub_title_tv = 2131362334;
        public static int ct_sdk_native_text_tv = 2131362335;
        public static int ct_sdk_native_title_tv = 2131362336;
        public static int ct_sdk_pop_advertiser_ll = 2131362337;
        public static int ct_sdk_pop_close_iv = 2131362338;
        public static int ct_sdk_pop_content_tv = 2131362339;
        public static int ct_sdk_pop_copy_ll = 2131362340;
        public static int ct_sdk_progress_pb = 2131362341;
        public static int ct_sdk_skip_close_video_btn = 2131362342;
        public static int ct_sdk_skip_desc_tv = 2131362343;
        public static int ct_sdk_skip_keep_play_btn = 2131362344;
        public static int ct_sdk_skip_title_tv = 2131362345;
        public static int ct_sdk_splash_container = 2131362346;
        public static int ct_sdk_web_pb = 2131362347;
        public static int ct_sdk_web_webview = 2131362348;

        private id() {
        }
    }

    /**
     * Nineteen layout ids, rising by one in the listed order.
     */
    public static final class layout {
        public static int ct_sdk_activity_fullscreen = 2131558695;
        public static int ct_sdk_activity_splash = 2131558696;
        public static int ct_sdk_activity_webview = 2131558697;
        public static int ct_sdk_dialog_skip = 2131558698;
        public static int ct_sdk_layout_ad_tag = 2131558699;
        public static int ct_sdk_layout_app_detail = 2131558700;
        public static int ct_sdk_layout_app_detail_hor = 2131558701;
        public static int ct_sdk_layout_conduct = 2131558702;
        public static int ct_sdk_layout_countdown = 2131558703;
        public static int ct_sdk_layout_interstitial_splash = 2131558704;
        public static int ct_sdk_layout_native_banner_100_ad = 2131558705;
        public static int ct_sdk_layout_native_banner_250_ad = 2131558706;
        public static int ct_sdk_layout_native_banner_50_ad = 2131558707;
        public static int ct_sdk_layout_native_express = 2131558708;
        public static int ct_sdk_layout_native_splash_ad = 2131558709;
        public static int ct_sdk_layout_native_splash_landscape_ad = 2131558710;
        public static int ct_sdk_layout_popup_more = 2131558711;
        public static int ct_sdk_layout_progress = 2131558712;
        public static int ct_sdk_layout_second_endcard = 2131558713;

        private layout() {
        }
    }

    /**
     * A single raw resource id.
     */
    public static final class raw {
        public static int io_carty_keep = 2131820548;

        private raw() {
        }
    }

    /**
     * Ten string ids, rising by one in the listed order.
     */
    public static final class string {
        public static int ct_sdk_str_ad = 2131886330;
        public static int ct_sdk_str_close_video = 2131886331;
        public static int ct_sdk_str_close_video1 = 2131886332;
        public static int ct_sdk_str_conduct_cta = 2131886333;
        public static int ct_sdk_str_install = 2131886334;
        public static int ct_sdk_str_keep_play = 2131886335;
        public static int ct_sdk_str_lost_reward = 2131886336;
        public static int ct_sdk_str_pop_advertiser = 2131886337;
        public static int ct_sdk_str_pop_copy = 2131886338;
        public static int ct_sdk_str_skip = 2131886339;

        private string() {
        }
    }

    /**
     * A single style id.
     */
    public static final class style {
        public static int dialog_common = 2131953036;

        private style() {
        }
    }

    /**
     * ResizableView holds attr.resize_base and attr.resize_ratio in that order. A TypedArray
     * obtained with this array keeps the same order, so the index constants below pick out each
     * value.
     */
    public static final class styleable {
        /**
         * The element order fixes the indices below; reordering this array without updating them
         * would read the wrong attribute.
         */
        public static int[] ResizableView = new int[]{2130969873, 2130969875};
        /**
         * With a TypedArray from obtainStyledAttributes(attrs, ResizableView), index 0 holds the
         * value set for resize_base.
         */
        public static int ResizableView_resize_base = 0;
        /**
         * Index 1 holds the value set for resize_ratio, matching the second element of
         * ResizableView.
         */
        public static int ResizableView_resize_ratio = 1;

        private styleable() {
        }
    }

}
