/*
 * Builds CreateDepositViewModel objects for Dagger from a BaseRepository provider. create() wraps
 * the provider in a factory, and newInstance() is the one place that calls the view model
 * constructor.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class CreateDepositViewModel_Factory implements Factory<CreateDepositViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public CreateDepositViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public CreateDepositViewModel get() {
    // The provider is asked for a repository on every call, and each call returns a new view model
    // rather than a cached one.
    return newInstance(baseRepositoryProvider.get());
  }

  public static CreateDepositViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new CreateDepositViewModel_Factory(baseRepositoryProvider);
  }

  public static CreateDepositViewModel newInstance(BaseRepository baseRepository) {
    return new CreateDepositViewModel(baseRepository);
  }
}
