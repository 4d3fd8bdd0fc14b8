/*
 * Registers ConfirmPaymentViewModel with Hilt: KeyModule adds its fully qualified class name to a
 * string set, and BindsModule binds the view model into a ViewModel map keyed by that name.
 */
package fido.mkb_mobile.ui.fragments.confirm_payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmPaymentViewModel_HiltModules {
  private ConfirmPaymentViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.confirm_payment.ConfirmPaymentViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay equal to the KeyModule string so both registrations name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.confirm_payment.ConfirmPaymentViewModel")
    public abstract ViewModel binds(ConfirmPaymentViewModel vm);
  }
}
