/*
 * Declares the hook a Dagger component implements to inject an AddCardFragment.
 */
package fido.mkb_mobile.ui.fragments.my_cards.add_card;

public interface AddCardFragment_GeneratedInjector {
  void injectAddCardFragment(AddCardFragment addCardFragment);
}
