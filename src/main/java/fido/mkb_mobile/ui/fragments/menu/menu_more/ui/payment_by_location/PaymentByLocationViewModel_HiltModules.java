/*
 * Registers PaymentByLocationViewModel with Hilt's view model lookup in two halves. KeyModule
 * contributes the class's fully qualified name to a set of strings. BindsModule puts the view
 * model into a ViewModel map under that same name.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentByLocationViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private PaymentByLocationViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The StringKey is identical to the string KeyModule returns, so the set entry and the map key
     * name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationViewModel")
    public abstract ViewModel binds(PaymentByLocationViewModel vm);
  }
}
