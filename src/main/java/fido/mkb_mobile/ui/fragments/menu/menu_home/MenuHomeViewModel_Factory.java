/*
 * Builds MenuHomeViewModel instances for Dagger by taking a BaseRepository from the held provider
 * and passing it to the view model's constructor.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class MenuHomeViewModel_Factory implements Factory<MenuHomeViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public MenuHomeViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public MenuHomeViewModel get() {
    // The provider is queried on every call, so each get() returns a new view model; whether the
    // repository is shared depends on the provider's scope.
    return newInstance(baseRepositoryProvider.get());
  }

  public static MenuHomeViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new MenuHomeViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model directly, without going
   * through a provider.
   */
  public static MenuHomeViewModel newInstance(BaseRepository baseRepository) {
    return new MenuHomeViewModel(baseRepository);
  }
}
