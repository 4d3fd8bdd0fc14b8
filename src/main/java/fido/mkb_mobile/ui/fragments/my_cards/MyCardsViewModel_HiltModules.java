/*
 * Registers MyCardsViewModel with Hilt's view-model lookup: KeyModule adds the class name to a
 * string set, and BindsModule maps that name to the view model.
 */
package fido.mkb_mobile.ui.fragments.my_cards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyCardsViewModel_HiltModules {
  private MyCardsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.my_cards.MyCardsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match KeyModule's string exactly, or a lookup by that registered name would
     * find no view model.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.my_cards.MyCardsViewModel")
    public abstract ViewModel binds(MyCardsViewModel vm);
  }
}
