/*
 * Declares the one method through which Dagger injects dependencies into a ConversionFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion;

public interface ConversionFragment_GeneratedInjector {
  void injectConversionFragment(ConversionFragment conversionFragment);
}
