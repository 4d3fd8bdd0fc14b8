/*
 * Builds PaymentByLocationViewModel instances for Dagger. get() pulls a BaseRepository from the
 * stored provider and passes it to newInstance, which calls the view model constructor. create()
 * wraps a provider in a new factory.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class PaymentByLocationViewModel_Factory implements Factory<PaymentByLocationViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public PaymentByLocationViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public PaymentByLocationViewModel get() {
    // The provider is queried on every call, so each get() constructs a fresh view model; whether
    // the repository is shared depends on the provider.
    return newInstance(baseRepositoryProvider.get());
  }

  public static PaymentByLocationViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new PaymentByLocationViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Static path that builds the view model from an already obtained repository, bypassing any
   * provider.
   */
  public static PaymentByLocationViewModel newInstance(BaseRepository baseRepository) {
    return new PaymentByLocationViewModel(baseRepository);
  }
}
