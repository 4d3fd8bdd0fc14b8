/*
 * Contract for a runnable task that exposes a label and a result object.
 */
package app.hce.remote;

public interface RemoteTask2 {
    void execute();
    String getLabel();
    Object getResult();
}
