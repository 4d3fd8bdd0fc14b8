/*
 * Hands the RatesViewModel key string to Dagger as a Factory<String>. get() and provide() both
 * return KeyModule.provide() after a non-null check. create() returns one shared instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RatesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RatesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared factory holds no state and is built on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RatesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
