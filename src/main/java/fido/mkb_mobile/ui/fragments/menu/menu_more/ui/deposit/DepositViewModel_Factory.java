/*
 * Creates DepositViewModel objects for Dagger from a BaseRepository provider. get() pulls a
 * repository and hands it to newInstance, which calls the constructor. The static create() builds
 * the factory itself.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class DepositViewModel_Factory implements Factory<DepositViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public DepositViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public DepositViewModel get() {
    // A new DepositViewModel is constructed on each call. The repository is requested from the
    // provider each time rather than being stored.
    return newInstance(baseRepositoryProvider.get());
  }

  public static DepositViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new DepositViewModel_Factory(baseRepositoryProvider);
  }

  public static DepositViewModel newInstance(BaseRepository baseRepository) {
    return new DepositViewModel(baseRepository);
  }
}
