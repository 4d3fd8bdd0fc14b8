/*
 * Provides the PersonalAccountViewModel key string as a Factory<String>. get() delegates to the
 * static provide(), which returns KeyModule.provide() wrapped in a non-null check. create() always
 * returns one cached instance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PersonalAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PersonalAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single stateless factory is created lazily, the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PersonalAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
