/*
 * Registers BranchesViewModel with Dagger using its fully qualified name as the key. BindsModule
 * places the view model in a ViewModel map under that key, and KeyModule adds the same key string
 * to a set.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BranchesViewModel_HiltModules {
  private BranchesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchesViewModel")
    public abstract ViewModel binds(BranchesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the StringKey on binds; a mismatch leaves a key in the set that
      // does not correspond to the map entry.
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchesViewModel";
    }
  }
}
