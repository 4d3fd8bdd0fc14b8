/*
 * Builds MoneyTransfersViewModel instances for Dagger from a BaseRepository provider stored at
 * construction. The create method wraps such a provider, while newInstance lets callers that
 * already hold a repository build the view model directly.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer;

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
public final class MoneyTransfersViewModel_Factory implements Factory<MoneyTransfersViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public MoneyTransfersViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public MoneyTransfersViewModel get() {
    // Each call asks the provider for a repository again and constructs a fresh view model; this
    // factory caches nothing, so any reuse depends on the provider or the caller.
    return newInstance(baseRepositoryProvider.get());
  }

  public static MoneyTransfersViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new MoneyTransfersViewModel_Factory(baseRepositoryProvider);
  }

  public static MoneyTransfersViewModel newInstance(BaseRepository baseRepository) {
    return new MoneyTransfersViewModel(baseRepository);
  }
}
