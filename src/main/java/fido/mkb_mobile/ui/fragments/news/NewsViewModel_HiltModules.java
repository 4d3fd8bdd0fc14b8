/*
 * Adds NewsViewModel to Hilt's multibound ViewModel map under its class name. KeyModule
 * contributes that same name to a multibound string set. Both modules are nested in a holder class
 * that cannot be instantiated.
 */
package fido.mkb_mobile.ui.fragments.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here and the string returned by KeyModule.provide() must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.news.NewsViewModel")
    public abstract ViewModel binds(NewsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Changing the package or class name of NewsViewModel requires editing this literal and the
      // StringKey above it.
      return "fido.mkb_mobile.ui.fragments.news.NewsViewModel";
    }
  }
}
