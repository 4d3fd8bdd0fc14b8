/*
 * Declares an interface whose single void method accepts an MKBApplication instance and returns
 * nothing.
 */
package fido.mkb_mobile.app;

public interface MKBApplication_GeneratedInjector {
  void injectMKBApplication(MKBApplication mKBApplication);
}
