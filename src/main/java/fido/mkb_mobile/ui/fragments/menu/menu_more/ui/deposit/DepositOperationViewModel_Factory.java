/*
 * Produces DepositOperationViewModel instances for Dagger. A stored BaseRepository provider feeds
 * get(), which forwards the repository to newInstance, and newInstance calls the view model
 * constructor. create() is a static shortcut that builds the factory around a given provider.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class DepositOperationViewModel_Factory implements Factory<DepositOperationViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  /**
   * The provider field is final and set only here, so every later get() uses the same provider.
   */
  public DepositOperationViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public DepositOperationViewModel get() {
    // No caching happens here: each call resolves the provider again and constructs a new view
    // model.
    return newInstance(baseRepositoryProvider.get());
  }

  public static DepositOperationViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new DepositOperationViewModel_Factory(baseRepositoryProvider);
  }

  public static DepositOperationViewModel newInstance(BaseRepository baseRepository) {
    return new DepositOperationViewModel(baseRepository);
  }
}
