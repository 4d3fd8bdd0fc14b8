/*
 * Declares one injection entry point that takes a QrScanFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr;

public interface QrScanFragment_GeneratedInjector {
  void injectQrScanFragment(
      fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.QrScanFragment qrScanFragment);
}
