/*
 * Dagger factory that builds P2PViewModel from a BaseRepository: get asks the stored provider for
 * a repository on each call and passes it to newInstance, create wraps a provider, and newInstance
 * builds directly from a repository.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class P2PViewModel_Factory implements Factory<P2PViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public P2PViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public P2PViewModel get() {
    return newInstance(baseRepositoryProvider.get());
  }

  public static P2PViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new P2PViewModel_Factory(baseRepositoryProvider);
  }

  public static P2PViewModel newInstance(BaseRepository baseRepository) {
    return new P2PViewModel(baseRepository);
  }
}
