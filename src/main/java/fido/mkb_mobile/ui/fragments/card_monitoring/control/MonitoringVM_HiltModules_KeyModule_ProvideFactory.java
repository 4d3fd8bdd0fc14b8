/*
 * Exposes the MonitoringVM key string as a Factory<String>: get and provide both return
 * KeyModule.provide() after a null check, and create returns one shared instance.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.control;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitoringVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MonitoringVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returned null.
    return Preconditions.checkNotNullFromProvides(MonitoringVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MonitoringVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonitoringVM_HiltModules_KeyModule_ProvideFactory();
  }
}
