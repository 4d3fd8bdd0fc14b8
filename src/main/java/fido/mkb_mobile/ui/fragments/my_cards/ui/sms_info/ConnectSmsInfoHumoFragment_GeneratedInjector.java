/*
 * Declares the method a Dagger component implements to inject a ConnectSmsInfoHumoFragment.
 */
package fido.mkb_mobile.ui.fragments.my_cards.ui.sms_info;

public interface ConnectSmsInfoHumoFragment_GeneratedInjector {
  void injectConnectSmsInfoHumoFragment(
      ConnectSmsInfoHumoFragment connectSmsInfoHumoFragment);
}
