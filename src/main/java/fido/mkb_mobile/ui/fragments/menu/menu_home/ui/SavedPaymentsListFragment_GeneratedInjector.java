/*
 * Declares the one method through which Dagger injects dependencies into a
 * SavedPaymentsListFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home.ui;

public interface SavedPaymentsListFragment_GeneratedInjector {
  void injectSavedPaymentsListFragment(SavedPaymentsListFragment savedPaymentsListFragment);
}
