/*
 * Top-level helpers shared across the app: fragment navigation (plain or with a fade transition),
 * a string result passed back between screens, soft-keyboard and touch-lock control, current date
 * and time strings, digit-string formatting for card numbers, times and dates, and dp/px
 * conversion. The fragment navigation helpers do nothing while the fragment has no view. Plain
 * functions taking the fragment or value as an argument forward to the extensions, and @JvmName
 * gives each of them a distinct JVM name.
 */
package fido.mkb_mobile.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import fido.mkb_mobile.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Observes the current back stack entry's SavedStateHandle, while setNavigationResult writes into
 * the previous entry, so a fragment listens here for what the screen it opened stores before
 * popping; null when there is no current entry.
 */
fun Fragment.getNavigationResult(key: String = "result") =
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(key)

fun Fragment.setNavigationResult(result: String, key: String = "result") {
    // Stores into the entry below this one on the back stack; with no previous entry the result is
    // silently dropped.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
fun Toolbar.changeToolbarFont() {
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        // The title view is found by comparing its text with the toolbar title, so this must run
        // after the title is set, and only the first match gets the font.
        if (view is TextView && view.text == this.title) {
            view.typeface = Typeface.createFromAsset(
                view.context.assets,
                "fonts/google_regular.ttf"
            )
            break
        }
    }
}

fun Context.toast(msg: String?, dur: Int = Toast.LENGTH_SHORT) = Toast.makeText(this,msg,dur).show()

fun getCurrentDate(): String {
    // A new formatter is built on each call, and the English locale keeps day and month names in
    // English whatever the device locale is.
    val df = SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH)
    return df.format(Calendar.getInstance().time)
}

fun getCurrentDateNumber(): String {
    val df = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
    return df.format(Calendar.getInstance().time)
}

fun getCurrentTime(): String {
    val dfTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
    return dfTime.format(Calendar.getInstance().time)
}

/**
 * Same as getCurrentTime but without seconds.
 */
fun getCurrentTime2(): String {
    val dfTime = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    return dfTime.format(Calendar.getInstance().time)
}

/**
 * view?.let makes navigation a no-op when the fragment has no view, for example before
 * onCreateView or after its view is destroyed.
 */
fun Fragment.goto(id: Int) { view?.let { Navigation.findNavController(it).navigate(id) } }
fun Fragment.gotoWithTransition(id: Int) { view?.let { Navigation.findNavController(it).navigate(id, null, getNavOptions()) } }
fun Fragment.gotoWithTransition(id: Int, bundle: Bundle) { view?.let { Navigation.findNavController(it).navigate(id, bundle, getNavOptions()) } }
fun Fragment.gotoWithTransition(directions: NavDirections) { view?.let { Navigation.findNavController(it).navigate(directions, getNavOptions()) } }
fun Fragment.gotoWithTransitionAndExtras(id: Int, navExtras: Navigator.Extras) { view?.let { Navigation.findNavController(it).navigate(id, null, getNavOptions(), navExtras) } }
fun Fragment.gotoPop() { view?.let { Navigation.findNavController(it).popBackStack() } }
/**
 * The same fade animations are used for forward navigation and for popping back.
 */
fun getNavOptions() = NavOptions.Builder()
    .setEnterAnim(R.anim.fade_in)
    .setExitAnim(R.anim.fade_out)
    .setPopEnterAnim(R.anim.fade_in)
    .setPopExitAnim(R.anim.fade_out)
    .build()

fun Fragment.goto(id: Int, bundle: Bundle) { view?.let { Navigation.findNavController(it).navigate(id,bundle) } }

fun Fragment.goto(directions: NavDirections) { view?.let { Navigation.findNavController(it).navigate(directions) } }
fun Fragment.pop() { view?.let { Navigation.findNavController(it).popBackStack() } }

/**
 * These forms take the fragment as first argument, for call sites such as pop(this).
 */
@JvmName("gotoOf")
fun goto(fragment: Fragment, id: Int) = fragment.goto(id)
@JvmName("gotoOf")
fun goto(fragment: Fragment, id: Int, bundle: Bundle) = fragment.goto(id, bundle)
@JvmName("gotoWithTransitionOf")
fun gotoWithTransition(fragment: Fragment, id: Int) = fragment.gotoWithTransition(id)
@JvmName("gotoWithTransitionOf")
fun gotoWithTransition(fragment: Fragment, id: Int, bundle: Bundle) = fragment.gotoWithTransition(id, bundle)
@JvmName("gotoPopOf")
fun gotoPop(fragment: Fragment) = fragment.gotoPop()
@JvmName("popOf")
fun pop(fragment: Fragment) = fragment.pop()

