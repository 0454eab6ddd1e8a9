package de.landavel.safes.kid.analytics;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_notification_info = 2131165394;
    }
}
