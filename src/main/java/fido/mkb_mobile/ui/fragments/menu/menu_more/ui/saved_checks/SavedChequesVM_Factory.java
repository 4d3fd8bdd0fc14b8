/*
 * Builds SavedChequesVM instances for Dagger: get() takes a BaseRepository from the stored
 * provider and passes it to the constructor through newInstance, which callers can also use
 * directly.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class SavedChequesVM_Factory implements Factory<SavedChequesVM> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public SavedChequesVM_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public SavedChequesVM get() {
    // The provider is queried on each call, so every get() yields a new view model; whether the
    // repository itself is shared depends on its own binding.
    return newInstance(baseRepositoryProvider.get());
  }

  public static SavedChequesVM_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new SavedChequesVM_Factory(baseRepositoryProvider);
  }

  public static SavedChequesVM newInstance(BaseRepository baseRepository) {
    return new SavedChequesVM(baseRepository);
  }
}
