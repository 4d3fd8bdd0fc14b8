package fido.mkb_mobile.app

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.d8corporation.hce.HCEAPI
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.CardLnr
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.CdCvmStatusProvider
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.CustomHttpClientFido
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.TransactionLnr
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.WalletLnr
import fido.mkb_mobile.utils.preferense_del.PreferencesImpl
import io.paperdb.Paper
import okhttp3.OkHttpClient

@HiltAndroidApp
class MKBApplication : Hilt_MKBApplication() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        Paper.init(this)
        FirebaseApp.initializeApp(this)
        // The theme chosen on the theme screen (ThemeFragment) holds from the start.
        when (PreferencesImpl.instanse(this).isThemeString()) {
            "THEME_DARK" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "THEME_LIGHT" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "THEME_SYSTEM" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        // the push service hands wallet pushes to HCE, which may come before HUMO Pay is opened
        initNfc()
    }

    /** Builds the HUMO Pay wallet (HCE) once; its listeners report to the NFC screens. */
    fun initNfc() {
        if (HCE == null) {
            transactionLnr = TransactionLnr()
            HCE = HCEAPI(this, CustomHttpClientFido(OkHttpClient()), walletLnr, cardLnr, transactionLnr, CdCvmStatusProvider(this))
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        var HCE: HCEAPI? = null
        val walletLnr = WalletLnr()
        val cardLnr = CardLnr()
        var transactionLnr: TransactionLnr? = null
    }
}
