/*
 * Contract through which the dependency graph injects a MyCardsFragment instance's dependencies.
 */
package fido.mkb_mobile.ui.fragments.my_cards;

public interface MyCardsFragment_GeneratedInjector {
  void injectMyCardsFragment(MyCardsFragment myCardsFragment);
}
