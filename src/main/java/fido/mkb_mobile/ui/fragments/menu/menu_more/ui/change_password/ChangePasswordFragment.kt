/*
 * Lets the user choose a new password in two text fields and submits it through
 * ChangePasswordViewModel. Tapping done runs the regex check, then the length and match checks,
 * and shows a field error or toast on failure. Only a pair that passes every check reaches
 * changePassword. That method reads the stored client id and observes the view model's result.
 * When the result passes checkForError, it saves the password locally and navigates to the success
 * screen.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.FragmentChangePasswordBinding
import fido.mkb_mobile.network.interfaces.rest.extensions.setClientPassword
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

import java.util.regex.Matcher
import java.util.regex.Pattern

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {
    private lateinit var binding: FragmentChangePasswordBinding
    /**
     * viewModels() scopes the view model to this fragment, so it is kept across configuration
     * changes but not shared with other screens.
     */
    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here before onViewCreated reads it; inflating with attachToRoot
        // false leaves attaching to the fragment manager.
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.back.setOnClickListener { pop() }
        binding.appBar.collapsingToolbarLayout.title = "${getString(R.string.change_password)}"
        // The same asset font is applied to both the collapsed and expanded toolbar titles below,
        // after the text appearances, so the typeface is set on top of those styles.
        val font: Typeface =
            Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        with(binding.appBar.collapsingToolbarLayout) {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }

        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(font)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(font)


        // Together, the regex and the 6..11 range accept only new passwords of 8 to 11 characters
        // with no whitespace; "abc12345@" (9) passes both, while "abcdefgh1234@" (13) passes the
        // regex but fails the range. Because the regex needs 8 characters, the all-fields toast
        // can only mean the confirmation is empty.
        binding.doneButton.setOnClickListener {
            if (isValidPassword(binding.etNewPassword.text.toString())) {
                if (binding.etNewPassword.text.toString().isNotEmpty() &&
                    binding.etConfirmPassword.text.toString().isNotEmpty() &&
                    binding.etNewPassword.text.toString().replace(" ", "").length in 6..11 &&
                    binding.etConfirmPassword.text.toString().replace(" ", "").length in 6..11
                ) {
                    binding.tiNewPassword.error = null
                    binding.tiConfirmPassword.error = null
                    binding.tiNewPassword.isErrorEnabled = false
                    binding.tiConfirmPassword.isErrorEnabled = false
                    // The raw texts are compared, so a confirmation containing spaces never
                    // matches, since the regex already forbids whitespace in the new password.
                    if (binding.etNewPassword.text.toString() == binding.etConfirmPassword.text.toString()) {
                        changePassword()
                    } else Toast.makeText(
                        requireContext(),
                        getString(R.string.password_do_not_match),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (binding.etNewPassword.text.toString()
                        .isNotEmpty() && binding.etConfirmPassword.text.toString()
                        .isNotEmpty() &&
                    binding.etNewPassword.text.toString().replace(" ", "").length !in 6..11
                ) {
                    // Both fields are filled here and the regex guaranteed at least 8 characters,
                    // so this branch means the new password is longer than 11.
                    binding.tiNewPassword.isErrorEnabled = true
                    binding.tiNewPassword.error = "${getString(R.string.password_validation)}"
                } else if (binding.etNewPassword.text.toString()
                        .isNotEmpty() && binding.etConfirmPassword.text.toString()
                        .isNotEmpty()
                ) {
                    // Only the confirmation length is out of range here
                    binding.tiConfirmPassword.isErrorEnabled = true
                    binding.tiConfirmPassword.error = "${getString(R.string.password_validation)}"
                } else Toast.makeText(
                    requireContext(),
                    getString(R.string.all_fields_are_required),
                    Toast.LENGTH_SHORT
                ).show()
            } else binding.tiNewPassword.error = "${getString(R.string.error_password)}"
        }

    }

    private fun changePassword() {
        showProgress()
        // The client id is read from Paper's default book under the "client_id" key.
        val clientId: String = Paper.book().read<String>("client_id")
        viewModel.changePassword(
            clientId,
            binding.etNewPassword.text.toString().replace(" ", "")
        ).observe(viewLifecycleOwner) {
            // The observer is tied to the view lifecycle. Only when checkForError returns true is
            // the password stored via setClientPassword and the success screen opened.
            if (checkForError(it)) {
                hideProgress()
                setClientPassword(binding.etNewPassword.text.toString().replace(" ", ""))
                val bundle =
                    bundleOf(
                        "type" to "default",
                        "SUCCESS_HEADER" to "${getString(R.string.success_operation)}"
                    )
                // The success screen receives a "type" of "default" and the localized success text
                // as its header.
                gotoWithTransition(R.id.successFragment, bundle)
            }
        }
    }

    fun isValidPassword(password: String): Boolean {
        val pattern: Pattern
        val matcher: Matcher
        // The pattern requires a digit, an ASCII letter, one of @#$%^&+= and no whitespace, across
        // at least 8 characters. "abcdefgh1" fails because it has no special character.
        val passwordPattern = "^(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[@#\$%^&+=])(?=\\S+\$).{8,}\$"
        pattern = Pattern.compile(passwordPattern)
        matcher = pattern.matcher(password)

        return matcher.matches()
    }

}
