/*
 * Gives Dagger the CreateDepositViewModel key string through one shared, stateless factory. Both
 * get() and the static provide() return KeyModule's string after a null check.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateDepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateDepositViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if a @Provides method returns null. KeyModule.provide
    // returns a constant literal, so this check always passes.
    return Preconditions.checkNotNullFromProvides(CreateDepositViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built the first time create() touches this holder, and JVM class initialization
   * makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CreateDepositViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateDepositViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
