/*
 * Creates ConversionViewModel instances for Dagger by taking a BaseRepository from the held
 * provider and passing it to the view model's constructor.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class ConversionViewModel_Factory implements Factory<ConversionViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public ConversionViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public ConversionViewModel get() {
    // Every get() asks the provider again and constructs a new ConversionViewModel; whether the
    // repository is reused is decided by the provider's scope.
    return newInstance(baseRepositoryProvider.get());
  }

  public static ConversionViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new ConversionViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, skipping the provider.
   */
  public static ConversionViewModel newInstance(BaseRepository baseRepository) {
    return new ConversionViewModel(baseRepository);
  }
}
