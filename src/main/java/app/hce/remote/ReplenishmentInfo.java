package app.hce.remote;

import java.util.Collection;

/** A stored replenishment entry: the device, its cards and how many of its items are pending. */
public interface ReplenishmentInfo {
    String getDeviceId();

    Collection<String> getExternalIds();

    int getPendingCount();
}
