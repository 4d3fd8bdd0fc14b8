// Stand-in for the MyID SDK (not served by any registry): only the members this app calls.
package uz.myid.android.sdk.capture

/** A passed identification: the code the bank's server exchanges for the person's data. */
class MyIdResult(val code: String?)

class MyIdException(message: String) : Exception(message)

interface MyIdResultListener {
    fun onSuccess(result: MyIdResult)
    fun onError(e: MyIdException)
    fun onUserExited()
}
