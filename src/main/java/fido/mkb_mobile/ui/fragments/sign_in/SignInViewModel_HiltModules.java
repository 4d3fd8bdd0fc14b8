/*
 * Registers SignInViewModel with Hilt's view-model lookup. BindsModule puts the instance into a
 * map of ViewModel keyed by the class's full name, and KeyModule adds the same name to a set of
 * strings, so both strings must stay identical for the entries to match.
 */
package fido.mkb_mobile.ui.fragments.sign_in;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.sign_in.SignInViewModel")
    public abstract ViewModel binds(SignInViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.sign_in.SignInViewModel";
    }
  }
}
