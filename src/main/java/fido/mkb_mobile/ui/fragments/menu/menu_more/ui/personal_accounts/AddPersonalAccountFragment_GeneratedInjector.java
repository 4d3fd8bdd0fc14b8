/*
 * Declares one injection entry point that accepts an AddPersonalAccountFragment and supplies its
 * dependencies.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts;

public interface AddPersonalAccountFragment_GeneratedInjector {
  void injectAddPersonalAccountFragment(
      fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.AddPersonalAccountFragment addPersonalAccountFragment);
}
