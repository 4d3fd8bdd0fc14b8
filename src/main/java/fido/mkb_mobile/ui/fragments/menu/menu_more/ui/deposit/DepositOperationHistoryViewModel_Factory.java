/*
 * Supplies DepositOperationHistoryViewModel objects to Dagger. The constructor stores a
 * BaseRepository provider, get() resolves it and passes the repository to newInstance, and the
 * static create() and newInstance() let callers build the factory or the view model without going
 * through get().
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class DepositOperationHistoryViewModel_Factory implements Factory<DepositOperationHistoryViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  /**
   * Only the provider is stored here. No repository is fetched until get() runs, so building the
   * factory does not need the repository to exist yet.
   */
  public DepositOperationHistoryViewModel_Factory(
      Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public DepositOperationHistoryViewModel get() {
    // Each call builds a fresh view model, so two get() calls yield two distinct objects.
    return newInstance(baseRepositoryProvider.get());
  }

  public static DepositOperationHistoryViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new DepositOperationHistoryViewModel_Factory(baseRepositoryProvider);
  }

  public static DepositOperationHistoryViewModel newInstance(BaseRepository baseRepository) {
    return new DepositOperationHistoryViewModel(baseRepository);
  }
}
