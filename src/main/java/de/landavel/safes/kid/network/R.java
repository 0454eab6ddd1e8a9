package de.landavel.safes.kid.network;

public final class R {
  private R() {}
}
