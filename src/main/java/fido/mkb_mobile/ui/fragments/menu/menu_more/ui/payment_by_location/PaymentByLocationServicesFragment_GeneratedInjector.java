/*
 * Declares one injection entry point that takes a PaymentByLocationServicesFragment and fills in
 * its injected dependencies.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location;

public interface PaymentByLocationServicesFragment_GeneratedInjector {
  void injectPaymentByLocationServicesFragment(
      fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationServicesFragment paymentByLocationServicesFragment);
}
