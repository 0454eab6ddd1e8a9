package de.landavel.safes.kid.update;

public final class R {
    private R() {
    }

    public static final class string {
        public static int download_app_update_failed = 2131689603;
        public static int unknown_source_permission_desc = 2131689850;
        public static int unknown_source_permission_title = 2131689851;
        public static int update_later = 2131689854;
        public static int update_now = 2131689855;
        public static int force_update_title = 2131689619;
        public static int force_update_desc = 2131689618;
        public static int optional_update_available = 2131689739;
        public static int optional_update_desc = 2131689740;
        public static int downloading_app_update = 2131689608;
        public static int install = 2131689644;
        public static int allow = 2131689512;
        public static int app_update_ready = 2131689530;
        public static int app_update_downloaded = 2131689529;
        public static int app_update_download_failed = 2131689528;
        public static int retry = 2131689805;

        private string() {
        }
    }

    public static final class drawable {
        public static int ic_force_update_info = 2131165369;
        public static int ic_app_update_download = 2131165337;
        public static int ic_unknown_app = 2131165413;

        private drawable() {
        }
    }
}
