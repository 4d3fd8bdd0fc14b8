/*
 * Declares one injection entry point that takes a QrPaymentActivity.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr;

public interface QrPaymentActivity_GeneratedInjector {
  void injectQrPaymentActivity(QrPaymentActivity qrPaymentActivity);
}
