/*
 * Exposes the PaymentByLocationViewModel key string to Dagger as a Factory<String>. Both get() and
 * the static provide() return KeyModule.provide() after a non-null check. create() returns one
 * shared instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentByLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentByLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentByLocationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds the single stateless factory only when create() first touches
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PaymentByLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentByLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
