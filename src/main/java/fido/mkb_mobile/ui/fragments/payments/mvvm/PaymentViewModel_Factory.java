/*
 * Produces PaymentViewModel objects for Dagger. A BaseRepository provider is stored at
 * construction. Each get() call resolves one repository and builds a new view model with it
 * through the static newInstance.
 */
package fido.mkb_mobile.ui.fragments.payments.mvvm;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public PaymentViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Resolves the repository only when a view model is requested, not when the factory is built.
    return newInstance(baseRepositoryProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new PaymentViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already have a BaseRepository in hand.
   */
  public static PaymentViewModel newInstance(BaseRepository baseRepository) {
    return new PaymentViewModel(baseRepository);
  }
}
