/*
 * Declares one injection entry point that receives a PaymentByLocationFragment so its dependencies
 * can be supplied.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location;

public interface PaymentByLocationFragment_GeneratedInjector {
  void injectPaymentByLocationFragment(
      fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationFragment paymentByLocationFragment);
}
