/*
 * Exposes KeyModule.provide as a Dagger Factory of the RestorePasswordViewModel key string. get
 * and provide both return that key after a null check that throws if provide returns null.
 */
package fido.mkb_mobile.ui.fragments.restore_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RestorePasswordViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM creates this holder's single instance on first access, so every create call returns
  // the same object.
  private static final class InstanceHolder {
    private static final RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
