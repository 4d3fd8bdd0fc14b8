/*
 * Exposes the DepositOperationViewModel key string as a Factory<String> with a single shared
 * instance. create() returns the holder's instance, and get() and provide() return KeyModule's
 * literal after a not-null check.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositOperationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DepositOperationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check guards the @Provides contract. With the constant literal returned here it
    // cannot fail.
    return Preconditions.checkNotNullFromProvides(DepositOperationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The singleton is created lazily when create() first reads INSTANCE, and class initialization
   * runs once per JVM.
   */
  private static final class InstanceHolder {
    private static final DepositOperationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositOperationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
