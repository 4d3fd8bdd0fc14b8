/*
 * Wraps KeyModule.provide() as a stateless Factory<String> for Dagger. create() returns the single
 * instance stored in InstanceHolder. get() and the static provide() both yield the key string, and
 * provide() rejects a null result through Preconditions.
 */
package fido.mkb_mobile.ui.fragments.payments.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuPaymentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuPaymentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // instead of passing null on to the set.
    return Preconditions.checkNotNullFromProvides(MenuPaymentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialised lazily and only once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final MenuPaymentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuPaymentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
