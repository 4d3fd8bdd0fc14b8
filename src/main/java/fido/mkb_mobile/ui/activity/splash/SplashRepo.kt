/*
 * Declares an empty repository class with no state or behaviour.
 */
package fido.mkb_mobile.ui.activity.splash

class SplashRepo() {
}
