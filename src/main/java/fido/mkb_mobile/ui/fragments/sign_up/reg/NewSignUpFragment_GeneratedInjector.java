/*
 * Hilt_NewSignUpFragment casts its component to this and calls it on first attach.
 */
package fido.mkb_mobile.ui.fragments.sign_up.reg;

public interface NewSignUpFragment_GeneratedInjector {
  void injectNewSignUpFragment(NewSignUpFragment newSignUpFragment);
}
