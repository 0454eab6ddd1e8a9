package de.landavel.safes.kid.ex_device_admin;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int safes_admin_disable_warning = 0x7f0f014f;
  }

  public static final class xml {
    private xml() {}

    public static int device_admin_config = 0x7f120003;
  }
}
