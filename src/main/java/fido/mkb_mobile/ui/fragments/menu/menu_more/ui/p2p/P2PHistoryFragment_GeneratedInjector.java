/*
 * Declares the member-injection entry point for P2PHistoryFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p;

public interface P2PHistoryFragment_GeneratedInjector {
  void injectP2PHistoryFragment(P2PHistoryFragment p2PHistoryFragment);
}
