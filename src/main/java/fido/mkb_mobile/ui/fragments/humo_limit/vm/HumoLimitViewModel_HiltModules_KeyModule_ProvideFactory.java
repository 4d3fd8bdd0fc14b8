/*
 * Exposes the HumoLimitViewModel key string as a Factory<String>: get and provide return
 * KeyModule.provide() after a null check, and create hands out one shared instance.
 */
package fido.mkb_mobile.ui.fragments.humo_limit.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HumoLimitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HumoLimitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returned null.
    return Preconditions.checkNotNullFromProvides(HumoLimitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HumoLimitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HumoLimitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
