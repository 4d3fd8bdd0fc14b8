/*
 * Declares the single method through which a component injects dependencies into a
 * DepositManualCalculatorFragment instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui;

public interface DepositManualCalculatorFragment_GeneratedInjector {
  void injectDepositManualCalculatorFragment(
      DepositManualCalculatorFragment depositManualCalculatorFragment);
}
