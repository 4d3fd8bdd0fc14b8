/*
 * Declares the method a Dagger component implements to inject an EditCardFragment.
 */
package fido.mkb_mobile.ui.fragments.my_cards.edit_card;

public interface EditCardFragment_GeneratedInjector {
  void injectEditCardFragment(EditCardFragment editCardFragment);
}
