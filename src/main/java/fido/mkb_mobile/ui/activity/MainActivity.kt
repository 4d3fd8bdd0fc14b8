package fido.mkb_mobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.ActivityMainBinding
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity

/**
 * The signed-in client's screen: the main navigation graph under a bottom bar with the home,
 * payments, chat and more tabs. Coming back after a pause longer than SESSION_LOCK_MS asks for
 * the PIN again, unless the pause was announced (PAUSE_TIME 999, or setLock(false)).
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.setGraph(R.navigation.main_navigation, intent.extras)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                navController.navigate(
                    item.itemId, null,
                    NavOptions.Builder().setPopUpTo(R.id.menuHomeFragment, item.itemId == R.id.menuHomeFragment).build()
                )
            }
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val tab = binding.bottomNavigation.menu.findItem(destination.id)
            binding.bottomNavigation.visibility = if (tab != null) View.VISIBLE else View.GONE
            tab?.isChecked = true
        }
        if (savedInstanceState == null && intent.getStringExtra("operation") == "humo_pay") {
            navController.navigate(R.id.nfcControllerFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        if (lock && PAUSE_TIME != 999L) PAUSE_TIME = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        if (lock && PAUSE_TIME > 999L && System.currentTimeMillis() - PAUSE_TIME > SESSION_LOCK_MS) {
            startActivity(Intent(this, PinCodeActivity::class.java).putExtra("operation", "session_time_out"))
        }
        PAUSE_TIME = 0
        lock = true
    }

    companion object {
        private const val SESSION_LOCK_MS = 5 * 60 * 1000L
        private var lock = true

        /** false lets the next pause (e.g. picking a contact) pass without asking for the PIN. */
        fun setLock(lock: Boolean) {
            this.lock = lock
        }
    }
}
