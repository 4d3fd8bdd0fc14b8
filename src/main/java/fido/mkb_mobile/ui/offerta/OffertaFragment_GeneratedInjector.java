/*
 * Hilt_OffertaFragment casts its component to this and calls it on first attach.
 */
package fido.mkb_mobile.ui.offerta;

public interface OffertaFragment_GeneratedInjector {
  void injectOffertaFragment(OffertaFragment offertaFragment);
}
