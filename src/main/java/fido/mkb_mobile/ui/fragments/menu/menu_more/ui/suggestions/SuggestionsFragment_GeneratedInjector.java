/*
 * Contract through which the dependency graph injects a SuggestionsFragment instance's
 * dependencies.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions;

public interface SuggestionsFragment_GeneratedInjector {
  void injectSuggestionsFragment(SuggestionsFragment suggestionsFragment);
}
