/*
 * Declares one injection entry point through which a PersonalAccountFragment receives its
 * dependencies.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts;

public interface PersonalAccountFragment_GeneratedInjector {
  void injectPersonalAccountFragment(
      fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.PersonalAccountFragment personalAccountFragment);
}
