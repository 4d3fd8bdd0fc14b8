/*
 * Wraps KeyModule.provide for DepositOperationHistoryViewModel as a Factory<String>. create()
 * always returns the same holder-held instance, and get() delegates to the static provide(), which
 * null-checks the key string.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositOperationHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DepositOperationHistoryViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The wrapped method returns a fixed literal, so the null check never fires. It would throw
    // only if that method were changed to return null.
    return Preconditions.checkNotNullFromProvides(DepositOperationHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized lazily on first access, which yields exactly one factory
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DepositOperationHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositOperationHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