fun String.formatCard(): String {
    // Spaces are stripped first so already grouped input is regrouped rather than doubled:
    // "123456789" and "1234 5678 9" both give "1234 5678 9".
    val card = this.replace("[ ]".toRegex(), "")
    val stringBuilder = StringBuilder()
    for (i in card.indices) {
        if (i % 4 == 0 && i != 0) stringBuilder.append(" ")
        stringBuilder.append(card[i])
    }
    return stringBuilder.toString()
}

/**
 * Keeps only digits and dots, so "$1,234.50" becomes "1234.50".
 */
fun String.toDigits() = this.replace("[^\\d.]".toRegex(), "")

/**
 * Returns the Boolean from hideSoftInputFromWindow, or false when the system call throws a
 * RuntimeException.
 */
fun View.hideKeyboard() = try {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
} catch (e: RuntimeException) {
    false
}

fun getTextColor(context: Context, attrId: Int): Int {
    val array = context.theme.obtainStyledAttributes(intArrayOf(attrId))
    // An attribute that does not resolve to a color yields 0; the TypedArray is recycled after the
    // read.
    val color = array.getColor(0, 0)
    array.recycle()
    return color
}

fun EditText.showSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
    // Renders the drawable at its intrinsic size into an ARGB bitmap for use as a map marker icon;
    // returns null when the drawable cannot be loaded.
    return ContextCompat.getDrawable(context, vectorResId)?.run {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}

@JvmName("bitmapDescriptorFromVectorOf")
fun Context.bitmapDescriptorFromVector(vectorResId: Int) = bitmapDescriptorFromVector(this, vectorResId)

fun Fragment.hideSoftKeyboard() {
    activity?.hideSoftKeyboard()
}

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(fragment: Fragment) = fragment.hideSoftKeyboard()

fun Activity.hideSoftKeyboard() {
    // The window token comes from the focused view, so nothing is hidden when no view has focus.
    if (currentFocus != null) {
        val inputMethodManager = getSystemService(
                Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
        )
    }
}

fun lockScreen(activity: Activity) {
    // FLAG_NOT_TOUCHABLE stops the window from receiving touches until unlockScreen clears it, so
    // the two calls must be paired.
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

fun unlockScreen(activity: Activity) {
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun getTimeFormatted(time: String): String {
    var formattedTime = ""
    // Accepts HHmmss or Hmmss digits and drops the seconds: "093015" gives "09:30", "93015" gives
    // "9:30"; any other length gives "".
    if (time.length == 6) {
        formattedTime += "${time.substring(0,2)}:"
        formattedTime += "${time.substring(2,4)}"
    } else if (time.length == 5) {
        formattedTime += "${time.substring(0,1)}:"
        formattedTime += "${time.substring(1,3)}"
    }
    return formattedTime
}

@JvmName("getTimeFormattedOf")
fun String.getTimeFormatted() = getTimeFormatted(this)

fun getDateFormatted(date: String): String {
    var formattedDate = ""
    // Only eight-character input is reformatted, with a trailing space: "12345678" gives
    // "1234.56.78 "; any other length gives "".
    if (date.length == 8) {
        formattedDate += "${date.substring(0,4)}."
        formattedDate += "${date.substring(4,6)}."
        formattedDate += "${date.substring(6,8)} "
    }
    return formattedDate
}

@JvmName("getDateFormattedOf")
fun String.getDateFormatted() = getDateFormatted(this)

/**
 * Uses the system display density, not a Context's, and truncates toward zero: 10 at density 2.75
 * is 3.63, which becomes 3.
 */
fun Int.toDp() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Truncates like toDp: 8 at density 2.75 gives 22.
 */
fun Int.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** Call-site forms toPx(8) and 8.toPx of Int.toPx(). */
@JvmName("toPxOf")
fun toPx(dp: Int) = dp.toPx()
/**
 * Property form so 8.toPx works without parentheses; it delegates to the function.
 */
val Int.toPx get() = toPx()
