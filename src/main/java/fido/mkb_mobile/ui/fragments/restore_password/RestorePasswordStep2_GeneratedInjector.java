/*
 * Declares the method through which Hilt injects dependencies into a given RestorePasswordStep2
 * instance.
 */
package fido.mkb_mobile.ui.fragments.restore_password;

@SuppressWarnings({"unchecked","unused","cast","rawtypes","deprecation"})
public interface RestorePasswordStep2_GeneratedInjector {
  void injectRestorePasswordStep2(RestorePasswordStep2 RestorePasswordStep2);
}
