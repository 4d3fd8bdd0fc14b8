/*
 * Declares the method that injects dependencies into an OutcomeFragment instance.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.uzcard;

public interface OutcomeFragment_GeneratedInjector {
  void injectOutcomeFragment(OutcomeFragment outcomeFragment);
}
