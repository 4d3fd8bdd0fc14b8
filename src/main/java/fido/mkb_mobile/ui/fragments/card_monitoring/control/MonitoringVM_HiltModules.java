/*
 * Registers MonitoringVM with Hilt: KeyModule adds its class name to a string set, and BindsModule
 * puts the view model into a ViewModel map under that name.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.control;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MonitoringVM_HiltModules {
  private MonitoringVM_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string from KeyModule so both entries name one class.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM")
    public abstract ViewModel binds(MonitoringVM vm);
  }
}
