/*
 * Contract through which the dependency graph injects a TransferToBankAccountFragment instance's
 * dependencies.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.transfer_to_bank_account;

public interface TransferToBankAccountFragment_GeneratedInjector {
  void injectTransferToBankAccountFragment(
      TransferToBankAccountFragment transferToBankAccountFragment);
}
