/*
 * Registers UserDevicesVM with Hilt's view-model lookup: KeyModule contributes the class name into
 * a string set, and BindsModule maps that same name to the view model.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserDevicesVM_HiltModules {
  private UserDevicesVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.UserDevicesVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value has to match KeyModule's returned string exactly, or a lookup by the
     * registered name would miss this entry.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.UserDevicesVM")
    public abstract ViewModel binds(UserDevicesVM vm);
  }
}
