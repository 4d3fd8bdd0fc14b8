/*
 * Contract through which the dependency graph injects a SettingsFragment instance's dependencies.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
