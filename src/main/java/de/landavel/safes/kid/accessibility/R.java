package de.landavel.safes.kid.accessibility;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int accessibility_service_description = 0x7f0f0021;

    public static int accessibility_service_label = 0x7f0f0022;

    public static int accessibility_service_summary = 0x7f0f0023;
  }

  public static final class xml {
    private xml() {
    }

    public static int accessibility_service_config = 0x7f120000;
  }
}
