/*
 * Declares one method through which a component injects dependencies into a CreateLimitFragment
 * instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.create;

public interface CreateLimitFragment_GeneratedInjector {
  void injectCreateLimitFragment(CreateLimitFragment createLimitFragment);
}
