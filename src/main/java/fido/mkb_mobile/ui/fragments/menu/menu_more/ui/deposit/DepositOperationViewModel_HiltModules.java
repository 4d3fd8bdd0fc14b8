/*
 * Registers DepositOperationViewModel in Dagger's string-keyed ViewModel map through BindsModule,
 * and puts its fully qualified class name into a string set through KeyModule. The private
 * constructor keeps the grouping class from being instantiated.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DepositOperationViewModel_HiltModules {
  private DepositOperationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationViewModel")
    public abstract ViewModel binds(DepositOperationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationViewModel";
    }
  }
}
