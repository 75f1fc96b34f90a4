/*
 * A table of public static int identifiers, one per named text entry, grouped by name prefix such
 * as classify, feedback, history, pay, player, profile, search and settings. The values rise
 * strictly in declaration order, so no two names share a value and each value maps back to exactly
 * one field. None of the fields is final. Each one is therefore read at run time rather than
 * copied into callers as a constant, and an assignment anywhere is seen by every later reader.
 */
package app.res;

/**
 * Being abstract, the class can't be instantiated, so its members are reached only statically.
 */
public abstract class StringResources {
    public static int add_to_my_list = 2131886110;

    public static int app_name = 2131886112;

    /**
     * cancel_like, common_cancel and history_cancel hold three different values, so changing one
     * leaves the others as they are.
     */
    public static int cancel_like = 2131886194;

    public static int classify_continue_watch = 2131886200;

    public static int classify_empty = 2131886201;

    public static int classify_loading_more = 2131886202;

    public static int classify_more = 2131886203;

    public static int classify_no_more = 2131886204;

    public static int classify_play = 2131886205;

    public static int classify_refresh = 2131886206;

    public static int classify_search_hint = 2131886207;

    public static int classify_title = 2131886208;

    public static int classify_watch_now = 2131886209;

    public static int close = 2131886211;

    /**
     * common_cancel, common_chevron and common_confirm take consecutive values. The next common_
     * field, common_no_more_data, sits further on.
     */
    public static int common_cancel = 2131886305;

    public static int common_chevron = 2131886306;

    public static int common_confirm = 2131886307;

    public static int common_no_more_data = 2131886323;

    public static int copy_success = 2131886328;

    public static int episode_not_exist_title = 2131886361;

    public static int episode_selection_episodes = 2131886362;

    public static int episode_selection_intro = 2131886363;

    /**
     * The feedback_ fields take an unbroken run of values from 2131886430 to 2131886445.
     */
    public static int feedback_contact_placeholder = 2131886430;

    public static int feedback_contact_us = 2131886431;

    public static int feedback_count_format = 2131886432;

    public static int feedback_email_hint = 2131886433;

    public static int feedback_hint = 2131886434;

    public static int feedback_image_count_format = 2131886435;

    public static int feedback_invalid_email = 2131886436;

    public static int feedback_issue_summary = 2131886437;

    public static int feedback_photo_permission_denied = 2131886438;

    public static int feedback_placeholder = 2131886439;

    public static int feedback_send_failed = 2131886440;

    public static int feedback_send_success = 2131886441;

    public static int feedback_submit = 2131886442;

    public static int feedback_type_hint = 2131886443;

    public static int feedback_upload_failed = 2131886444;

    public static int feedback_upload_image = 2131886445;

    public static int follow_fai = 2131886446;

    public static int foryou_episodes = 2131886447;

    public static int foryou_feed_load_failed = 2131886448;

    public static int foryou_follow = 2131886449;

    public static int foryou_watch_now = 2131886450;

    /**
     * The history_ fields run consecutively from 2131886452 to 2131886458. history_title is the
     * last of them.
     */
    public static int history_cancel = 2131886452;

    public static int history_delete = 2131886453;

    public static int history_delete_body = 2131886454;

    public static int history_delete_title = 2131886455;

    public static int history_empty = 2131886456;

    public static int history_select_all = 2131886457;

    public static int history_title = 2131886458;

    /**
     * The eighteen language_option_ fields take the consecutive values 2131886474 to 2131886491,
     * with no gaps between them.
     */
    public static int language_option_ar_ae = 2131886474;

    public static int language_option_de_de = 2131886475;

    public static int language_option_en_ae = 2131886476;

    public static int language_option_en_us = 2131886477;

    public static int language_option_es_es = 2131886478;

    public static int language_option_fr_fr = 2131886479;

    public static int language_option_id_id = 2131886480;

    public static int language_option_it_it = 2131886481;

    public static int language_option_ja_jp = 2131886482;

    public static int language_option_ko_kr = 2131886483;

    public static int language_option_ms_my = 2131886484;

    public static int language_option_pt_br = 2131886485;

    public static int language_option_ru_ru = 2131886486;

    public static int language_option_th_th = 2131886487;

    public static int language_option_tr_tr = 2131886488;

    public static int language_option_vi_vn = 2131886489;

    public static int language_option_zh_cn = 2131886490;

    public static int language_option_zh_tw = 2131886491;

    public static int language_switch_success = 2131886492;

    public static int language_title = 2131886493;

    public static int less = 2131886494;

    public static int like = 2131886495;

    public static int like_fai = 2131886496;

    public static int loading = 2131886497;

    public static int more = 2131886592;

