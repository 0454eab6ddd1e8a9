package de.landavel.safes.kid.smart_screen;

public final class R {
  private R() {}
}
