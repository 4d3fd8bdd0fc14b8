/*
 * Contract through which the dependency graph injects a SavedChecksFragment instance's
 * dependencies.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks;

public interface SavedChecksFragment_GeneratedInjector {
  void injectSavedChecksFragment(SavedChecksFragment savedChecksFragment);
}
