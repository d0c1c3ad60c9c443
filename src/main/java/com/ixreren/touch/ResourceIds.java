/*
 * Holds integer identifiers for message codes as constants in the nested Ids class.
 */
package com.ixreren.touch;

public final class ResourceIds {

    /**
     * Most fields are initialized where declared, but four are assigned in the static block below.
     * Those four are not compile-time constants, so they cannot serve as switch case labels and
     * are read at run time rather than copied into other classes.
     */
    public static final class Ids {

        public static final int msg_mob_action_clear_webview_cache;
        public static final int msg_mob_action_msg_logout_success = 2131296594;
        public static final int msg_mob_message_end;
        public static final int msg_mob_response_session_fail;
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
        public static final int msg_release_memory;

        static {
            msg_mob_action_clear_webview_cache = 2131296593;
            msg_mob_message_end = 2131296595;
            msg_mob_response_session_fail = 2131296596;
            msg_release_memory = 2131296618;
        }

    }
}
