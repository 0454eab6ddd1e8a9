package de.landavel.safes.kid.access;

public final class R {
  private R() {
  }
}
