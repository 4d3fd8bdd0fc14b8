/*
 * Builds ConfirmPaymentViewModel objects for Dagger: get takes a BaseRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, so each call yields a new
 * view model.
 */
package fido.mkb_mobile.ui.fragments.confirm_payment;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class ConfirmPaymentViewModel_Factory implements Factory<ConfirmPaymentViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public ConfirmPaymentViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public ConfirmPaymentViewModel get() {
    return newInstance(baseRepositoryProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory, and no factory is shared.
   */
  public static ConfirmPaymentViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new ConfirmPaymentViewModel_Factory(baseRepositoryProvider);
  }

  public static ConfirmPaymentViewModel newInstance(BaseRepository baseRepository) {
    return new ConfirmPaymentViewModel(baseRepository);
  }
}
