/*
 * Dagger member-injection entry point, with one method that injects a SplashActivity.
 */
package fido.mkb_mobile.ui.activity.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
