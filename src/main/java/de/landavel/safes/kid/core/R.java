package de.landavel.safes.kid.core;

public final class R {
  private R() {
  }
}
