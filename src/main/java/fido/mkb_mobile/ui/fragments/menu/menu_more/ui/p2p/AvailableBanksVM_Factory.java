/*
 * Dagger factory that builds AvailableBanksVM from a BaseRepository: get asks the stored provider
 * for a repository on each call and passes it to newInstance, create wraps a provider, and
 * newInstance builds the view model from a repository already in hand.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class AvailableBanksVM_Factory implements Factory<AvailableBanksVM> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public AvailableBanksVM_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public AvailableBanksVM get() {
    return newInstance(baseRepositoryProvider.get());
  }

  public static AvailableBanksVM_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new AvailableBanksVM_Factory(baseRepositoryProvider);
  }

  public static AvailableBanksVM newInstance(BaseRepository baseRepository) {
    return new AvailableBanksVM(baseRepository);
  }
}
