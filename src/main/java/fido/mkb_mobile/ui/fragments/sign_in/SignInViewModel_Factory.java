/*
 * Builds SignInViewModel instances for Dagger. create wraps a provider of BaseRepository, and each
 * get call takes a repository from that provider and hands it to newInstance, which calls the
 * constructor. Since get asks the provider every time, sharing of one repository across view
 * models depends on that provider's scoping.
 */
package fido.mkb_mobile.ui.fragments.sign_in;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public SignInViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    return newInstance(baseRepositoryProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new SignInViewModel_Factory(baseRepositoryProvider);
  }

  public static SignInViewModel newInstance(BaseRepository baseRepository) {
    return new SignInViewModel(baseRepository);
  }
}
