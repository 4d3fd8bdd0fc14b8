/*
 * Declares the single method through which a component injects dependencies into a
 * MoneyTransfersListFragment instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer;

public interface MoneyTransfersListFragment_GeneratedInjector {
  void injectMoneyTransfersListFragment(MoneyTransfersListFragment moneyTransfersListFragment);
}
