package de.landavel.safes.kid.chromebook;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_chromebook_dialog = 2131165350;

    public static int ic_chromebook_failed = 2131165351;

    public static int ic_chromebook_not_paired = 2131165352;

    public static int ic_chromebook_success = 2131165353;

    private drawable() {
    }
  }
}
