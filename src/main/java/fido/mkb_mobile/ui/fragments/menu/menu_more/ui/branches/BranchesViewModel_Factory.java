/*
 * Creates BranchesViewModel instances for Dagger by taking a BaseRepository from the held provider
 * and handing it to the view model's constructor.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class BranchesViewModel_Factory implements Factory<BranchesViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public BranchesViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public BranchesViewModel get() {
    // The provider is consulted on every get(), so each call yields a new BranchesViewModel;
    // sharing of the repository is left to the provider's scope.
    return newInstance(baseRepositoryProvider.get());
  }

  public static BranchesViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new BranchesViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Static route that builds the view model from a repository the caller already has, with no
   * provider involved.
   */
  public static BranchesViewModel newInstance(BaseRepository baseRepository) {
    return new BranchesViewModel(baseRepository);
  }
}
