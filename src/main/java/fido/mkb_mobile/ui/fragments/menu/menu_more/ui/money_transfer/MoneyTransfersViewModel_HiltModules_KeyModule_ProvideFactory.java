/*
 * Supplies the MoneyTransfersViewModel key string to Dagger by delegating to KeyModule.provide and
 * checking the result with checkNotNullFromProvides, which throws on null. Having no state, the
 * factory hands out one shared instance from InstanceHolder, which the JVM initializes once on
 * first use.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MoneyTransfersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoneyTransfersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MoneyTransfersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MoneyTransfersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoneyTransfersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
