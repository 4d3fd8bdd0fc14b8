/*
 * Declares one method through which a component injects dependencies into a
 * CalculateDepositFragment instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui;

public interface CalculateDepositFragment_GeneratedInjector {
  void injectCalculateDepositFragment(CalculateDepositFragment calculateDepositFragment);
}
