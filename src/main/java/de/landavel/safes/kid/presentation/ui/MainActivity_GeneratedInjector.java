/*
 * Declares the method through which a component injects a MainActivity's fields.
 */
package de.landavel.safes.kid.presentation.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
