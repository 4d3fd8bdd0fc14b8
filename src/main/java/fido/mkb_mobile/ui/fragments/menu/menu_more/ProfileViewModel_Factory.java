/*
 * Builds ProfileViewModel instances for Dagger by taking a BaseRepository from the held provider
 * and passing it to the view model's constructor.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public ProfileViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call asks the provider again and constructs a new ProfileViewModel; the repository
    // instance it gets depends on that provider's scope.
    return newInstance(baseRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new ProfileViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a BaseRepository.
   */
  public static ProfileViewModel newInstance(BaseRepository baseRepository) {
    return new ProfileViewModel(baseRepository);
  }
}
