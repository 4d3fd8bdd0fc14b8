/*
 * Declares one injection entry point that receives a QrPaymentFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr;

public interface QrPaymentFragment_GeneratedInjector {
  void injectQrPaymentFragment(
      fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.QrPaymentFragment qrPaymentFragment);
}
