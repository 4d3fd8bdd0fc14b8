/*
 * Registers SuggestionViewModel with Hilt's view-model lookup: KeyModule adds the fully qualified
 * class name to a string set, and BindsModule places the view model into a map under that
 * identical name.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SuggestionViewModel_HiltModules {
  private SuggestionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string KeyModule returns; if the two differ, the name in the
     * set would have no matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionViewModel")
    public abstract ViewModel binds(SuggestionViewModel vm);
  }
}
