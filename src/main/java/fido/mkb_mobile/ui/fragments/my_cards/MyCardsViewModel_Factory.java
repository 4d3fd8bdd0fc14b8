/*
 * Builds MyCardsViewModel instances for Dagger: get() obtains a BaseRepository from the stored
 * provider and passes it to the constructor via newInstance, which direct callers may also use.
 */
package fido.mkb_mobile.ui.fragments.my_cards;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class MyCardsViewModel_Factory implements Factory<MyCardsViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public MyCardsViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public MyCardsViewModel get() {
    // Every call queries the provider and constructs a new view model; whether the same repository
    // object comes back depends on its binding.
    return newInstance(baseRepositoryProvider.get());
  }

  public static MyCardsViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new MyCardsViewModel_Factory(baseRepositoryProvider);
  }

  public static MyCardsViewModel newInstance(BaseRepository baseRepository) {
    return new MyCardsViewModel(baseRepository);
  }
}
