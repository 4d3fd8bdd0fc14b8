/*
 * Contract through which the dependency graph injects a UserDevicesFragment instance's
 * dependencies.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions;

public interface UserDevicesFragment_GeneratedInjector {
  void injectUserDevicesFragment(UserDevicesFragment userDevicesFragment);
}
