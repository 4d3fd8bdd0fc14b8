/*
 * Supplies a CardOperationFactory for dependency injection by taking a card manager, settings, a
 * card listener and a logger from their providers and passing them to the module's
 * provideCardOperationFactory method. The path is get(), then provideInstance, which resolves the
 * providers, then proxyProvide, which calls the module and rejects a null result. No instance is
 * cached here, so each get() resolves the providers again.
 */
package app.hce.remote;

import com.d8corporation.hce.internal.common.HCELogger;
import com.d8corporation.hce.listeners.CardListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardOperationFactoryProvider implements Factory<CardOperationFactory> {
  public final AppModule module;

  public final Provider<CardManager> repositoryProvider;

  public final Provider<AppSettings> settingsProvider;

  public final Provider<CardListener> listenerProvider;

  public final Provider<HCELogger> loggerProvider;

  public CardOperationFactoryProvider(
      AppModule module,
      Provider<CardManager> repositoryProvider,
      Provider<AppSettings> settingsProvider,
      Provider<CardListener> listenerProvider,
      Provider<HCELogger> loggerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.listenerProvider = listenerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CardOperationFactory get() {
    // Whether repeated calls return the same factory depends on the module and the providers, not
    // on this class.
    return provideInstance(
        module, repositoryProvider, settingsProvider, listenerProvider, loggerProvider);
  }

  public static CardOperationFactoryProvider create(
      AppModule module,
      Provider<CardManager> repositoryProvider,
      Provider<AppSettings> settingsProvider,
      Provider<CardListener> listenerProvider,
      Provider<HCELogger> loggerProvider) {
    return new CardOperationFactoryProvider(
        module, repositoryProvider, settingsProvider, listenerProvider, loggerProvider);
  }

  public static CardOperationFactory provideInstance(
      AppModule module,
      Provider<CardManager> repositoryProvider,
      Provider<AppSettings> settingsProvider,
      Provider<CardListener> listenerProvider,
      Provider<HCELogger> loggerProvider) {
    // The four providers are resolved in argument order before the module is called, while the
    // module itself is passed through as it is.
    return proxyProvide(
        module,
        repositoryProvider.get(),
        settingsProvider.get(),
        listenerProvider.get(),
        loggerProvider.get());
  }

  public static CardOperationFactory proxyProvide(
      AppModule instance,
      CardManager repository,
      AppSettings settings,
      CardListener listener,
      HCELogger logger) {
    // A null from the module fails here with this message instead of reaching an injection site.
    return Preconditions.checkNotNull(
        instance.provideCardOperationFactory(repository, settings, listener, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
