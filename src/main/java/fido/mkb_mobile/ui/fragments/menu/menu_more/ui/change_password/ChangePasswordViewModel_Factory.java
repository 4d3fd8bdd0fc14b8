/*
 * Creates ChangePasswordViewModel instances for Dagger by taking a BaseRepository from the held
 * provider and passing it to the view model's constructor.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public ChangePasswordViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // A new ChangePasswordViewModel is built on every call because the provider is asked again
    // each time; whether callers share one repository depends on the provider's scope.
    return newInstance(baseRepositoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new ChangePasswordViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Builds the view model straight from a repository the caller supplies, for code that does not
   * go through the provider.
   */
  public static ChangePasswordViewModel newInstance(BaseRepository baseRepository) {
    return new ChangePasswordViewModel(baseRepository);
  }
}
