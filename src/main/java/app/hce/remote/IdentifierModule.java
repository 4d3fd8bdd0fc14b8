package app.hce.remote;

import android.content.Context;

/** Provides the phone's identifier: DeviceIdHelper's device id. */
public class IdentifierModule {
    String createIdentifier(Context context) {
        return DeviceIdHelper.getDeviceId(context);
    }
}
