/*
 * Declares one method through which a component injects dependencies into a MyDepositInfoFragment
 * instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui;

public interface MyDepositInfoFragment_GeneratedInjector {
  void injectMyDepositInfoFragment(MyDepositInfoFragment myDepositInfoFragment);
}
