package app.hce.remote;

import android.os.Handler;
import android.os.Looper;

/** Replenishes the cards' payment keys in the background. */
final class ReplenishmentWorker {
    final SyncTask task;
    final ReplenishmentManager manager;
    final CardStore store;

    ReplenishmentWorker(SyncTask task, ReplenishmentManager manager, CardStore store) {
        this.task = task;
        this.manager = manager;
        this.store = store;
    }
}

/** The background synchronisation. */
interface SyncTask {
}

/** Work done off the main thread, then finished on it. */
interface BackgroundTask {
    void doInBackground();

    void onPostExecute();

    void onCancelled();
}

/** Runs doInBackground on a new thread, then onPostExecute on the main thread (onCancelled if it failed). */
final class TaskExecutor {
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    void execute(BackgroundTask task) {
        new Thread(() -> {
            try {
                task.doInBackground();
                mainThread.post(task::onPostExecute);
            } catch (RuntimeException e) {
                mainThread.post(task::onCancelled);
            }
        }).start();
    }
}
