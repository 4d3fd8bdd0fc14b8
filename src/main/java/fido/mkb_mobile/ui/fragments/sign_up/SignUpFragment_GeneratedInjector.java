/*
 * Hilt_SignUpFragment casts its component to this and calls it on first attach.
 */
package fido.mkb_mobile.ui.fragments.sign_up;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
