/*
 * Registers ProfileViewModel with Dagger under its fully qualified name. BindsModule adds the view
 * model to a ViewModel map keyed by that name, and KeyModule contributes the same name to a set of
 * keys.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string has to match the StringKey on binds exactly; if only one of them is renamed,
      // the map entry and its key no longer correspond.
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ProfileViewModel";
    }
  }
}
