/*
 * Declares the one method through which Dagger injects dependencies into a BranchListFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches;

public interface BranchListFragment_GeneratedInjector {
  void injectBranchListFragment(BranchListFragment branchListFragment);
}
