/*
 * Builds UserDevicesVM instances for Dagger: get() takes a BaseRepository from the stored provider
 * and hands it to the constructor through newInstance, which can also be called directly.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class UserDevicesVM_Factory implements Factory<UserDevicesVM> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public UserDevicesVM_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public UserDevicesVM get() {
    // Each call asks the provider again and constructs a new view model; whether the repository is
    // the same object each time depends on its binding.
    return newInstance(baseRepositoryProvider.get());
  }

  public static UserDevicesVM_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new UserDevicesVM_Factory(baseRepositoryProvider);
  }

  public static UserDevicesVM newInstance(BaseRepository baseRepository) {
    return new UserDevicesVM(baseRepository);
  }
}
