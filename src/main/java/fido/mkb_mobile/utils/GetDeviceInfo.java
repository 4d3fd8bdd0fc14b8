package fido.mkb_mobile.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.JsonObject;

/**
 * Describes this device for the sign-in requests and the server's device list.
 */
public class GetDeviceInfo {

    private final Context context;

    public GetDeviceInfo(Context context) {
        this.context = context;
    }

    /** A new object on every call, so callers may add their own fields to it. */
    public JsonObject getDeviceInfoJson() {
        JsonObject json = new JsonObject();
        json.addProperty("device_code", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        json.addProperty("device_type", "A");
        json.addProperty("device_name", Build.MANUFACTURER + " " + Build.MODEL);
        json.addProperty("os_version", Build.VERSION.RELEASE);
        return json;
    }
}
