/*
 * Declares the method that injects dependencies into an AddHumoLimitFragment instance.
 */
package fido.mkb_mobile.ui.fragments.humo_limit;

public interface AddHumoLimitFragment_GeneratedInjector {
  void injectAddHumoLimitFragment(AddHumoLimitFragment addHumoLimitFragment);
}
