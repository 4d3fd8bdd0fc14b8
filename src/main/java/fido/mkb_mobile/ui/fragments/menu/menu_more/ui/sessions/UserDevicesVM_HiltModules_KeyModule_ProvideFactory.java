/*
 * Exposes the UserDevicesVM key string to Dagger as a factory, with one shared stateless instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDevicesVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserDevicesVM_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's instance, which the JVM creates once, lazily, on the holder class's
    // first use, so no locking is needed.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserDevicesVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserDevicesVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserDevicesVM_HiltModules_KeyModule_ProvideFactory();
  }
}
