package de.landavel.safes.kid.instant_block;

public final class R {
  private R() {
  }
}
