/*
 * Stores the theme choice in one private SharedPreferences file behind IPreferences, and hands out
 * a single lazily created instance through instanse.
 */
package fido.mkb_mobile.utils.preferense_del

import android.content.Context
import android.content.SharedPreferences

/**
 * IPreferences over one SharedPreferences file of the application.
 */
class PreferencesImpl private constructor(context: Context) : IPreferences {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null until setThemeString has stored a value, so callers must choose their own
     * default.
     */
    override fun isThemeString(): String? = preferences.getString(KEY_THEME, null)

    override fun setThemeString(theme: String) {
        // apply updates the in-memory copy at once and writes to disk in the background, so the
        // next isThemeString already sees the new value.
        preferences.edit().putString(KEY_THEME, theme).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "app_preferences"
        private const val KEY_THEME = "theme"

        @Volatile
        private var instance: PreferencesImpl? = null

        /**
         * The one instance, made on first use with the application context.
         */
        @JvmStatic
        fun instanse(context: Context): IPreferences =
            instance ?: synchronized(this) {
                // The volatile field is read again inside the lock, so two threads racing on first
                // use still create only one instance; later calls skip the lock entirely.
                instance ?: PreferencesImpl(context.applicationContext).also { instance = it }
            }
    }
}
