// Stand-in for the MyID SDK (not served by any registry): only the members this app calls.
package uz.myid.android.sdk.capture

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat

/**
 * Builds the request for an identification session. The stand-in has no camera capture: the
 * session is the confirmation dialog that takeUserResult's launcher shows.
 */
class MyIdClient {
    fun createIntent(context: Context, config: MyIdConfig): Intent =
        Intent(ACTION_IDENTIFY).setPackage(context.packageName).putExtra(EXTRA_CONFIG, config)

    companion object {
        const val ACTION_IDENTIFY = "uz.myid.android.sdk.capture.IDENTIFY"
        const val EXTRA_CONFIG = "uz.myid.android.sdk.capture.CONFIG"
    }
}

/**
 * The launcher for MyIdClient's intents. Launching asks the person to confirm their passport
 * data: OK reports onSuccess with MyIdConfig.personCode(), Cancel or Back reports onUserExited.
 * A config without passport data or birth date is reported through onError.
 */
fun takeUserResult(activity: Activity, listener: MyIdResultListener): ActivityResultLauncher<Intent> =
    object : ActivityResultLauncher<Intent>() {
        override fun launch(input: Intent, options: ActivityOptionsCompat?) {
            @Suppress("DEPRECATION")
            val config = input.getSerializableExtra(MyIdClient.EXTRA_CONFIG) as? MyIdConfig
            if (config == null || config.passportData.isBlank() || config.birthDate.isBlank()) {
                listener.onError(MyIdException("Не указаны паспортные данные или дата рождения"))
                return
            }
            AlertDialog.Builder(activity)
                .setTitle("MyID")
                .setMessage("Подтвердите личность: паспорт ${config.passportData}, дата рождения ${config.birthDate}")
                .setPositiveButton(android.R.string.ok) { _, _ -> listener.onSuccess(MyIdResult(config.personCode())) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onUserExited() }
                .setOnCancelListener { listener.onUserExited() }
                .show()
        }

        override fun unregister() {
        }

        override fun getContract(): ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
    }
