/*
 * Declares the method a Dagger component implements to inject a NewsFragment.
 */
package fido.mkb_mobile.ui.fragments.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
