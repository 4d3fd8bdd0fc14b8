/*
 * Creates PersonalAccountViewModel objects for Dagger. get() fetches a BaseRepository from the
 * held provider and forwards it to newInstance, which invokes the constructor. create() wraps the
 * given provider in a new factory.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class PersonalAccountViewModel_Factory implements Factory<PersonalAccountViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public PersonalAccountViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public PersonalAccountViewModel get() {
    // Calls the provider each time, so every get() returns a new view model; repository reuse is
    // up to the provider's scope.
    return newInstance(baseRepositoryProvider.get());
  }

  public static PersonalAccountViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new PersonalAccountViewModel_Factory(baseRepositoryProvider);
  }

  public static PersonalAccountViewModel newInstance(BaseRepository baseRepository) {
    return new PersonalAccountViewModel(baseRepository);
  }
}
