package fido.mkb_mobile.utils.preferense_del

/**
 * Settings kept on the device between launches.
 */
interface IPreferences {

    /**
     * The stored theme choice, "THEME_LIGHT", "THEME_DARK" or "THEME_SYSTEM"; null until one is
     * chosen.
     */
    fun isThemeString(): String?

    fun setThemeString(theme: String)
}
