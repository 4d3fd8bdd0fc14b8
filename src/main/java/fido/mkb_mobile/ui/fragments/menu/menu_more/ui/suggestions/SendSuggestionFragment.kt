/*
 * Holds a five-field suggestion form: commentary, name, phone, email and theme. The done button
 * stays enabled only while every field passes its length or format check, and each keystroke in
 * any field re-checks all five. A click calls showProgress and sends the values through
 * SuggestionViewModel. The returned LiveData is observed for the view's lifetime, and a result
 * that passes checkForError goes to gotoWithTransition with the suggestions screen.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.FragmentSendSuggestionBinding
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class SendSuggestionFragment : Hilt_SendSuggestionFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSendSuggestionBinding
    private val viewModel: SuggestionViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSendSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The back control is found by id under the root view rather than through a binding field.
        binding.root.findViewById<LinearLayout>(R.id.back).setOnClickListener { pop() }
        binding.doneButton.setOnClickListener(this)
        textWatchers()

    }

    private fun textWatchers() {
        val texts = listOf<AppCompatEditText>(
            binding.commentary,
            binding.name,
            binding.phoneNumber,
            binding.email,
            binding.theme
        )

        // Every field gets the same watcher, so an edit to any one field re-evaluates the whole
        // form.
        texts.forEach { text ->
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Spaces are stripped before the length test, so only non-space characters
                    // count toward the "more than 20" rule; "a b" counts as 2.
                    val commentary =
                        binding.commentary.text.toString().replace(" ", "")
                    val name = binding.name.text.toString()
                    // The phone must have exactly 13 characters once spaces are removed, and a
                    // leading "+" counts as one of them.
                    val phoneNumber =
                        binding.phoneNumber.text.toString().replace(" ", "")
                    val email = binding.email.text.toString()
                    val theme = binding.theme.text.toString()
                    // The send button is enabled only while every field passes its check
                    binding.doneButton.isEnabled =
                        ((phoneNumber.length == 13 && email.isEmailValid() && name.isNotEmpty()
                                && theme.isNotEmpty() && theme.length > 12 && commentary.isNotEmpty()
                                && commentary.length > 20))

                }

                override fun afterTextChanged(s: Editable) {

                }
            })
        }
    }

    /**
     * Declared as a member extension, so it can only be called inside this fragment; an empty
     * string fails before the pattern is tried.
     */
    fun String.isEmailValid(): Boolean {
        return (!TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches())
    }

    private fun sendSuggestion() {
        // Both "+" and spaces are dropped here, so a 13-character "+…" entry that enabled the
        // button is sent as 12 characters.
        val phone = binding.phoneNumber.text.toString().replace("+", "")
            .replace(" ", "")
        // The commentary is sent as typed, keeping the spaces that the enable check ignored.
        val text = binding.commentary.text.toString()
        val name = binding.name.text.toString()
        val email = binding.email.text.toString()
        val theme = binding.theme.text.toString()
        // Each call registers a new observer, and it is tied to viewLifecycleOwner so it stops
        // when the view is destroyed.
        viewModel.sendSuggestion(phone, text, name, email, theme).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                gotoWithTransition(R.id.suggestionsFragment)
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.done_button -> {
                showProgress()
                sendSuggestion()
            }
        }
    }
}
