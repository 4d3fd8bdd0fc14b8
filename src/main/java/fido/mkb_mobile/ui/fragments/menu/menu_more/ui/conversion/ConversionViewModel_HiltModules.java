/*
 * Registers ConversionViewModel with Dagger under its fully qualified name. BindsModule adds the
 * view model to a ViewModel map keyed by that name, and KeyModule adds the same name to a set of
 * keys.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConversionViewModel_HiltModules {
  private ConversionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.ConversionViewModel")
    public abstract ViewModel binds(ConversionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds exactly, or the key in the set no longer matches the map
      // entry.
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.ConversionViewModel";
    }
  }
}
