/*
 * Wraps the ConfirmPaymentViewModel key string in a Factory<String>; get delegates to provide,
 * which calls KeyModule.provide() and checks that the result is not null.
 */
package fido.mkb_mobile.ui.fragments.confirm_payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one lazily built, shared instance, since the factory holds no state.
   */
  public static ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfirmPaymentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
