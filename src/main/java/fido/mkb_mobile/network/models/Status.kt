/*
 * States a network request can be in: succeeded, failed or still running.
 */
package fido.mkb_mobile.network.models

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
