/*
 * Declares the method that injects dependencies into a MonitoringFragment instance.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.uzcard;

public interface MonitoringFragment_GeneratedInjector {
  void injectMonitoringFragment(MonitoringFragment monitoringFragment);
}
