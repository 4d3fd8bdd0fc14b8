/*
 * Declares one method through which a component injects dependencies into a MainLimitFragment
 * instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits;

public interface MainLimitFragment_GeneratedInjector {
  void injectMainLimitFragment(MainLimitFragment mainLimitFragment);
}
