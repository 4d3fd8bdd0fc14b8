/*
 * Builds AddCardViewModel objects for Dagger. Each get() call asks the stored provider for a
 * BaseRepository and passes it to the view model's constructor, so every call returns a new view
 * model.
 */
package fido.mkb_mobile.ui.fragments.my_cards.add_card;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public AddCardViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public AddCardViewModel get() {
    // The repository is fetched here rather than in the constructor, so it is only resolved when a
    // view model is actually requested.
    return newInstance(baseRepositoryProvider.get());
  }

  public static AddCardViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new AddCardViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model without going through a
   * provider.
   */
  public static AddCardViewModel newInstance(BaseRepository baseRepository) {
    return new AddCardViewModel(baseRepository);
  }
}
