/*
 * Declares the method a Dagger component implements to inject a PaymentInfoFragment.
 */
package fido.mkb_mobile.ui.fragments.payments;

public interface PaymentInfoFragment_GeneratedInjector {
  void injectPaymentInfoFragment(PaymentInfoFragment paymentInfoFragment);
}
