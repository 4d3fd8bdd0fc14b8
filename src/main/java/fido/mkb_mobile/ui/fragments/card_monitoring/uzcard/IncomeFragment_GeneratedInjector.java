/*
 * Declares the method that injects dependencies into an IncomeFragment instance.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.uzcard;

public interface IncomeFragment_GeneratedInjector {
  void injectIncomeFragment(IncomeFragment incomeFragment);
}
