/*
 * Supplies MonitoringRepo objects to Dagger; get calls newInstance, so each call builds a fresh
 * repo with no dependencies.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.control;

import dagger.internal.Factory;

public final class MonitoringRepo_Factory implements Factory<MonitoringRepo> {
  @Override
  public MonitoringRepo get() {
    return newInstance();
  }

  public static MonitoringRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MonitoringRepo newInstance() {
    return new MonitoringRepo();
  }

  /**
   * The holder class defers building the shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final MonitoringRepo_Factory INSTANCE = new MonitoringRepo_Factory();
  }
}
