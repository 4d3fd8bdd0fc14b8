/*
 * Declares the one method through which Dagger injects dependencies into a MenuHomeFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home;

public interface MenuHomeFragment_GeneratedInjector {
  void injectMenuHomeFragment(MenuHomeFragment menuHomeFragment);
}
