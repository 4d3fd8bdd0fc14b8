/*
 * Registers RatesViewModel for Hilt's view model lookup. KeyModule adds its fully qualified name
 * to a string set. BindsModule maps that same name to the view model in a ViewModel map.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RatesViewModel_HiltModules {
  private RatesViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.RatesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The StringKey matches KeyModule's string exactly, so both halves of the registration refer
     * to one view model.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.RatesViewModel")
    public abstract ViewModel binds(RatesViewModel vm);
  }
}
