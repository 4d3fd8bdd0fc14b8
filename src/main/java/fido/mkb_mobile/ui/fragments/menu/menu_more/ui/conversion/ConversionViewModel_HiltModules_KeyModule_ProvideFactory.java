/*
 * Gives Dagger the ConversionViewModel key string through one shared, stateless factory; both
 * get() and the static provide() return KeyModule's value.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates INSTANCE on first access, so every create() call returns the same
    // factory object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if KeyModule.provide() ever returns null, so Dagger never receives a
    // null key.
    return Preconditions.checkNotNullFromProvides(ConversionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConversionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
