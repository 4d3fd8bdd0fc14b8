package fido.mkb_mobile.utils

import android.content.Context
import fido.mkb_mobile.R
import io.paperdb.Paper
import java.util.Locale

/**
 * The app's language: "ru", "uz" (Latin), "uzc" (Cyrillic) or "en", kept in Paper as
 * "selected_language", which BaseActivity applies to every screen.
 */
object LocaleHelper {

    private const val KEY = "selected_language"

    fun getLanguage(): String = Paper.book().read(KEY, "ru") ?: "ru"

    /** 1 - ru, 2 - uz latin, 3 - uz cyrillic, 4 - en. */
    fun getSelectedLang(): Int = when (getLanguage()) {
        "ru" -> 1
        "uz" -> 2
        "en" -> 4
        else -> 3
    }

    /** Stores [language]; each screen started after applies it (BaseActivity). */
    fun setLocale(context: Context, language: String) {
        Paper.book().write(KEY, language)
        Locale.setDefault(Locale(language))
    }

    /** The name of the current language, in that language. */
    fun getStringLanguage(context: Context): String = context.resources
        .getStringArray(R.array.language_names)[getSelectedLang() - 1]
}
