/*
 * Dagger factory producing a String identifier: get resolves the Context provider and passes the
 * context to IdentifierModule.createIdentifier through proxyProvideIdentifier. A null result is
 * rejected with checkNotNull. Nothing is cached, so each get call asks the module again.
 */
package app.hce.remote;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdentifierFactory implements Factory<String> {
  public final IdentifierModule module;

  public final Provider<Context> contextProvider;

  public IdentifierFactory(IdentifierModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, contextProvider);
  }

  public static String provideInstance(
      IdentifierModule module, Provider<Context> contextProvider) {
    return proxyProvideIdentifier(module, contextProvider.get());
  }

  public static IdentifierFactory create(
      IdentifierModule module, Provider<Context> contextProvider) {
    return new IdentifierFactory(module, contextProvider);
  }

  public static String proxyProvideIdentifier(IdentifierModule instance, Context context) {
    // A null identifier throws NullPointerException here instead of reaching the injection site.
    return Preconditions.checkNotNull(
        instance.createIdentifier(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
