/*
 * Declares the member-injection entry point for P2PFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p;

public interface P2PFragment_GeneratedInjector {
  void injectP2PFragment(P2PFragment p2PFragment);
}
