package de.landavel.safes.kid;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131034145;

    public static int purple_200 = 2131034199;

    public static int purple_500 = 2131034200;

    public static int purple_700 = 2131034201;

    public static int teal_200 = 2131034214;

    public static int teal_700 = 2131034215;

    public static int white = 2131034220;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_launcher_background = 2131165386;

    public static int ic_launcher_foreground = 2131165387;

    public static int ic_safes_notification_info = 2131165403;

    public static int ic_splash = 2131165411;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    public static int ic_launcher_round = 2131558401;

    private mipmap() {
    }
  }

  public static final class string {
    public static int admob_app_id = 2131689509;

    public static int app_name = 2131689527;

    public static int chat_channel_notification_channel_description = 2131689550;

    public static int chat_notification_channel_name = 2131689551;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131689558;

    public static int default_web_client_id = 2131689596;

    public static int gcm_defaultSenderId = 2131689622;

    public static int general_notification_channel_description = 2131689623;

    public static int general_notification_channel_name = 2131689624;

    public static int google_api_key = 2131689630;

    public static int google_app_id = 2131689631;

    public static int google_crash_reporting_api_key = 2131689632;

    public static int google_storage_bucket = 2131689633;

    public static int io_error_message = 2131689648;

    public static int network_error_message = 2131689718;

    public static int no_internet_error_message = 2131689721;

    public static int not_authenticated_error_message = 2131689726;

    public static int not_found_error_message = 2131689727;

    public static int paring_by_qr_code_step_title_1 = 2131689866;

    public static int paring_by_qr_code_step_title_2 = 2131689867;

    public static int paring_by_qr_code_step_title_3 = 2131689868;

    public static int permission_denied_error_message = 2131689760;

    public static int project_id = 2131689797;

    public static int server_error_message = 2131689817;

    public static int unknown_error_message = 2131689849;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme_SplashScreen = 2131755013;

    public static int Theme_SafesKids = 2131755288;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2131886081;

    public static int data_extraction_rules = 2131886082;

    public static int file_paths = 2131886084;

    public static int web_engage_backup_rules = 2131886085;

    private xml() {
    }
  }
}
