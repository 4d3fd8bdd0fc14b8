/*
 * Entry-point interface declaring the member-injection method for LoginActivity.
 */
package fido.mkb_mobile.ui.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
