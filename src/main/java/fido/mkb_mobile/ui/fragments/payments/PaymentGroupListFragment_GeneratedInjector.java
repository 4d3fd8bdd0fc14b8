/*
 * Declares the method a Dagger component implements to inject a PaymentGroupListFragment.
 */
package fido.mkb_mobile.ui.fragments.payments;

public interface PaymentGroupListFragment_GeneratedInjector {
  void injectPaymentGroupListFragment(PaymentGroupListFragment paymentGroupListFragment);
}
