/*
 * Supplies the LimitsViewModel key string to Dagger by calling KeyModule.provide and passing the
 * result through checkNotNullFromProvides, which throws on null. The factory holds no state, so
 * create always returns one shared instance, built by the JVM on first access to InstanceHolder.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LimitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LimitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LimitsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LimitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LimitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
