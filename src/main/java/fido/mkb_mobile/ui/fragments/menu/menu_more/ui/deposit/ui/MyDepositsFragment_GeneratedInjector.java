/*
 * Declares one method through which a component injects dependencies into a MyDepositsFragment
 * instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui;

public interface MyDepositsFragment_GeneratedInjector {
  void injectMyDepositsFragment(MyDepositsFragment myDepositsFragment);
}
