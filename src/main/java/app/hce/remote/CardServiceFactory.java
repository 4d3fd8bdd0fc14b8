/*
 * Dagger factory that builds a CardManager by resolving four providers and passing their values,
 * with the ServiceModule, to createCardManager. get delegates to provideInstance, which calls each
 * provider's get once and hands the results to proxyProvideService. create is the static way to
 * build the factory itself. A null CardManager from the module is never returned:
 * Preconditions.checkNotNull turns it into a NullPointerException carrying the given message.
 */
package app.hce.remote;

import android.content.Context;

import com.d8corporation.hce.internal.common.HCELogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardServiceFactory implements Factory<CardManager> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<HCELogger> loggerProvider;

  public final Provider<StorageService> storageProvider;

  public final Provider<ConfigService> configProvider;

  public CardServiceFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<HCELogger> loggerProvider,
      Provider<StorageService> storageProvider,
      Provider<ConfigService> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CardManager get() {
    // Every call resolves the providers again and asks the module for a new CardManager, so this
    // factory caches nothing itself.
    return provideInstance(module, contextProvider, loggerProvider, storageProvider, configProvider);
  }

  public static CardManager provideInstance(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<HCELogger> loggerProvider,
      Provider<StorageService> storageProvider,
      Provider<ConfigService> configProvider) {
    return proxyProvideService(
        module, contextProvider.get(), loggerProvider.get(), storageProvider.get(), configProvider.get());
  }

  public static CardServiceFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<HCELogger> loggerProvider,
      Provider<StorageService> storageProvider,
      Provider<ConfigService> configProvider) {
    return new CardServiceFactory(
        module, contextProvider, loggerProvider, storageProvider, configProvider);
  }

  public static CardManager proxyProvideService(
      ServiceModule instance,
      Context context,
      HCELogger logger,
      StorageService storage,
      ConfigService config) {
    // Throws NullPointerException with this message when createCardManager returns null, so
    // injection sites never receive null.
    return Preconditions.checkNotNull(
        instance.createCardManager(context, logger, storage, config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
