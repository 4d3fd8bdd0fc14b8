/*
 * Declares the method that injects dependencies into a HumoLimitListFragment instance.
 */
package fido.mkb_mobile.ui.fragments.humo_limit;

public interface HumoLimitListFragment_GeneratedInjector {
  void injectHumoLimitListFragment(HumoLimitListFragment humoLimitListFragment);
}
