/*
 * Provides the SuggestionViewModel key string to Dagger as a factory, reusing a single stateless
 * instance for all requests.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SuggestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom defers creating the instance until first access, and JVM class
    // initialisation ensures it is built exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SuggestionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SuggestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuggestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
