/*
 * Declares the one method through which Dagger injects dependencies into a ChangePasswordFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
