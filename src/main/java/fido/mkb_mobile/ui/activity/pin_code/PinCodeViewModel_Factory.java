/*
 * Dagger factory that builds a PinCodeViewModel from a BaseRepository provider. Each get() call
 * fetches a repository from the provider and passes it to newInstance, so every call yields a new
 * view model.
 */
package fido.mkb_mobile.ui.activity.pin_code;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinCodeViewModel_Factory implements Factory<PinCodeViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public PinCodeViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public PinCodeViewModel get() {
    return newInstance(baseRepositoryProvider.get());
  }

  public static PinCodeViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new PinCodeViewModel_Factory(baseRepositoryProvider);
  }

  // Builds the view model directly from a repository without going through a provider.
  public static PinCodeViewModel newInstance(BaseRepository baseRepository) {
    return new PinCodeViewModel(baseRepository);
  }
}
