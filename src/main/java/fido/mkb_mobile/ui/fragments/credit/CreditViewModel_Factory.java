/*
 * Builds CreditViewModel objects for Dagger. Each get takes a BaseRepository from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package fido.mkb_mobile.ui.fragments.credit;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class CreditViewModel_Factory implements Factory<CreditViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public CreditViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public CreditViewModel get() {
    return newInstance(baseRepositoryProvider.get());
  }

  /**
   * Returns a new factory wrapping the given provider on every call.
   */
  public static CreditViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new CreditViewModel_Factory(baseRepositoryProvider);
  }

  public static CreditViewModel newInstance(BaseRepository baseRepository) {
    return new CreditViewModel(baseRepository);
  }
}
