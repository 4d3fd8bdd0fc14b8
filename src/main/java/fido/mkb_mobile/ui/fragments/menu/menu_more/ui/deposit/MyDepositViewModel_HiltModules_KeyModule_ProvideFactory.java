/*
 * Wraps KeyModule.provide for MyDepositViewModel as a single shared Factory<String>. Every
 * create() call returns the same instance, and get() delegates to provide(), which null-checks the
 * key.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyDepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyDepositViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The returned string is a constant literal, so this not-null check always passes.
    return Preconditions.checkNotNullFromProvides(MyDepositViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create() first reads it, and the JVM guarantees this
   * happens exactly once.
   */
  private static final class InstanceHolder {
    private static final MyDepositViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyDepositViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
