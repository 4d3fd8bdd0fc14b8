/*
 * Declares the single method through which a component injects dependencies into a
 * ReceiveMoneyTransferFragment instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer;

public interface ReceiveMoneyTransferFragment_GeneratedInjector {
  void injectReceiveMoneyTransferFragment(
      ReceiveMoneyTransferFragment receiveMoneyTransferFragment);
}
