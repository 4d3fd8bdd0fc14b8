/*
 * Supplies the SavedChequesVM key string to Dagger as a factory, sharing one stateless instance
 * across all callers.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedChequesVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedChequesVM_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised only on first access, so the single instance is created
    // lazily, with JVM class loading guaranteeing one-time construction.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SavedChequesVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SavedChequesVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedChequesVM_HiltModules_KeyModule_ProvideFactory();
  }
}
