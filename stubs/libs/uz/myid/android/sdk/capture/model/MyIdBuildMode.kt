// Stand-in for the MyID SDK (not served by any registry): only the members this app calls.
package uz.myid.android.sdk.capture.model

enum class MyIdBuildMode {
    DEBUG,
    PRODUCTION
}
