/*
 * Dagger factory for the String that BranchesViewModel_HiltModules.KeyModule.provide() yields:
 * get() delegates to the static provide(), which fails on a null result, and create() returns the
 * same stateless object each time.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BranchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BranchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BranchesViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this nested class once, on first use, which creates the instance lazily.
  private static final class InstanceHolder {
    private static final BranchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BranchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
