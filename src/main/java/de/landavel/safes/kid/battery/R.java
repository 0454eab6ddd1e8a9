package de.landavel.safes.kid.battery;

/**
 * Automatic generated R.java from gradle plugin
 */
public final class R {
  private R() {
  }
}
