/*
 * Declares one method through which a component injects dependencies into a MainDepositFragment
 * instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui;

public interface MainDepositFragment_GeneratedInjector {
  void injectMainDepositFragment(MainDepositFragment mainDepositFragment);
}
