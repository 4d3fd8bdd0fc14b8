/*
 * Registers AddCardViewModel with Hilt in two places. BindsModule puts it into a multibound map of
 * ViewModel entries, keyed by its fully qualified class name. KeyModule adds the same name to a
 * multibound set of strings.
 */
package fido.mkb_mobile.ui.fragments.my_cards.add_card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddCardViewModel_HiltModules {
  private AddCardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body: Dagger supplies the AddCardViewModel binding wherever this
     * map entry is requested.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardViewModel")
    public abstract ViewModel binds(AddCardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character. Moving or renaming the
      // class means updating both strings.
      return "fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardViewModel";
    }
  }
}
