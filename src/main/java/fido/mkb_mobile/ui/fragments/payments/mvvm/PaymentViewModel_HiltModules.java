/*
 * Hooks PaymentViewModel into Hilt's multibindings. The nested BindsModule adds it to a ViewModel
 * map keyed by its fully qualified class name. The nested KeyModule contributes that same name to
 * a set of strings.
 */
package fido.mkb_mobile.ui.fragments.payments.mvvm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentViewModel_HiltModules {
  private PaymentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class's full name; keep it in step with the literal returned by
     * KeyModule.provide().
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel")
    public abstract ViewModel binds(PaymentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Edit together with the StringKey in BindsModule whenever PaymentViewModel moves or is
      // renamed.
      return "fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel";
    }
  }
}
