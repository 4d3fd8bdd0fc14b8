/*
 * Entry-point interface declaring the member-injection method for PinCodeActivity.
 */
package fido.mkb_mobile.ui.activity.pin_code;

public interface PinCodeActivity_GeneratedInjector {
  void injectPinCodeActivity(PinCodeActivity pinCodeActivity);
}
