/*
 * Exposes one property that matches Build fields against strings found on common emulator images;
 * it reads the fields again on every access, and any single match makes it true.
 */
package uz.fido_biznes.utils.security

import android.os.Build

/**
 * Tells whether the app runs on an emulator, from the device's build properties.
 */
object SecurityCheck {

    /**
     * For example, a fingerprint beginning "generic/sdk_gphone" already matches the first test,
     * and the remaining tests are not evaluated.
     */
    val isFromEmulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT == "google_sdk" || Build.PRODUCT.startsWith("sdk")
}
