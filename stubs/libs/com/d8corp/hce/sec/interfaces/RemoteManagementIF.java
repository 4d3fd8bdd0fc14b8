// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corp.hce.sec.interfaces;

/** Handles the wallet server's remote-management push messages. */
public interface RemoteManagementIF {
    void processPushNotification(String message);
}
