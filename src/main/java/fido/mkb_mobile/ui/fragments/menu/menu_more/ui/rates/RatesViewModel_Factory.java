/*
 * Produces RatesViewModel objects for Dagger. get() takes a BaseRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. create() builds a factory
 * around a provider.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class RatesViewModel_Factory implements Factory<RatesViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public RatesViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public RatesViewModel get() {
    // Each get() asks the provider again and constructs a new RatesViewModel.
    return newInstance(baseRepositoryProvider.get());
  }

  public static RatesViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new RatesViewModel_Factory(baseRepositoryProvider);
  }

  public static RatesViewModel newInstance(BaseRepository baseRepository) {
    return new RatesViewModel(baseRepository);
  }
}
