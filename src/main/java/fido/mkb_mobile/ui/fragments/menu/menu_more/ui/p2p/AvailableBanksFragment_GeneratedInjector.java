/*
 * Declares the member-injection entry point for AvailableBanksFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p;

public interface AvailableBanksFragment_GeneratedInjector {
  void injectAvailableBanksFragment(AvailableBanksFragment availableBanksFragment);
}
