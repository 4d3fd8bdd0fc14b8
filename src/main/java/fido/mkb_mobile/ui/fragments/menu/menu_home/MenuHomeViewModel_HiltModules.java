/*
 * Registers MenuHomeViewModel with Dagger under one fully qualified name string. BindsModule puts
 * the view model into a ViewModel map keyed by that string, and KeyModule adds the same string to
 * a set of keys.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuHomeViewModel_HiltModules {
  private MenuHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeViewModel")
    public abstract ViewModel binds(MenuHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds; if one is changed without the other, the
      // key set and the map no longer line up.
      return "fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeViewModel";
    }
  }
}
