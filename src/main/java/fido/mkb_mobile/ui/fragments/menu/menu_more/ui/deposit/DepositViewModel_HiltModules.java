/*
 * Binds DepositViewModel into Dagger's map of ViewModel keyed by its full class name, and adds
 * that same name to a set of strings. Each nested module has a private constructor, because Dagger
 * only reads their declarations.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DepositViewModel_HiltModules {
  private DepositViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body. Dagger maps the key string directly to the existing
     * DepositViewModel binding, and the key must match the literal in KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel")
    public abstract ViewModel binds(DepositViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel";
    }
  }
}
