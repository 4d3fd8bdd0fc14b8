/*
 * Gathers compile-time constants: server host and port, remote URLs, string result codes, integer
 * language ids and string key names. Because they are const vals in an object, each value is
 * inlined at its use sites. A changed value therefore reaches other code only after that code is
 * recompiled.
 */
package fido.mkb_mobile.utils

object Constant {
    const val TAG = "Logger=="

    const val SERVER_ADDRESS_IP = "203.0.113.10"
    const val SERVER_ADDRESS_HOST = "203.0.113.10"
    const val SERVER_PORT = 9091

    const val URL_PHOTOS = "http://203.0.113.20:8181/tel/mobile/"
    const val PAYMENT_URL = "https://bank.example/www/mobile/payments.zip"
    const val BANK_URL = "https://bank.example/"
    const val SAVE_PAYMENT_IMAGE_FILE = "/Bank Mobile/Files/"
    const val SAVE_PAYMENT_IMAGE_FILE_ZIP = "/payments.zip"
    const val NEW_TERM_OF_USE_URL = "http://203.0.113.20:8181/tel/mobile/politika_konfidensialnost.pdf"
    const val TERM_OF_USE_URL = "https://terms.example/privacy-policy"
    /**
     * On Android the market: scheme is resolved by an installed store app rather than a web
     * browser.
     */
    const val PLAY_MARKET_URL = "market://details?id=com.example.bankapp"
    const val OFFERT_URL = "http://203.0.113.20:8181/tel/mobile/onlineMikroqarzOferta.html"

    const val OkHTTP_URL = "bank.example"

    /**
     * Result codes are strings, not numbers, so callers must compare them with string equality.
     * For example, "0" does not equal the integer 0.
     */
    const val CODE_SUCCESS = "0"
    const val CODE_ERROR_SERVER = "0"
    const val CODE_ERROR_MSG = "1"
    const val CODE_ERROR_GENERAL = "-5"
    const val CODE_ERROR_SESSION_TIMEOUT = "-3"
    const val CODE_ERROR_INTERNET = "101"
    const val CODE_SOCKET_TIMEOUT = "111"
    const val CODE_SMTH_WRONG = "404"
    const val CODE_ERROR_USER = "110"
    /**
     * These two hold readable English text, unlike the lowercase snake_case key names elsewhere in
     * the object.
     */
    const val DELETE_CACHE = "Delete cache"
    const val LOG_OUT = "Log out"

    const val FINGER_ENABLE = "fingerprint"

    const val LANGUAGE_SELECTED = "selected_language"
    const val LANG = "lang"
    /**
     * Language ids run from 1 to 4 with no gaps. Any stored selection outside that range matches
     * none of them.
     */
    const val LANG_RU = 1
    const val LANG_UC = 2
    const val LANG_EN = 3
    const val LANG_UL = 4

    const val WEB_VEIW_CLIENT = "fake://not/needed"
    const val WEB_VEIW_CLIENT_MIME_TYPE = "text/html"

    const val FCM_TOKEN = "fcn_token"
    const val NEED_UPDATE_PAYMENT = "need_update"

    const val EMAIL_ADDRESS = "info@bank.example"
    const val PHONE_NUMBER = "phone_number"
    const val TELEGRAM_DATE_URL = "http://telegram.me/example_bank_bot"
    /**
     * Despite its name, this holds the Telegram Android package name, not a URL.
     */
    const val TELEGRAM_NAME_URL = "org.telegram.messenger"

    const val SAVED_PAYMENT = "saved_payments"
    const val BANK_OPERATIONS = "bank_operations"

    /**
     * From here down, each value is a key name rather than data. Editing one makes every use site
     * look up a different key.
     */
    const val USER_LOGGED_IN = "user_logged"
    const val USER_PHONE_NUMBER = "client_phone_number"
    const val USER_SESSION_ID = "client_session_id"
    const val USER_PIN = "client_pin"
    const val PAPER_CLIENT_PASSWORD = "client_password"
    const val PAPER_NFC_CARDS_LIST = "nfc_cards_list"
    const val HUMO_PIN_CODE = "nfc_pin_code"
    const val USER_ACCOUNT = "client_account"
    const val USER_CURRENCY_CARDS = "client_currency_cards"
    const val USER_USZ_CARDS = "client_uzs_cards"
    const val USER_CLIENT_ID = "client_id"
    const val USER_KEY = "client_key"
    const val USER_BALANCE_VISIBILITY = "client_balance_visible"
    const val USER_PAYMENT_VERSION_ID = "payment_version_id"
    const val CLIENT_TOKEN = "client_token"
    const val CLIENT_TYPE_ID = "client_type_id"
    const val CLIENT_TYPE_COLOR = "client_type_color"
    const val CLIENT_TYPE_NAME = "client_type_name"
}
