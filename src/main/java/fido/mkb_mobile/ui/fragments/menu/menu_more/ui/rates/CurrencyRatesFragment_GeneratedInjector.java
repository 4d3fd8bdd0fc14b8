/*
 * Declares one injection entry point that accepts a CurrencyRatesFragment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates;

public interface CurrencyRatesFragment_GeneratedInjector {
  void injectCurrencyRatesFragment(
      fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.CurrencyRatesFragment currencyRatesFragment);
}
