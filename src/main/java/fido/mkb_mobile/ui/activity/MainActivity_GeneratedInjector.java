/*
 * Entry-point interface declaring the member-injection method for MainActivity.
 */
package fido.mkb_mobile.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
