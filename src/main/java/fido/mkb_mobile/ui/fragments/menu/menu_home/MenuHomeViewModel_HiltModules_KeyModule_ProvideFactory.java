/*
 * Supplies the MenuHomeViewModel key string to Dagger through one shared, stateless factory; get()
 * and the static provide() both return KeyModule's value.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder creates INSTANCE only when create() is first used, and every later call
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so Dagger never receives a null key.
    return Preconditions.checkNotNullFromProvides(MenuHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MenuHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
