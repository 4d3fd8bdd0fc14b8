/*
 * Declares one method through which a component injects dependencies into an AllDepositsFragment
 * instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui;

public interface AllDepositsFragment_GeneratedInjector {
  void injectAllDepositsFragment(AllDepositsFragment allDepositsFragment);
}
