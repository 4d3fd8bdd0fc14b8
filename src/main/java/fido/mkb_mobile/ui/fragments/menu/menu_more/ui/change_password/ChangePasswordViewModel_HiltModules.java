/*
 * Registers ChangePasswordViewModel with Dagger under its fully qualified name. BindsModule binds
 * the view model into a ViewModel map with that name as key, while KeyModule puts the same name
 * into a set of keys.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value and the StringKey on binds must be the same string; changing only one leaves
      // the key set and the map out of step.
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password.ChangePasswordViewModel";
    }
  }
}
