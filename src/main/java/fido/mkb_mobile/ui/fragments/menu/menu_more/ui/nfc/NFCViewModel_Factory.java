/*
 * Builds NFCViewModel instances for Dagger from a BaseRepository provider kept since construction.
 * The create method wraps such a provider, and newInstance serves callers that already have a
 * repository.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NFCViewModel_Factory implements Factory<NFCViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public NFCViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public NFCViewModel get() {
    // Queries the provider on every call and always returns a newly constructed view model, so
    // this class does no caching of its own.
    return newInstance(baseRepositoryProvider.get());
  }

  public static NFCViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new NFCViewModel_Factory(baseRepositoryProvider);
  }

  public static NFCViewModel newInstance(BaseRepository baseRepository) {
    return new NFCViewModel(baseRepository);
  }
}
