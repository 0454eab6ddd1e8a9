package de.landavel.safes.kid.onboarding;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int arrow_right_24 = 2131165461;

    public static int ic_arrow_back = 2131165338;

    public static int pic_onboarding1 = 2131165438;

    public static int pic_onboarding2 = 2131165439;

    public static int pic_onboarding3 = 2131165440;

    private drawable() {
    }
  }

  public static final class string {
    public static int get_started = 2131689625;

    public static int onboarding_1_title = 2131689734;

    public static int onboarding_2_description = 2131689735;

    public static int onboarding_2_title = 2131689736;

    public static int onboarding_safes = 2131689737;

    public static int skip = 2131689818;

    private string() {
    }
  }
}
