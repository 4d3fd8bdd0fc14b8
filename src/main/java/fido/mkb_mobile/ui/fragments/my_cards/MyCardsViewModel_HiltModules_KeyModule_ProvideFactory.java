/*
 * Supplies the MyCardsViewModel key string to Dagger as a factory, using one shared stateless
 * instance.
 */
package fido.mkb_mobile.ui.fragments.my_cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the holder's instance, which the JVM builds once and lazily when the holder class
    // is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyCardsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyCardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
