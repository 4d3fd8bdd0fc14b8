/*
 * Creates SplashViewModel instances for Dagger and keeps only a BaseRepository provider as its
 * state.
 */
package fido.mkb_mobile.ui.activity.splash;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
    private final Provider<BaseRepository> baseRepositoryProvider;

    public SplashViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
        this.baseRepositoryProvider = baseRepositoryProvider;
    }

    @Override
    public SplashViewModel get() {
        // Fetches a repository from the provider on every call and wraps it in a new view model,
        // so this factory caches no instance.
        return newInstance(baseRepositoryProvider.get());
    }

    public static SplashViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
        return new SplashViewModel_Factory(baseRepositoryProvider);
    }

    /**
     * Builds the view model straight from a repository the caller already holds, with no provider
     * involved.
     */
    public static SplashViewModel newInstance(BaseRepository baseRepository) {
        return new SplashViewModel(baseRepository);
    }
}
