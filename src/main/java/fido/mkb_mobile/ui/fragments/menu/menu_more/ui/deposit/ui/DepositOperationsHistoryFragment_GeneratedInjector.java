/*
 * Declares the single method through which a component injects dependencies into a
 * DepositOperationsHistoryFragment instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui;

public interface DepositOperationsHistoryFragment_GeneratedInjector {
  void injectDepositOperationsHistoryFragment(
      DepositOperationsHistoryFragment depositOperationsHistoryFragment);
}
