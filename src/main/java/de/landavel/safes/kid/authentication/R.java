package de.landavel.safes.kid.authentication;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_back = 2131165339;

    public static int ic_download_parent = 2131165363;

    public static int ic_download_youtube = 2131165364;

    public static int pic_authentication_child_device = 2131165433;

    public static int pic_authentication_parent_device = 2131165434;

    public static int pic_check_pin_code_onboarding = 2131165435;

    public static int pic_choose_role = 2131165436;

    public static int pic_pairing_onboarding1 = 2131165441;

    public static int pic_pairing_onboarding2 = 2131165442;

    public static int pic_pairing_onboarding3 = 2131165443;

    public static int pic_successfully_paired = 2131165456;

    public static int pic_terms_of_services = 2131165457;

    private drawable() {
    }
  }

  public static final class string {
    public static int and = 2131689518;

    public static int authentication_title = 2131689531;

    public static int check_pin_code_title = 2131689552;

    public static int child_device = 2131689553;

    public static int continuee = 2131689583;

    public static int download_safes_parent_desc = 2131689605;

    public static int download_safes_parent_title = 2131689606;

    public static int enter_pair_code_instead = 2131689612;

    public static int enter_pair_code_title = 2131689613;

    public static int enter_pin_code = 2131689614;

    public static int i_agree_to = 2131689641;

    public static int invalid_pair_code_message = 2131689646;

    public static int invalid_pin_code_message = 2131689647;

    public static int need_more_help = 2131689716;

    public static int network_error = 2131689717;

    public static int pair = 2131689742;

    public static int pair_via_pairing_code_top_bar = 2131689743;

    public static int pair_via_qr_code_top_bar = 2131689744;

    public static int pairing_onboarding_desc1 = 2131689745;

    public static int pairing_onboarding_desc2 = 2131689746;

    public static int pairing_onboarding_desc3 = 2131689747;

    public static int pairing_onboarding_title = 2131689748;

    public static int pairing_onboarding_top_bar_title = 2131689749;

    public static int parent_device = 2131689750;

    public static int pin_code = 2131689792;

    public static int pin_code_onboarding_title = 2131689793;

    public static int please_set_pincode_first_error = 2131689794;

    public static int privacy_policy = 2131689796;

    public static int scan_pair_code_title = 2131689808;

    public static int scan_qr_code_instead = 2131689809;

    public static int server_error = 2131689816;

    public static int successfully_paired_desc = 2131689830;

    public static int successfully_paired_title = 2131689831;

    public static int terms_of_service = 2131689837;

    public static int terms_of_service_title = 2131689838;

    public static int title_setup_mode = 2131689869;

    private string() {
    }
  }
}
