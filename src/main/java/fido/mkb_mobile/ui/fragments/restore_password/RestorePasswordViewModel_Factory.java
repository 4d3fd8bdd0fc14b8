/*
 * Builds RestorePasswordViewModel instances for Dagger. create wraps a provider of BaseRepository,
 * and each get call pulls a repository from that provider and passes it to newInstance, which
 * calls the constructor directly. Because get asks the provider on every call, whether two view
 * models share one repository depends only on how that provider is scoped.
 */
package fido.mkb_mobile.ui.fragments.restore_password;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestorePasswordViewModel_Factory implements Factory<RestorePasswordViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public RestorePasswordViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public RestorePasswordViewModel get() {
    return newInstance(baseRepositoryProvider.get());
  }

  public static RestorePasswordViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new RestorePasswordViewModel_Factory(baseRepositoryProvider);
  }

  public static RestorePasswordViewModel newInstance(BaseRepository baseRepository) {
    return new RestorePasswordViewModel(baseRepository);
  }
}
