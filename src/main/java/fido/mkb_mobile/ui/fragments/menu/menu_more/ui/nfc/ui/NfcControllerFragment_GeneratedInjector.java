/*
 * Declares the member-injection entry point for NfcControllerFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui;

public interface NfcControllerFragment_GeneratedInjector {
  void injectNfcControllerFragment(NfcControllerFragment nfcControllerFragment);
}
