/*
 * Declares one method through which a component injects dependencies into an
 * OffertaDepositFragment instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui;

public interface OffertaDepositFragment_GeneratedInjector {
  void injectOffertaDepositFragment(OffertaDepositFragment offertaDepositFragment);
}
