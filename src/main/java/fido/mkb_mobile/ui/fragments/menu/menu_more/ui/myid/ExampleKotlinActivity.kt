/*
 * Runs one MyID identity capture and hands its outcome back to the launching screen. On first
 * creation, startMyId reads the client id, passport, birth date and external id from the launching
 * intent, builds a production config with a language taken from LocaleHelper, and launches the SDK
 * intent through the result field. The SDK then calls onSuccess, onError or onUserExited. Success
 * and user exit both finish with RESULT_OK and a "code" extra.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.myid

import android.content.Intent
import android.os.Bundle
import android.util.Log

import fido.mkb_mobile.base.BaseActivity
import fido.mkb_mobile.utils.LocaleHelper

import java.util.Locale

import uz.myid.android.sdk.capture.MyIdClient
import uz.myid.android.sdk.capture.MyIdConfig
import uz.myid.android.sdk.capture.MyIdException
import uz.myid.android.sdk.capture.MyIdResult
import uz.myid.android.sdk.capture.MyIdResultListener
import uz.myid.android.sdk.capture.model.MyIdBuildMode
import uz.myid.android.sdk.capture.takeUserResult

class ExampleKotlinActivity : BaseActivity(), MyIdResultListener {

    companion object {
        const val CLIENT_ID = "client_my_id"
        const val CLIENT_PASSPORT = "client_my_id_passport"
        const val CLIENT_DATE_OF_BIRTH = "client_my_id_birthday"
        const val EXTERNAL_ID = "external_id"
    }

    private val client = MyIdClient()
    /**
     * Created as a field so it exists before onCreate runs; this activity is passed as both the
     * host and the result listener.
     */
    private val result = takeUserResult(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the activity is restored from saved state, so a recreated activity does not
        // start a second capture.
        if (savedInstanceState == null) {
            startMyId()
        }
    }

    override fun onSuccess(result: MyIdResult) {
        val data = Intent()
        data.putExtra("code", result.code.toString())
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onError(e: MyIdException) {
        Log.d("TAG", "onError: ")
        // Unlike the other two callbacks, this one sets no result and does not finish the
        // activity.
        errorMessage(e.message.toString())
    }

    override fun onUserExited() {
        val data = Intent()
        Log.d("TAG", "onUserExited: error")
        // An empty code is what lets the caller tell a user exit from a success, since both return
        // RESULT_OK.
        data.putExtra("code", "")
        setResult(RESULT_OK, data)
        finish()
    }

    private fun startMyId() {

        // For example, a selected language of 1 gives "RU", 4 gives "EN", and any other value
        // gives "UZ".
        val lang = when (LocaleHelper.getSelectedLang()) {
            1 -> "RU"
            4 -> "EN"
            else -> "UZ"
        }

        // If the extra is missing, toString turns the null into the text "null" rather than an
        // empty string. The same holds for the three reads below.
        val clientId: String = intent?.getStringExtra(CLIENT_ID).toString().trim()
        Log.d("TAG", "startMyId: $clientId")

        val passport: String = intent?.getStringExtra(CLIENT_PASSPORT).toString().trim()
        val dateOfBirth: String = intent?.getStringExtra(CLIENT_DATE_OF_BIRTH).toString().trim()
        val externalId: String = intent?.getStringExtra(EXTERNAL_ID).toString().trim()

        val config: MyIdConfig = MyIdConfig.builder(clientId)
                .withPassportData(passport)
                .withBirthDate(dateOfBirth)
                .withExternalId(externalId)
                .withClientHash("CLIENT_HASH_PLACEHOLDER", "CLIENT_HASH_ID_PLACEHOLDER")
                .withBuildMode(MyIdBuildMode.PRODUCTION)
                .withLocale(Locale(lang))
                .withPhoto(false)
                .build()

        val intent: Intent = client.createIntent(this@ExampleKotlinActivity, config)
        result.launch(intent)

    }

}
