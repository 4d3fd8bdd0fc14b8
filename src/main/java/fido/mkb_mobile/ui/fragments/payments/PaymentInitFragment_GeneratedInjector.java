/*
 * Declares the method a Dagger component implements to inject a PaymentInitFragment.
 */
package fido.mkb_mobile.ui.fragments.payments;

public interface PaymentInitFragment_GeneratedInjector {
  void injectPaymentInitFragment(PaymentInitFragment paymentInitFragment);
}
