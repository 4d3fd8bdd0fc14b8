// Stand-in for the MyID SDK (not served by any registry): only the members this app calls.
package uz.myid.android.sdk.capture

import java.io.Serializable
import java.security.MessageDigest
import java.util.Locale
import uz.myid.android.sdk.capture.model.MyIdBuildMode

/**
 * What an identification session needs: the bank's client id and the person's passport data and
 * birth date, plus the options the bank sets.
 */
class MyIdConfig private constructor(
    val clientId: String,
    val passportData: String,
    val birthDate: String,
    val externalId: String?,
    val clientHash: String?,
    val clientHashId: String?,
    val buildMode: MyIdBuildMode,
    val locale: Locale,
    val withPhoto: Boolean
) : Serializable {

    /**
     * The code this stand-in hands back for the person: the hex SHA-256 of
     * "passportData:birthDate" (UTF-8), so the same person always gets the same code.
     */
    fun personCode(): String =
        MessageDigest.getInstance("SHA-256")
            .digest("$passportData:$birthDate".toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    class Builder(private val clientId: String) {
        private var passportData = ""
        private var birthDate = ""
        private var externalId: String? = null
        private var clientHash: String? = null
        private var clientHashId: String? = null
        private var buildMode = MyIdBuildMode.PRODUCTION
        private var locale = Locale.getDefault()
        private var withPhoto = false

        fun withPassportData(passportData: String) = apply { this.passportData = passportData }
        fun withBirthDate(birthDate: String) = apply { this.birthDate = birthDate }
        fun withExternalId(externalId: String) = apply { this.externalId = externalId }
        fun withClientHash(clientHash: String, clientHashId: String) = apply {
            this.clientHash = clientHash
            this.clientHashId = clientHashId
        }
        fun withBuildMode(buildMode: MyIdBuildMode) = apply { this.buildMode = buildMode }
        fun withLocale(locale: Locale) = apply { this.locale = locale }
        fun withPhoto(withPhoto: Boolean) = apply { this.withPhoto = withPhoto }

        fun build() = MyIdConfig(
            clientId, passportData, birthDate, externalId, clientHash, clientHashId, buildMode, locale, withPhoto
        )
    }

    companion object {
        @JvmStatic
        fun builder(clientId: String) = Builder(clientId)
    }
}
