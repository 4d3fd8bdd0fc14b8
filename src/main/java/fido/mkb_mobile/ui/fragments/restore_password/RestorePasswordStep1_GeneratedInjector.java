/*
 * Declares the method through which Hilt injects dependencies into a given RestorePasswordStep1
 * instance.
 */
package fido.mkb_mobile.ui.fragments.restore_password;

@SuppressWarnings({"unchecked","unused","cast","rawtypes","deprecation"})
public interface RestorePasswordStep1_GeneratedInjector {
  void injectRestorePasswordStep1(RestorePasswordStep1 RestorePasswordStep1);
}
