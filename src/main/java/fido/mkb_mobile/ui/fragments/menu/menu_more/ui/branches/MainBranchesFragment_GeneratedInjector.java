/*
 * Declares the one method through which Dagger injects dependencies into a MainBranchesFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches;

public interface MainBranchesFragment_GeneratedInjector {
  void injectMainBranchesFragment(MainBranchesFragment mainBranchesFragment);
}
