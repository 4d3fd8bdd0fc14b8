/*
 * Supplies the AvailableBanksVM key string to Dagger. create returns one shared instance held in a
 * nested class, which the JVM initializes lazily and only once. provide throws if
 * KeyModule.provide ever returns null.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailableBanksVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AvailableBanksVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AvailableBanksVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AvailableBanksVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailableBanksVM_HiltModules_KeyModule_ProvideFactory();
  }
}
