/*
 * Registers CreditViewModel with Hilt: KeyModule adds the class name to a string set, and
 * BindsModule binds the view model into a ViewModel map under the same name.
 */
package fido.mkb_mobile.ui.fragments.credit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreditViewModel_HiltModules {
  private CreditViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.credit.CreditViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.credit.CreditViewModel")
    public abstract ViewModel binds(CreditViewModel vm);
  }
}
