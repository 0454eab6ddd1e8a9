package de.landavel.safes.kid.amt;

public final class R {
  private R() {
  }
}
