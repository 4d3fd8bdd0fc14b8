package app.hce.remote;

import java.util.List;

/** The stored credentials and replenishment entries. */
public interface CardStore {
    void saveCredentials(Credentials credentials) throws StorageException;

    List<ReplenishmentInfo> getReplenishments(boolean done);
}
