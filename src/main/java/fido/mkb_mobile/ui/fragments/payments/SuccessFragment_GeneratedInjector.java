/*
 * Declares the method a Dagger component implements to inject a SuccessFragment.
 */
package fido.mkb_mobile.ui.fragments.payments;

public interface SuccessFragment_GeneratedInjector {
  void injectSuccessFragment(SuccessFragment successFragment);
}
