/*
 * Builds LimitsViewModel instances for Dagger from a BaseRepository provider held since
 * construction. The create method wraps such a provider, and newInstance serves callers that
 * already hold a repository.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits;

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
public final class LimitsViewModel_Factory implements Factory<LimitsViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public LimitsViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public LimitsViewModel get() {
    // Asks the provider again on each call and always constructs a new view model, so nothing is
    // cached here.
    return newInstance(baseRepositoryProvider.get());
  }

  public static LimitsViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new LimitsViewModel_Factory(baseRepositoryProvider);
  }

  public static LimitsViewModel newInstance(BaseRepository baseRepository) {
    return new LimitsViewModel(baseRepository);
  }
}
