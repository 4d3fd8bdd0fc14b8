/*
 * Declares one method through which a component injects dependencies into a CreateDepositFragment
 * instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui;

public interface CreateDepositFragment_GeneratedInjector {
  void injectCreateDepositFragment(CreateDepositFragment createDepositFragment);
}
