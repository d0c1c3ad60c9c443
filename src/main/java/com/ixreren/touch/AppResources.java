/*
 * Holds the integer IDs that Android uses to look up this app's resources, split into three nested
 * holders for drawables, layouts and views. Most fields are constant variables, fixed where they
 * are declared. The rest are blank finals, which each holder's static block fills when that holder
 * is initialized. Each nested class is initialized on its own, so the first read of a blank-final
 * field in ViewIds runs only ViewIds' block. A read of a constant field never triggers that
 * initialization.
 */
package com.ixreren.touch;

/**
 * Resource IDs grouped by resource type in nested classes. Each value follows the Android
 * 0xPPTTEEEE layout: package byte 0x7F, then a type byte, then a 16-bit entry index. Because the
 * package byte is 0x7F, every ID here is positive and none is 0.
 */
public final class AppResources {
    /**
     * Every drawable ID here has type byte 0x08. For example, 2131230726 is 0x7F080006 (entry 6),
     * and 2131231069 is 0x7F08015D (entry 349). An ID from LayoutIds or ViewIds names a resource
     * of another type, never a drawable.
     */
    public static final class DrawableIds {
        /**
         * Fields initialized in their declaration are compile-time constants. javac copies the
         * number into every class that reads them, so a changed value reaches callers only after
         * they are recompiled.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        /**
         * The abc_ drawables run without a gap from 2131230726 to 2131230808, entries 6 to 88
         * (0x58), one entry per field in declaration order.
         */
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        /**
         * Values rise in declaration order but are not contiguous: 2131230808 is followed by
         * 2131230811. No ID can be worked out by adding to a neighbour's value.
         */
        public static final int ad_fullscreen_card_dl_bg = 2131230811;
        /**
         * ad_fullscreen_card_dl_bg above is 2131230811, entry 91 (0x5B); this field is entry 92,
         * and no field here has entry 89 or 90.
         */
        public static final int ad_label = 2131230812;
        /**
         * Entry 95 (0x5F): 2131230815 minus the 0x7F080000 base, which is 2131230720. No field
         * here has entry 93 or 94.
         */
        public static final int adv_close = 2131230815;
        public static final int adv_sdk_bg = 2131230816;
        public static final int adv_sdk_star_dark = 2131230817;
        public static final int adv_sdk_star_half = 2131230818;
        /**
         * This field ends the adv_sdk_ run at entry 99; the next field jumps to entry 126.
         */
        public static final int adv_sdk_star_light = 2131230819;
        /**
         * Entry 126 (0x7E). The blank final close_btn just below is given 2131230847 in the static
         * block, entry 127 (0x7F), one above this value.
         */
        public static final int close_bg = 2131230846;
        /**
         * Blank final: it reads 0 until the static block at the end of this class runs. That block
         * must assign it exactly once, or the class does not compile.
         */
        public static final int close_btn;
        /**
         * Entry 181 (0xB5). The static block sets defualt_icon_fullscreen to 2131230903, entry
         * 183, which lies between this value and defualt_notification_big_image at entry 184.
         */
        public static final int dark_privacy_icon = 2131230901;
        public static final int defualt_icon_fullscreen;
        /**
         * This field and defualt_notification_icon sit at entries 184 and 185, one apart.
         */
        public static final int defualt_notification_big_image = 2131230904;
        public static final int defualt_notification_icon = 2131230905;
        /**
         * Entry 238 (0xEE), the only field here after entry 185 and before entry 258.
         */
        public static final int light_privacy_icon = 2131230958;
        /**
         * From here the notification_ drawables fill 2131230978 to 2131230990, entries 258 (0x102)
         * to 270 (0x10E), once notification_card_image_default_bg takes 2131230985 in the static
         * block.
         */
        public static final int notification_action_background = 2131230978;
        public static final int notification_bg = 2131230979;
        public static final int notification_bg_low = 2131230980;
        public static final int notification_bg_low_normal = 2131230981;
        public static final int notification_bg_low_pressed = 2131230982;
        public static final int notification_bg_normal = 2131230983;
        public static final int notification_bg_normal_pressed = 2131230984;
        /**
         * Set to entry 265 (0x109) in the static block, which fills the gap between
         * notification_bg_normal_pressed at entry 264 and notification_icon_background at entry
         * 266.
         */
        public static final int notification_card_image_default_bg;
        public static final int notification_icon_background = 2131230986;
        public static final int notification_template_icon_bg = 2131230987;
        public static final int notification_template_icon_low_bg = 2131230988;
        public static final int notification_tile_bg = 2131230989;
        public static final int notify_panel_notification_icon_bg = 2131230990;
        /**
         * 2131231068 is 0x7F08015C, entry 348, the second-largest drawable ID here; no field has
         * an entry between 270 and 348.
         */
        public static final int tooltip_frame_dark = 2131231068;
        public static final int tooltip_frame_light = 2131231069;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // These three are read from DrawableIds at run time, so callers pick up a changed
            // value without being recompiled. They cannot be used as switch case labels or
            // annotation values, because those need constant expressions.
            close_btn = 2131230847;
            // The three assignments run in textual order during DrawableIds' initialization. A
            // first read of any of these three fields is one of the things that starts that
            // initialization, because they are not constant variables. With them set, every
            // DrawableIds value rises in declaration order, blank finals included.
            defualt_icon_fullscreen = 2131230903;
            notification_card_image_default_bg = 2131230985;
        }
    }

    /**
     * Layout IDs carry type byte 0x0B: 2131427328 is 0x7F0B0000, entry 0.
     */
    public static final class LayoutIds {
        /**
         * The abc_ layouts take entries 0 to 25 (0x19) with no gap, one per field from here
         * through abc_select_dialog_material.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_menu_item_layout = 2131427330;
        public static final int abc_action_menu_layout = 2131427331;
        public static final int abc_action_mode_bar = 2131427332;
        public static final int abc_action_mode_close_item_material = 2131427333;
        public static final int abc_activity_chooser_view = 2131427334;
        public static final int abc_activity_chooser_view_list_item = 2131427335;
        public static final int abc_alert_dialog_button_bar_material = 2131427336;
        public static final int abc_alert_dialog_material = 2131427337;
        public static final int abc_alert_dialog_title_material = 2131427338;
        public static final int abc_dialog_title_material = 2131427339;
        public static final int abc_expanded_menu_layout = 2131427340;
        public static final int abc_list_menu_item_checkbox = 2131427341;
        public static final int abc_list_menu_item_icon = 2131427342;
        public static final int abc_list_menu_item_layout = 2131427343;
        public static final int abc_list_menu_item_radio = 2131427344;
        public static final int abc_popup_menu_header_item_layout = 2131427345;
        public static final int abc_popup_menu_item_layout = 2131427346;
        public static final int abc_screen_content_include = 2131427347;
        public static final int abc_screen_simple = 2131427348;
        public static final int abc_screen_simple_overlay_action_mode = 2131427349;
        public static final int abc_screen_toolbar = 2131427350;
        public static final int abc_search_dropdown_item_icons_2line = 2131427351;
        public static final int abc_search_view = 2131427352;
        public static final int abc_select_dialog_material = 2131427353;
        /**
         * Blank final, set in the static block below. Until that block runs it reads 0, which
         * matches none of the IDs in this class.
         */
        public static final int admob_fullscreen_ad_container;
        /**
         * Entry 71 (0x47). The blank final declared just above gets entry 61 (0x3D) in the static
         * block, so the values still rise in declaration order.
         */
        public static final int banner_ad_card_layout = 2131427399;
        /**
         * Set later to 2131427407, entry 79 (0x4F); common_mp_video_ad_card_layout after it gets
         * 2131427410, entry 82 (0x52).
         */
        public static final int common_ad_card_layout;
        public static final int common_mp_video_ad_card_layout;
        /**
         * Entry 106 (0x6A), the only layout here after entry 82 and before entry 110.
         */
        public static final int direct_interstitial_layout = 2131427434;
        /**
         * The six full_screen_ fields form the unbroken run 2131427438 to 2131427443, entries 110
         * (0x6E) to 115 (0x73). Blank finals and constants are mixed in it: only
         * full_screen_mp_card_layout and full_screen_mp_video_ad_time_card_layout get their values
         * in the declaration.
         */
        public static final int full_screen_ad_card_layout;
        public static final int full_screen_ad_time_card_layout;
        public static final int full_screen_am_ad_card_layout;
        public static final int full_screen_mp_card_layout = 2131427441;
        public static final int full_screen_mp_video_ad_card_layout;
        public static final int full_screen_mp_video_ad_time_card_layout = 2131427443;
        /**
         * Entry 141 (0x8D); no field here has an entry from 116 to 140, or entry 142.
         */
        public static final int mp_banner_layout = 2131427469;
        /**
         * notification_action through notification_template_part_time are fifteen fields at
         * entries 143 (0x8F) to 157 (0x9D), one apart each.
         */
        public static final int notification_action = 2131427471;
        public static final int notification_action_tombstone = 2131427472;
        public static final int notification_media_action = 2131427473;
        public static final int notification_media_cancel_action = 2131427474;
        public static final int notification_template_big_media = 2131427475;
        public static final int notification_template_big_media_custom = 2131427476;
        public static final int notification_template_big_media_narrow = 2131427477;
        public static final int notification_template_big_media_narrow_custom = 2131427478;
        public static final int notification_template_custom_big = 2131427479;
        public static final int notification_template_icon_group = 2131427480;
        public static final int notification_template_lines_media = 2131427481;
        public static final int notification_template_media = 2131427482;
        public static final int notification_template_media_custom = 2131427483;
        public static final int notification_template_part_chronometer = 2131427484;
        public static final int notification_template_part_time = 2131427485;
        /**
         * The three select_dialog_ layouts are entries 163, 164 and 165 (0xA3 to 0xA5).
         */
        public static final int select_dialog_item_material = 2131427491;
        public static final int select_dialog_multichoice_material = 2131427492;
        public static final int select_dialog_singlechoice_material = 2131427493;
        /**
         * Given entry 171 (0xAB) in the static block. With small_mp_card_layout at 172 and
         * small_mp_video_ad_card_layout at 173, the three small_ layouts are consecutive.
         */
        public static final int small_ad_card_layout;
        public static final int small_mp_card_layout = 2131427500;
        public static final int small_mp_video_ad_card_layout;
        /**
         * Entry 176 (0xB0), the largest layout ID here: 2131427328 plus 176.
         */
        public static final int support_simple_spinner_dropdown_item = 2131427504;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Nine layout IDs are set here. As in the DrawableIds block, they are not copied into
            // callers and cannot be switch case labels.
            admob_fullscreen_ad_container = 2131427389;
            // The nine assignments follow declaration order, and their values rise from 2131427389
            // to 2131427501 (entries 61 to 173), so every LayoutIds value is in ascending
            // declaration order once this block has run.
            common_ad_card_layout = 2131427407;
            common_mp_video_ad_card_layout = 2131427410;
            full_screen_ad_card_layout = 2131427438;
            full_screen_ad_time_card_layout = 2131427439;
            full_screen_am_ad_card_layout = 2131427440;
            full_screen_mp_video_ad_card_layout = 2131427442;
            small_ad_card_layout = 2131427499;
            small_mp_video_ad_card_layout = 2131427501;
        }
    }

    /**
     * View IDs carry type byte 0x09: 2131296263 is 0x7F090007, entry 7. Every value in this class
     * is distinct and rises in declaration order.
     */
    public static final class ViewIds {
        /**
         * Entries 7 to 26 (0x1A) run without a gap from action0 through
         * activity_chooser_view_content, twenty fields in all, on the base 0x7F090000, which is
         * 2131296256.
         */
        public static final int action0 = 2131296263;
        public static final int action_bar = 2131296264;
        public static final int action_bar_activity_content = 2131296265;
        public static final int action_bar_container = 2131296266;
        public static final int action_bar_root = 2131296267;
        public static final int action_bar_spinner = 2131296268;
        public static final int action_bar_subtitle = 2131296269;
        public static final int action_bar_title = 2131296270;
        public static final int action_container = 2131296271;
        public static final int action_context_bar = 2131296272;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_menu_divider = 2131296275;
        public static final int action_menu_presenter = 2131296276;
        public static final int action_mode_bar = 2131296277;
        public static final int action_mode_bar_stub = 2131296278;
        public static final int action_mode_close_button = 2131296279;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int activity_chooser_view_content = 2131296282;
        /**
         * Entry 30 (0x1E); ad_web and add follow at entries 32 and 33, and no field here has entry
         * 31.
         */
        public static final int ad_mopub_banner_view = 2131296286;
        public static final int ad_web = 2131296288;
        public static final int add = 2131296289;
        /**
         * Blank finals in ViewIds are set in the static block at the end of the class. Before that
         * block runs they read 0, which no ID in this class uses.
         */
        public static final int adv_sdk_am_media;
        /**
         * Set to entry 39 in the static block; adv_sdk_am_media just above takes entry 36 (0x24).
         */
        public static final int adv_sdk_click_mask;
        public static final int adv_sdk_close_btn;
        public static final int adv_sdk_corner_container;
        public static final int adv_sdk_corner_img;
        public static final int adv_sdk_corner_text;
        public static final int adv_sdk_desc;
        /**
         * One of only two constants among the adv_sdk_ fields: entry 45 (0x2D), between
         * adv_sdk_desc at 44 and adv_sdk_install_dl at 46.
         */
        public static final int adv_sdk_detail_layout = 2131296301;
        public static final int adv_sdk_install_dl;
        public static final int adv_sdk_install_icon;
        public static final int adv_sdk_install_image;
        public static final int adv_sdk_media_container;
        /**
         * Entry 50 (0x32). From adv_sdk_click_mask at 39 to adv_sdk_title at 52 (0x34), the
         * adv_sdk_ entries are consecutive once the static block has run.
         */
        public static final int adv_sdk_media_layout = 2131296306;
        public static final int adv_sdk_time_close_btn;
        public static final int adv_sdk_title;
        /**
         * Entry 54 (0x36); am_ad_container below is set to entry 57 in the static block, and async
         * sits at entry 65 (0x41).
         */
        public static final int alertTitle = 2131296310;
        public static final int am_ad_container;
        public static final int async = 2131296321;
        public static final int blocking = 2131296333;
        public static final int buttonPanel = 2131296338;
        public static final int cancel_action = 2131296339;
        public static final int checkbox = 2131296346;
        public static final int chronometer = 2131296347;
        public static final int contentPanel = 2131296366;
        public static final int custom = 2131296371;
        public static final int customPanel = 2131296372;
        public static final int decor_content_parent = 2131296380;
        public static final int default_activity_button = 2131296381;
        public static final int edit_query = 2131296395;
        public static final int end_padder = 2131296397;
        public static final int expand_activities_button = 2131296420;
        public static final int expanded_menu = 2131296422;
        public static final int forever = 2131296431;
        public static final int home = 2131296447;
        /**
         * Entry 193 (0xC1): 2131296449 minus 2131296256.
         */
        public static final int icon = 2131296449;
        public static final int icon_group = 2131296453;
        public static final int image = 2131296458;
        public static final int info = 2131296462;
        public static final int italic = 2131296468;
        public static final int item_touch_helper_previous_elevation = 2131296471;
        public static final int line1 = 2131296498;
        public static final int line3 = 2131296499;
        public static final int listMode = 2131296501;
        public static final int list_item = 2131296502;
        public static final int media_actions = 2131296546;
        public static final int message = 2131296552;
        /**
         * Set later to 2131296556, entry 300 (0x12C), four above message at entry 296;
         * msg_ad_card_time_count below gets entry 305 (0x131).
         */
        public static final int mopub_container;
        public static final int msg_ad_card_time_count;
        /**
         * The msg_mob_ fields cover entries 337 (0x151) to 353 (0x161) with no gap.
         * msg_mob_message_end, set to entry 339 in the static block, fills its slot in that run.
         */
        public static final int msg_mob_action_clear_webview_cache = 2131296593;
        public static final int msg_mob_action_msg_logout_success = 2131296594;
        public static final int msg_mob_message_end;
        public static final int msg_mob_response_session_fail = 2131296596;
        public static final int msg_mob_status_apk_installed = 2131296597;
        public static final int msg_mob_status_apk_uninstalled = 2131296598;
        public static final int msg_mob_status_check_file_attributes_error = 2131296599;
        public static final int msg_mob_status_downlaod_common_fail = 2131296600;
        public static final int msg_mob_status_downlaod_sdcard_cant_write = 2131296601;
        public static final int msg_mob_status_downlaod_sdcard_full = 2131296602;
        public static final int msg_mob_status_download_start = 2131296603;
        public static final int msg_mob_status_networkinfo_change = 2131296604;
        public static final int msg_mob_status_phone_power_connected = 2131296605;
        public static final int msg_mob_status_phone_power_disconnected = 2131296606;
        public static final int msg_mob_status_phone_screen_off = 2131296607;
        public static final int msg_mob_status_phone_screen_on = 2131296608;
        public static final int msg_mob_status_response_session_fail = 2131296609;
        /**
         * Entry 362 (0x16A), nine above the last msg_mob_ entry.
         */
        public static final int msg_release_memory = 2131296618;
        public static final int multiply = 2131296621;
        public static final int none = 2131296629;
        public static final int normal = 2131296630;
        public static final int notification_background = 2131296631;
        public static final int notification_main_column = 2131296632;
        public static final int notification_main_column_container = 2131296633;
        public static final int parentPanel = 2131296642;
        public static final int progress_circular = 2131296650;
        public static final int progress_horizontal = 2131296652;
        public static final int radio = 2131296655;
        public static final int right_icon = 2131296663;
        public static final int right_side = 2131296664;
        public static final int screen = 2131296688;
        public static final int scrollIndicatorDown = 2131296690;
        public static final int scrollIndicatorUp = 2131296691;
        public static final int scrollView = 2131296692;
        /**
         * search_badge through search_voice_btn are entries 438 to 447, and select_dialog_listview
         * continues the run at 448.
         */
        public static final int search_badge = 2131296694;
        public static final int search_bar = 2131296695;
        public static final int search_button = 2131296696;
        public static final int search_close_btn = 2131296697;
        public static final int search_edit_frame = 2131296698;
        public static final int search_go_btn = 2131296699;
        public static final int search_mag_icon = 2131296700;
        public static final int search_plate = 2131296701;
        public static final int search_src_text = 2131296702;
        public static final int search_voice_btn = 2131296703;
        public static final int select_dialog_listview = 2131296704;
        public static final int shortcut = 2131296706;
        public static final int spacer = 2131296723;
        public static final int split_action_bar = 2131296725;
        public static final int src_atop = 2131296728;
        public static final int src_in = 2131296729;
        public static final int src_over = 2131296730;
        public static final int status_bar_latest_event_content = 2131296733;
        public static final int submenuarrow = 2131296742;
        public static final int submit_area = 2131296743;
        public static final int tabMode = 2131296754;
        public static final int tag_transition_group = 2131296755;
        /**
         * Entry 500 (0x1F4); text2 and the two textSpacer fields follow at entries 501 to 503.
         */
        public static final int text = 2131296756;
        public static final int text2 = 2131296757;
        public static final int textSpacerNoButtons = 2131296758;
        public static final int textSpacerNoTitle = 2131296759;
        /**
         * Entry 512: 2131296768 is 0x7F090200.
         */
        public static final int time = 2131296768;
        public static final int title = 2131296769;
        public static final int titleDividerNoCustom = 2131296770;
        public static final int title_template = 2131296772;
        public static final int topPanel = 2131296776;
        public static final int uniform = 2131296830;
        public static final int up = 2131296833;
        /**
         * Entry 587 (0x24B), the largest view ID here. It is still below 2131427328, the smallest
         * layout ID, and above every drawable ID, because type byte 0x09 lies between 0x08 and
         * 0x0B.
         */
        public static final int wrap_content = 2131296843;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Seventeen view IDs are assigned here, in the same ascending order as their
            // declarations. Callers read them at run time, and they cannot be used as case labels.
            adv_sdk_am_media = 2131296292;
            // Each value here is its field's entry plus the 2131296256 base: 2131296295 is entry
            // 39 and 2131296296 is entry 40, continuing one per line through adv_sdk_title at
            // entry 52.
            adv_sdk_click_mask = 2131296295;
            adv_sdk_close_btn = 2131296296;
            adv_sdk_corner_container = 2131296297;
            adv_sdk_corner_img = 2131296298;
            adv_sdk_corner_text = 2131296299;
            adv_sdk_desc = 2131296300;
            adv_sdk_install_dl = 2131296302;
            adv_sdk_install_icon = 2131296303;
            adv_sdk_install_image = 2131296304;
            adv_sdk_media_container = 2131296305;
            adv_sdk_time_close_btn = 2131296307;
            adv_sdk_title = 2131296308;
            am_ad_container = 2131296313;
            // Entry 300, the first value in this block beyond the adv_sdk_ entries and
            // am_ad_container at 57.
            mopub_container = 2131296556;
            msg_ad_card_time_count = 2131296561;
            // The block's largest value, entry 339 (0x153), sits inside the msg_mob_ run, between
            // msg_mob_action_msg_logout_success at 338 and msg_mob_response_session_fail at 340.
            msg_mob_message_end = 2131296595;
        }
    }
}
