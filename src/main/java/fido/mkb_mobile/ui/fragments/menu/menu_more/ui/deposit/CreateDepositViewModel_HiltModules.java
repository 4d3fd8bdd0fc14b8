/*
 * Registers CreateDepositViewModel with Dagger under its fully qualified class name. BindsModule
 * maps that name to the view model in a string-keyed map of ViewModel, and KeyModule adds the same
 * name to a set of strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateDepositViewModel_HiltModules {
  private CreateDepositViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string from KeyModule.provide are the same literal, so renaming the
     * class means updating both to keep them paired.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.CreateDepositViewModel")
    public abstract ViewModel binds(CreateDepositViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.CreateDepositViewModel";
    }
  }
}
