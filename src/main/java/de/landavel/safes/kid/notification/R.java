package de.landavel.safes.kid.notification;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_app_update_download = 2131165337;

    public static int ic_download = 2131165361;

    public static int ic_download_db = 2131165362;

    public static int pic_notification_empty = 2131165437;

    public static int safes_monochrome = 2131165459;

    private drawable() {}
  }

  public static final class string {
    public static int always_on_service_channel_description = 2131689513;

    public static int always_on_service_channel_name = 2131689514;

    public static int always_on_service_content = 2131689515;

    public static int always_on_service_content_non_functional = 2131689516;

    public static int always_on_service_title = 2131689517;

    public static int app_update_download_failed = 2131689528;

    public static int app_update_downloaded = 2131689529;

    public static int app_update_ready = 2131689530;

    public static int database_download_channel_description = 2131689584;

    public static int database_download_channel_name = 2131689585;

    public static int database_download_failed_notification_message = 2131689586;

    public static int database_download_no_space_notification_message = 2131689587;

    public static int database_download_title = 2131689588;

    public static int database_downloaded_notification_message = 2131689589;

    public static int database_downloading_notification_message = 2131689590;

    public static int default_notification_title = 2131689594;

    public static int download_app_update_failed = 2131689603;

    public static int download_paused = 2131689604;

    public static int downloading = 2131689607;

    public static int downloading_app_update = 2131689608;

    public static int downloading_required_files_for_web_activity = 2131689609;

    public static int install = 2131689644;

    public static int no_notifications_title = 2131689723;

    public static int notifications = 2131689732;

    public static int required_files_for_web_activity = 2131689804;

    public static int retry = 2131689805;

    public static int waiting_for_stable_network_connection = 2131689860;

    private string() {}
  }
}
