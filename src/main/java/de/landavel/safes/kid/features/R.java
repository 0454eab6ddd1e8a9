package de.landavel.safes.kid.features;

public final class R {
  private R() {}
}