    /**
     * The mylist_ fields are separate from player_my_list and profile_my_list, which hold their
     * own values further down.
     */
    public static int mylist_delete_body = 2131886659;

    public static int mylist_delete_title = 2131886660;

    public static int mylist_empty = 2131886661;

    public static int mylist_title = 2131886662;

    public static int network_check_settings = 2131886669;

    public static int network_connection_error = 2131886670;

    public static int network_try_again = 2131886671;

    public static int order_list_empty = 2131886687;

    public static int order_list_title = 2131886688;

    /**
     * The five order_status_ fields take the values 2131886689 to 2131886693, and the two
     * order_type_ fields follow directly.
     */
    public static int order_status_cancelled = 2131886689;

    public static int order_status_fail = 2131886690;

    public static int order_status_pending = 2131886691;

    public static int order_status_refunded = 2131886692;

    public static int order_status_success = 2131886693;

    public static int order_type_coin = 2131886694;

    public static int order_type_subscribe = 2131886695;

    public static int pay_ad_free = 2131886701;

    public static int pay_auto_renew_cancel_anytime = 2131886702;

    public static int pay_exclusive_privileges = 2131886703;

    public static int pay_failed = 2131886704;

    public static int pay_method_app_store = 2131886705;

    public static int pay_method_pay = 2131886706;

    public static int pay_method_visa = 2131886707;

    public static int pay_processing = 2131886708;

    public static int pay_subscribe_now = 2131886709;

    public static int pay_success = 2131886710;

    public static int pay_tips_body = 2131886711;

    public static int pay_tips_title = 2131886712;

    public static int pay_vip_title = 2131886713;

    public static int pay_watch_all_free = 2131886714;

    public static int playback_speed_title = 2131886715;

    public static int player_episode_unlocked = 2131886716;

    public static int player_episodes = 2131886717;

    public static int player_locked_swipe_hint = 2131886718;

    public static int player_my_list = 2131886719;

    public static int player_please_unlock_in_order = 2131886720;

    public static int player_quality_auto = 2131886721;

    public static int player_quality_unknown = 2131886722;

    public static int player_select_track = 2131886723;

    public static int player_share = 2131886724;

    public static int player_unlock_now = 2131886725;

    public static int press_back_again_to_exit = 2131886727;

    /**
     * profile_help_feedback and settings_help_feedback are distinct values. The same holds for
     * profile_language and settings_language, so each screen must name the field it uses.
     */
    public static int profile_about_us = 2131886728;

    public static int profile_help_feedback = 2131886729;

    public static int profile_language = 2131886730;

    public static int profile_my_list = 2131886731;

    public static int profile_settings = 2131886732;

    public static int profile_vip_all_dramas_free = 2131886733;

    /**
     * This field is not the same as ProfileResources.profile_vip_expires_in_days, which has a
     * different value. Code must therefore name the class as well as the field.
     */
    public static int profile_vip_expires_in_days_preview = 2131886734;

    public static int profile_vip_go = 2131886735;

    public static int profile_vip_guest_title = 2131886736;

    public static int profile_vip_monthly_title = 2131886737;

    public static int profile_vip_quarterly_title = 2131886738;

    public static int profile_vip_weekly_title = 2131886739;

    public static int profile_vip_yearly_title = 2131886740;

    public static int profile_watch_history = 2131886741;

    public static int remove_from_my_list = 2131886744;

    public static int search_empty_hint = 2131886937;

    public static int search_empty_prompt = 2131886938;

    public static int search_hint = 2131886939;

    public static int search_history_title = 2131886940;

    public static int search_no_results_subtitle = 2131886942;

    public static int search_no_results_title = 2131886943;

    public static int search_result_desc_placeholder = 2131886944;

    public static int search_title = 2131886945;

    /**
     * server_error is separate from the three network_ fields, which take the consecutive values
     * 2131886669 to 2131886671.
     */
    public static int server_error = 2131886982;

    public static int settings_allow_screen_capture = 2131886983;

    public static int settings_clear_cache = 2131886984;

    public static int settings_environment = 2131886985;

    public static int settings_help_feedback = 2131886986;

    public static int settings_language = 2131886987;

    public static int settings_log_out = 2131886988;

    public static int settings_picture_in_picture = 2131886989;

    public static int settings_privacy_policy = 2131886990;

    public static int settings_terms_conditions = 2131886991;

    public static int settings_title = 2131886992;

    public static int settings_version_format = 2131886993;

    public static int splash_loading = 2131886996;

    public static int splash_retry = 2131886997;

    /**
     * The three tab_ fields hold the largest values in the table, and tab_profile is the highest
     * of all.
     */
    public static int tab_discover = 2131887004;

    public static int tab_for_you = 2131887005;

    public static int tab_profile = 2131887006;
}
