/*
 * Registers SavedChequesVM with Hilt's view-model lookup: KeyModule adds the class name to a set
 * of strings, and BindsModule puts the view model into a map under that same name.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SavedChequesVM_HiltModules {
  private SavedChequesVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChequesVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule.provide returns, otherwise a lookup by the
     * registered name would find no view model to create.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChequesVM")
    public abstract ViewModel binds(SavedChequesVM vm);
  }
}
