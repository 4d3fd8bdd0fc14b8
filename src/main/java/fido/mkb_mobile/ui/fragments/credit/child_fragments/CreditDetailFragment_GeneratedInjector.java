/*
 * Declares the method that injects dependencies into a CreditDetailFragment instance.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments;

public interface CreditDetailFragment_GeneratedInjector {
  void injectCreditDetailFragment(CreditDetailFragment creditDetailFragment);
}
