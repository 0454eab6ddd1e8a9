package de.landavel.safes.kid.main;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_features = 2131165367;

    public static int ic_features_selected = 2131165368;

    public static int ic_home = 2131165382;

    public static int ic_home_selected = 2131165385;

    public static int ic_notification = 2131165393;

    public static int ic_notification_selected = 2131165395;

    private drawable() {}
  }

  public static final class string {
    public static int coming_soon = 2131689559;

    public static int features = 2131689617;

    public static int home = 2131689638;

    public static int notifications = 2131689732;

    private string() {}
  }
}
