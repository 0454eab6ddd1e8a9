package de.landavel.safes.kid.web;

public final class R {
  private R() {
  }
}
