/*
 * Adds DepositOperationHistoryViewModel to Dagger's multibindings keyed by its full class name.
 * The map entry comes from BindsModule and the matching set entry from KeyModule. The outer class
 * only groups the two modules.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DepositOperationHistoryViewModel_HiltModules {
  private DepositOperationHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationHistoryViewModel")
    public abstract ViewModel binds(DepositOperationHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationHistoryViewModel";
    }
  }
}
