/*
 * Builds ReplenishmentWorker instances for dependency injection from providers of a sync task, the
 * replenishment manager and the card store. create only wraps the providers, get() resolves all
 * three through provideInstance, and newInstance takes values that are already resolved.
 */
package app.hce.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplenishmentWorkerFactory implements Factory<ReplenishmentWorker> {
  public final Provider<SyncTask> taskProvider;

  public final Provider<ReplenishmentManager> managerProvider;

  public final Provider<CardStore> storeProvider;

  public ReplenishmentWorkerFactory(
      Provider<SyncTask> taskProvider,
      Provider<ReplenishmentManager> managerProvider,
      Provider<CardStore> storeProvider) {
    this.taskProvider = taskProvider;
    this.managerProvider = managerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ReplenishmentWorker get() {
    // Each call builds a new worker, because this class keeps no instance of its own.
    return provideInstance(taskProvider, managerProvider, storeProvider);
  }

  public static ReplenishmentWorkerFactory create(
      Provider<SyncTask> taskProvider,
      Provider<ReplenishmentManager> managerProvider,
      Provider<CardStore> storeProvider) {
    return new ReplenishmentWorkerFactory(taskProvider, managerProvider, storeProvider);
  }

  public static ReplenishmentWorker provideInstance(
      Provider<SyncTask> taskProvider,
      Provider<ReplenishmentManager> managerProvider,
      Provider<CardStore> storeProvider) {
    // The arguments follow the worker constructor's order: task, then manager, then store.
    return new ReplenishmentWorker(
        taskProvider.get(), managerProvider.get(), storeProvider.get());
  }

  public static ReplenishmentWorker newInstance(
      SyncTask task, ReplenishmentManager manager, CardStore store) {
    return new ReplenishmentWorker(task, manager, store);
  }
}
