/*
 * Puts MyDepositViewModel into Dagger's string-keyed ViewModel map with BindsModule, and adds the
 * matching class-name string to a set with KeyModule. Both modules and the outer class have
 * private constructors and are never instantiated.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyDepositViewModel_HiltModules {
  private MyDepositViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key literal here is identical to KeyModule's return value. Keeping them equal keeps the
     * map entry and the set entry tied to the same view model after any rename.
     */
    @Binds
    @IntoMap
    @StringKey("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.MyDepositViewModel")
    public abstract ViewModel binds(MyDepositViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.MyDepositViewModel";
    }
  }
}
