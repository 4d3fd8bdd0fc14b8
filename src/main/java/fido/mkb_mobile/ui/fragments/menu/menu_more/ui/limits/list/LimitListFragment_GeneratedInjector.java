/*
 * Declares one method through which a component injects dependencies into a LimitListFragment
 * instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.list;

public interface LimitListFragment_GeneratedInjector {
  void injectLimitListFragment(LimitListFragment limitListFragment);
}
