package de.landavel.safes.kid.compatibility;

public final class R {
  private R() {
  }
}
