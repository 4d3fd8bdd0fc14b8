/*
 * Declares the method through which Hilt injects dependencies into a given SignInFragment
 * instance.
 */
package fido.mkb_mobile.ui.fragments.sign_in;

@SuppressWarnings({"unchecked","unused","cast","rawtypes","deprecation"})
public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment SignInFragment);
}
