package fido.mkb_mobile.ui.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R

/**
 * Hosts the login graph: welcome, sign in, sign up and password restore. Started with
 * operation=sign_up after a registration, it opens the sign-in screen.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        if (savedInstanceState == null && intent.getStringExtra("operation") == "sign_up") {
            (supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment) as NavHostFragment)
                .navController.navigate(R.id.signInFragment)
        }
    }
}
