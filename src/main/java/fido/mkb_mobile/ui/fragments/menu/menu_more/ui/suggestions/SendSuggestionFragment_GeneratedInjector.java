/*
 * Contract through which the dependency graph injects a SendSuggestionFragment instance's
 * dependencies.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions;

public interface SendSuggestionFragment_GeneratedInjector {
  void injectSendSuggestionFragment(SendSuggestionFragment sendSuggestionFragment);
}
