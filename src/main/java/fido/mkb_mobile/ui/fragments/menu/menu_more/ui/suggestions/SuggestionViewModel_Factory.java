/*
 * Builds SuggestionViewModel instances for Dagger: get() pulls a BaseRepository from the stored
 * provider and passes it to the constructor through newInstance, which also serves direct callers
 * without a provider.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class SuggestionViewModel_Factory implements Factory<SuggestionViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public SuggestionViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public SuggestionViewModel get() {
    // The provider is consulted on every call, so each get() returns a fresh view model; sharing
    // of the repository is decided by that repository's own binding.
    return newInstance(baseRepositoryProvider.get());
  }

  public static SuggestionViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new SuggestionViewModel_Factory(baseRepositoryProvider);
  }

  public static SuggestionViewModel newInstance(BaseRepository baseRepository) {
    return new SuggestionViewModel(baseRepository);
  }
}
