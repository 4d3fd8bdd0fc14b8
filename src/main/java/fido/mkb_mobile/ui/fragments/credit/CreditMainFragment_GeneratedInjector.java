/*
 * Declares the method that injects dependencies into a CreditMainFragment instance.
 */
package fido.mkb_mobile.ui.fragments.credit;

public interface CreditMainFragment_GeneratedInjector {
  void injectCreditMainFragment(CreditMainFragment creditMainFragment);
}
