/*
 * Builds HumoLimitViewModel objects for Dagger: each get takes a BaseRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, so no view model is reused.
 */
package fido.mkb_mobile.ui.fragments.humo_limit.vm;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class HumoLimitViewModel_Factory implements Factory<HumoLimitViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public HumoLimitViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public HumoLimitViewModel get() {
    return newInstance(baseRepositoryProvider.get());
  }

  /**
   * Gives a fresh factory per call, bound to the given provider.
   */
  public static HumoLimitViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new HumoLimitViewModel_Factory(baseRepositoryProvider);
  }

  public static HumoLimitViewModel newInstance(BaseRepository baseRepository) {
    return new HumoLimitViewModel(baseRepository);
  }
}
