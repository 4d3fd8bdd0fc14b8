/*
 * Adapts a ShutdownTask to EmptyCallback: onResponse runs the held task through the static
 * ShutdownTask.run, and wrap builds the adapter.
 */
package app.hce.remote;

import com.d8corporation.hce.internal.callback.EmptyCallback;

public final class EmptyResponseCallback implements EmptyCallback {
    public final ShutdownTask shutdownTask;

    public EmptyResponseCallback(ShutdownTask finalizer) {
        this.shutdownTask = finalizer;
    }

    public static EmptyCallback wrap(ShutdownTask finalizer) {
        return new EmptyResponseCallback(finalizer);
    }

    @Override
    public void onResponse() {
        ShutdownTask.run(shutdownTask);
    }
}
