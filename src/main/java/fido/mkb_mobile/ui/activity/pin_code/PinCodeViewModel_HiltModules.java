/*
 * Registers PinCodeViewModel with Hilt's view-model lookup. BindsModule puts the view model into a
 * map keyed by its class-name string, and KeyModule adds that same string to a set of keys.
 */
package fido.mkb_mobile.ui.activity.pin_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinCodeViewModel_HiltModules {
  private PinCodeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.activity.pin_code.PinCodeViewModel")
    public abstract ViewModel binds(PinCodeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the StringKey in BindsModule, which ties the set entry to the
      // map entry.
      return "fido.mkb_mobile.ui.activity.pin_code.PinCodeViewModel";
    }
  }
}
