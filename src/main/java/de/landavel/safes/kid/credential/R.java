package de.landavel.safes.kid.credential;

public final class R {
  private R() {}
}
