/*
 * Exposes KeyModule's key string to Dagger as a Factory<String>. The factory holds no state, so
 * create() always returns one shared instance. get() delegates to the static provide(), which
 * throws if KeyModule.provide() returns null.
 */
package fido.mkb_mobile.ui.fragments.my_cards.add_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddCardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, by the JVM's class initialisation, the first time create() touches
   * this nested class.
   */
  private static final class InstanceHolder {
    private static final AddCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
