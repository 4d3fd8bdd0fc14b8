/*
 * Declares the method through which Hilt injects dependencies into a given RestorePasswordStep3
 * instance.
 */
package fido.mkb_mobile.ui.fragments.restore_password;

@SuppressWarnings({"unchecked","unused","cast","rawtypes","deprecation"})
public interface RestorePasswordStep3_GeneratedInjector {
  void injectRestorePasswordStep3(RestorePasswordStep3 RestorePasswordStep3);
}
