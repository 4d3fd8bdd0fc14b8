/*
 * Registers NFCViewModel with Dagger through two modules. BindsModule binds the instance into a
 * multibound map of ViewModel keyed by the class's fully qualified name. KeyModule adds the same
 * name to a multibound set of strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NFCViewModel_HiltModules {
  private NFCViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.NFCViewModel")
    public abstract ViewModel binds(NFCViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.NFCViewModel";
    }
  }
}
