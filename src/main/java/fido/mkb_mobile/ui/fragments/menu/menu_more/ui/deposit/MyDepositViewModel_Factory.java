/*
 * Supplies MyDepositViewModel objects to Dagger. A BaseRepository provider stored at construction
 * feeds get(), which forwards the repository to newInstance for the constructor call. create() and
 * newInstance() are static entry points for building the factory or the view model directly.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class MyDepositViewModel_Factory implements Factory<MyDepositViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public MyDepositViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public MyDepositViewModel get() {
    // The provider is invoked anew on each call, and each call yields a distinct view model.
    return newInstance(baseRepositoryProvider.get());
  }

  public static MyDepositViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new MyDepositViewModel_Factory(baseRepositoryProvider);
  }

  public static MyDepositViewModel newInstance(BaseRepository baseRepository) {
    return new MyDepositViewModel(baseRepository);
  }
}
