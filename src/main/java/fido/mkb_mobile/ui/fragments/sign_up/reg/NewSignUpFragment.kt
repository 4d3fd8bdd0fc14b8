/*
 * Checks a password as it is typed. On every change of either input field, four rule cards are
 * recoloured and the done button is enabled only when all four password rules pass. The text in
 * nameFamily reaches isValid but does not affect the result. combineLatest runs the check once
 * both fields have emitted, and textChanges emits the current text on subscription, so the cards
 * and button are set as soon as the view is created. Pressing done passes only the password, under
 * the key "password", to the signUpFragment destination.
 */
package fido.mkb_mobile.ui.fragments.sign_up.reg

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.SignupFirstFragmentBinding
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import io.reactivex.rxjava3.core.Observable

@AndroidEntryPoint
class NewSignUpFragment : Hilt_NewSignUpFragment(), View.OnClickListener {

    private lateinit var binding: SignupFirstFragmentBinding
    /**
     * Each flag holds one rule's result from the latest isValid call. Both branches of every rule
     * assign its flag, so all four are rewritten on each call.
     */
    private var is8char = false
    private var hasnum = false
    private var hasUpper = false
    private var hasSpecialSymbol = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SignupFirstFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = requireActivity().getColor(R.color.mainBackgroundColor)
        binding.back.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
        rxBindingWatcher()
    }

    /**
     * The name text and password text are combined so that isValid always sees the newest value of
     * both. doOnNext turns its Boolean straight into the done button's enabled state.
     */
    private fun rxBindingWatcher() {
        Observable.combineLatest(
            binding.nameFamily.textChanges(),
            binding.password.textChanges(), ::isValid
        ).doOnNext {
            binding.doneButton.isEnabled = it
        }.subscribe()
    }

    /**
     * For example, "Abcdefg1" has 8 characters, a digit and a capital but none of the allowed
     * symbols, so card4 takes the simvo colour and the result is false. Adding "@" turns card4 to
     * passcode_color and the result to true.
     */
    private fun isValid(name: CharSequence, password: CharSequence): Boolean {

        if (password.length >= 8) {
            is8char = true
            binding.card1.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.passcode_color
                )
            )
        } else {
            is8char = false
            binding.card1.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.simvo
                )
            )
        }


        // matches must cover the whole password, so the surrounding .* let the digit sit at any
        // position.
        if (password.matches(Regex("(.*[0-9].*)"))) {
            hasnum = true
            binding.card2.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.passcode_color
                )
            )

        } else {
            hasnum = false
            binding.card2.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.simvo
                )
            )
        }


        // Only ASCII capitals A to Z count, so a password without them leaves card3 in the simvo
        // colour.
        if (password.matches(Regex("(.*[A-Z].*)"))) {
            hasUpper = true
            binding.card3.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.passcode_color
                )
            )
        } else {
            hasUpper = false
            binding.card3.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.simvo
                )
            )
        }


        // The lookahead needs at least one of _ . ( ) $ & @ anywhere in the password. Other
        // symbols such as # or ! leave this rule false.
        if (password.matches(Regex("^(?=.*[_.()\$&@]).*\$"))) {
            hasSpecialSymbol = true
            binding.card4.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.passcode_color
                )
            )
        } else {
            hasSpecialSymbol = false
            binding.card4.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.simvo
                )
            )
        }

        // The button is enabled only when all four rules pass together.
        return is8char && hasnum && hasUpper && hasSpecialSymbol
    }


    override fun onClick(v: View?) {
        // Only the back and done buttons are registered with this listener in onViewCreated.
        when (v!!.id) {
            R.id.back -> pop(this)
            R.id.done_button -> {
                Bundle().run {
                    // The password is read from the field at click time, so it is the same text
                    // that last enabled the button.
                    putString("password", binding.password.text.toString())
                    gotoWithTransition(this@NewSignUpFragment, R.id.signUpFragment, this)
                }
            }

        }

    }


}
