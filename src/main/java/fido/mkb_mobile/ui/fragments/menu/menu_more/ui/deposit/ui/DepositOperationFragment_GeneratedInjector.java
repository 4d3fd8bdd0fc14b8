/*
 * Declares one method through which a component injects dependencies into a
 * DepositOperationFragment instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui;

public interface DepositOperationFragment_GeneratedInjector {
  void injectDepositOperationFragment(DepositOperationFragment depositOperationFragment);
}
