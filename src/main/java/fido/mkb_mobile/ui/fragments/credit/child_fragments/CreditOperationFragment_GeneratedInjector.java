/*
 * Declares the method that injects dependencies into a CreditOperationFragment instance.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments;

public interface CreditOperationFragment_GeneratedInjector {
  void injectCreditOperationFragment(CreditOperationFragment creditOperationFragment);
}
