/*
 * Registers RestorePasswordViewModel2 with Hilt's view-model lookup in two halves. BindsModule
 * puts the instance into a map of ViewModel keyed by the class's full name, and KeyModule adds
 * that same name to a set of strings.
 */
package fido.mkb_mobile.ui.fragments.restore_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RestorePasswordViewModel2_HiltModules {
  private RestorePasswordViewModel2_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel2")
    public abstract ViewModel binds(RestorePasswordViewModel2 vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel2";
    }
  }
}
