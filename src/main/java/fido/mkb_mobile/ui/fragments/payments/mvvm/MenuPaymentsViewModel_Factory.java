/*
 * Supplies MenuPaymentsViewModel objects to Dagger. The factory keeps only a BaseRepository
 * provider. Each get() call pulls one repository from that provider and hands it to newInstance,
 * which constructs a separate view model.
 */
package fido.mkb_mobile.ui.fragments.payments.mvvm;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class MenuPaymentsViewModel_Factory implements Factory<MenuPaymentsViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public MenuPaymentsViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public MenuPaymentsViewModel get() {
    // Two get() calls produce two distinct view models; whether they share a repository depends on
    // how the provider's binding is scoped.
    return newInstance(baseRepositoryProvider.get());
  }

  public static MenuPaymentsViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new MenuPaymentsViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already holds.
   */
  public static MenuPaymentsViewModel newInstance(BaseRepository baseRepository) {
    return new MenuPaymentsViewModel(baseRepository);
  }
}
