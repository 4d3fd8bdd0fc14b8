package app.hce.remote;

/**
 * Creates the remote task for the given status data.
 */
public interface CardOperationFactory {

  /**
   * Builds the remote task for the given status data.
   */
  RemoteTask createOperation(StatusData statusData);
}
