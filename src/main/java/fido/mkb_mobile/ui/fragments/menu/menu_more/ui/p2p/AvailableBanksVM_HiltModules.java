/*
 * Registers AvailableBanksVM with Hilt. BindsModule puts the view model into the ViewModel map
 * under its class name string, and KeyModule adds that same string to a key set. The two strings
 * must stay identical, or the key will not match the map entry.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvailableBanksVM_HiltModules {
  private AvailableBanksVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksVM")
    public abstract ViewModel binds(AvailableBanksVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksVM";
    }
  }
}
