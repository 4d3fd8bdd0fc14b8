/*
 * Builds MonitoringVM objects for Dagger: each get pulls a MonitoringRepo from the stored provider
 * and passes it to newInstance, which calls the view model's constructor.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.control;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitoringVM_Factory implements Factory<MonitoringVM> {
  private final Provider<MonitoringRepo> monitoringRepoProvider;

  public MonitoringVM_Factory(Provider<MonitoringRepo> monitoringRepoProvider) {
    this.monitoringRepoProvider = monitoringRepoProvider;
  }

  @Override
  public MonitoringVM get() {
    return newInstance(monitoringRepoProvider.get());
  }

  /**
   * Unlike the repo factory, this returns a new factory per call because each one holds its own
   * provider.
   */
  public static MonitoringVM_Factory create(Provider<MonitoringRepo> monitoringRepoProvider) {
    return new MonitoringVM_Factory(monitoringRepoProvider);
  }

  public static MonitoringVM newInstance(MonitoringRepo monitoringRepo) {
    return new MonitoringVM(monitoringRepo);
  }
}
