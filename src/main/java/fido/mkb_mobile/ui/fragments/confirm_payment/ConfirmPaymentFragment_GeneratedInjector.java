/*
 * Declares the injection method for a ConfirmPaymentFragment instance's dependencies.
 */
package fido.mkb_mobile.ui.fragments.confirm_payment;

public interface ConfirmPaymentFragment_GeneratedInjector {
  void injectConfirmPaymentFragment(ConfirmPaymentFragment confirmPaymentFragment);
}
