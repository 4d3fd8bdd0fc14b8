/*
 * Registers MenuPaymentsViewModel with Hilt. BindsModule maps its class name to the view model in
 * a multibound ViewModel map. KeyModule puts the same class name into a multibound set of strings.
 */
package fido.mkb_mobile.ui.fragments.payments.mvvm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuPaymentsViewModel_HiltModules {
  private MenuPaymentsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding method has no body; Dagger fills the map entry from MenuPaymentsViewModel's own
     * binding.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.payments.mvvm.MenuPaymentsViewModel")
    public abstract ViewModel binds(MenuPaymentsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds; the two strings are separate literals and
      // are not checked against each other here.
      return "fido.mkb_mobile.ui.fragments.payments.mvvm.MenuPaymentsViewModel";
    }
  }
}
