package de.landavel.safes.kid.application;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_access_block = 2131165332;
    }

    public static final class string {

        private string() {
        }

        public static int app_blocked_reason_always_block_x = 2131689520;
        public static int app_blocked_reason_amt_x = 2131689521;
        public static int app_blocked_reason_instant_block_x = 2131689522;
        public static int app_blocked_reason_schedule_x = 2131689523;
        public static int app_blocked_reason_smart_screen_x = 2131689524;
        public static int app_blocked_reason_unknown_x = 2131689525;
        public static int app_blocked_reason_usage_limit_x = 2131689526;
        public static int permission_denied = 2131689758;
    }
}
