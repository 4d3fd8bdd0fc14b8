/*
 * Declares the one method through which Dagger injects dependencies into a
 * MyIDIdentificationFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more;

public interface MyIDIdentificationFragment_GeneratedInjector {
  void injectMyIDIdentificationFragment(
      MyIDIdentificationFragment myIDIdentificationFragment);
}
