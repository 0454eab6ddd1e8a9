package de.landavel.safes.kid.watchdog;

public final class R {

  private R() {
  }

}
