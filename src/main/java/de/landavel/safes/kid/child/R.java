package de.landavel.safes.kid.child;

public final class R {
  private R() {}
}
