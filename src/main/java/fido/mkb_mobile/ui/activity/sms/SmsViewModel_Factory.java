/*
 * Creates SmsViewModel instances for Dagger and holds nothing but a BaseRepository provider.
 */
package fido.mkb_mobile.ui.activity.sms;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class SmsViewModel_Factory implements Factory<SmsViewModel> {
    private final Provider<BaseRepository> baseRepositoryProvider;

    public SmsViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
        this.baseRepositoryProvider = baseRepositoryProvider;
    }

    @Override
    public SmsViewModel get() {
        // Asks the provider for a repository on every call and builds a new view model from it, so
        // this factory caches no instance.
        return newInstance(baseRepositoryProvider.get());
    }

    public static SmsViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
        return new SmsViewModel_Factory(baseRepositoryProvider);
    }

    /**
     * Lets callers that already hold a repository build the view model without going through a
     * provider.
     */
    public static SmsViewModel newInstance(BaseRepository baseRepository) {
        return new SmsViewModel(baseRepository);
    }
}
