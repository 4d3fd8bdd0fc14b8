/*
 * Registers HumoLimitViewModel with Hilt: KeyModule contributes its fully qualified class name to
 * a string set, and BindsModule binds the view model into a ViewModel map keyed by that name.
 */
package fido.mkb_mobile.ui.fragments.humo_limit.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HumoLimitViewModel_HiltModules {
  private HumoLimitViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.humo_limit.vm.HumoLimitViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the KeyModule string so both entries name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.humo_limit.vm.HumoLimitViewModel")
    public abstract ViewModel binds(HumoLimitViewModel vm);
  }
}
