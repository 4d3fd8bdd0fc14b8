/*
 * Runs a passport-based identity check in two rounds. The done button is enabled only while the
 * series has 2 characters, the number has 7 and a birth date is entered. A click sends those
 * values and the stored client_id through ProfileViewModel.getIdentification. On success the
 * fragment launches ExampleKotlinActivity for face capture. Its returned "code", together with the
 * uniqueId kept from the first round, goes to getDocumentInfo, and a successful profile leads to
 * the success screen.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.FragmentMyIdIdenficationBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MyIdIdentification
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.MyIdProfil
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.myid.ExampleKotlinActivity
import fido.mkb_mobile.utils.gotoPop
import fido.mkb_mobile.utils.gotoWithTransition
import io.paperdb.Paper
import io.reactivex.rxjava3.core.Observable

@AndroidEntryPoint
class MyIDIdentificationFragment : Hilt_MyIDIdentificationFragment(),
    View.OnClickListener {
    private lateinit var binding: FragmentMyIdIdenficationBinding
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Empty until a successful identification response stores its uniqueId here; the face-capture
     * result callback later reads it to request document info, so that request only makes sense
     * after the first round succeeded.
     */
    private var unique: String = ""
    /**
     * Read from the fragment arguments in onViewCreated and copied into the profile bundle built
     * after a successful document lookup.
     */
    private var operation: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentMyIdIdenficationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives a null String, whose toString() yields the text "null" rather
        // than an empty value.
        operation = arguments?.getString("operation").toString()
        binding.back.setOnClickListener { gotoPop() }
        // Needs binding to be inflated first, since it subscribes to the three input fields.
        getIdIdentification()
        // The fragment is the listener; onClick dispatches on the view id.
        binding.doneButton.setOnClickListener(this)
    }

    @SuppressLint("CheckResult")
    private fun getIdIdentification() {

        // combineLatest waits until every field has emitted once; RxBinding textChanges emits the
        // current text on subscription, so the button state is computed at once, e.g. three empty
        // fields give false and a disabled button.
        val observable: Observable<Boolean> = Observable.combineLatest(
            binding.passSeries.textChanges(), binding.passNumber.textChanges(),
            binding.birthday.textChanges(), ::isValidet
        )

        // Every recombined value overwrites the enabled flag, so the button follows the latest
        // text in all three fields.
        observable.doOnNext {
            binding.doneButton.isEnabled = it
        }.subscribe()

    }

    // Marks invalid passport series / number characters and reports whether the form is complete
    private fun isValidet(
        series: CharSequence,
        number: CharSequence,
        birthdate: CharSequence
    ): Boolean {
        // Only a full 2-character series is inspected; any other length clears the error so
        // partial input is not flagged while typing.
        if (series.length == 2) {
            val isLetter1 = series.subSequence(0, 1).toString().matches("(.*[A-Z].*)".toRegex())
            if (isLetter1) {
                binding.tiSeries.error = null
            } else {
                binding.tiSeries.error = getString(R.string.error_pasport)
            }
            // Takes the remainder after the first character, which is exactly the second character
            // because the length is 2.
            val isLetter2 = series.subSequence(1, series.length).toString()
                .matches("(.*[A-Z].*)".toRegex())
            // This combined test decides the final error, e.g. "AB" clears it while "A1" sets
            // error_pasport.
            if (isLetter1 && isLetter2) {
                binding.tiSeries.error = null
            } else {
                binding.tiSeries.error = getString(R.string.error_pasport)
            }
        } else {
            binding.tiSeries.error = null
        }

        // Only a full 7-character number is checked, one position at a time for a digit; each
        // intermediate write is overwritten by the combined check below.
        if (number.length == 7) {
            val numberValid1 = number.subSequence(0, 1).toString().matches("(.*[0-9].*)".toRegex())
            if (numberValid1) {
                binding.tiNumber.error = null
            } else {
                binding.tiNumber.error = getString(R.string.error_number)
            }
            val numberValid2 = number.subSequence(1, 2).toString().matches("(.*[0-9].*)".toRegex())
            if (numberValid2) {
                binding.tiNumber.error = null
            } else {
                binding.tiNumber.error = getString(R.string.error_number)
            }
            val numberValid3 = number.subSequence(2, 3).toString().matches("(.*[0-9].*)".toRegex())
            if (numberValid3) {
                binding.tiNumber.error = null
            } else {
                binding.tiNumber.error = getString(R.string.error_number)
            }
            val numberValid4 = number.subSequence(3, 4).toString().matches("(.*[0-9].*)".toRegex())
            if (numberValid4) {
                binding.tiNumber.error = null
            } else {
                binding.tiNumber.error = getString(R.string.error_number)
            }
            val numberValid5 = number.subSequence(4, 5).toString().matches("(.*[0-9].*)".toRegex())
            if (numberValid5) {
                binding.tiNumber.error = null
            } else {
                binding.tiNumber.error = getString(R.string.error_number)
            }
            val numberValid6 = number.subSequence(5, 6).toString().matches("(.*[0-9].*)".toRegex())
            if (numberValid6) {
                binding.tiNumber.error = null
            } else {
                binding.tiNumber.error = getString(R.string.error_number)
            }
            val numberValid7 =
                number.subSequence(6, number.length).toString().matches("(.*[0-9].*)".toRegex())
            // Only this result remains visible, e.g. "1234567" clears the error while "12345a7"
            // sets error_number.
            if (numberValid1 && numberValid2 && numberValid3 && numberValid4 && numberValid5 && numberValid6 && numberValid7) {
                binding.tiNumber.error = null
            } else {
                binding.tiNumber.error = getString(R.string.error_number)
            }
        } else {
            binding.tiNumber.error = null
        }

        // The answer depends only on the lengths and a non-empty birth date, not on the character
        // checks above, so an input marked with an error still enables the button.
        return series.length == 2 && number.length == 7
                && (birthdate.isNotEmpty())

    }


    override fun onClick(v: View?) {
        // A null view or an unmatched id falls through with no action.
        when (v?.id) {

            R.id.done_button -> {
                showProgress()
                val series = binding.passSeries.text.toString()
                val number = binding.passNumber.text.toString()
                val birthdate = binding.birthday.text.toString()
                // Reads client_id from Paper's default book; if nothing is stored, an empty string
                // is sent.
                val clientId = Paper.book().read<String>("client_id") ?: ""

                // The observer is tied to viewLifecycleOwner; each click calls getIdentification
                // again and registers a new observer.
                profileViewModel.getIdentification(
                    series, number, birthdate, clientId
                ).observe(viewLifecycleOwner) {
                    // Progress is hidden on every emission, whatever the outcome.
                    hideProgress()

                    if (it != null) {
                        // Assumes the emitted value is a MyIdIdentification; any other type throws
                        // ClassCastException.
                        val response = it as MyIdIdentification

                        if (response.code == 0) {
                            // Kept in a field because the face-capture result arrives later in a
                            // separate callback.
                            unique = response.uniqueId

                            val intent = Intent(
                                requireActivity(),
                                ExampleKotlinActivity::class.java
                            )
                            intent.putExtra("client_my_id", response.clientId)
                            intent.putExtra("external_id", response.uniqueId)
                            // Series and number are joined without a separator, e.g. "AA" +
                            // "1234567" gives "AA1234567".
                            intent.putExtra(
                                "client_my_id_passport",
                                response.documentSeria + response.documentNumber
                            )
                            // The birthday comes from the input field at response time, not from
                            // the server response.
                            intent.putExtra(
                                "client_my_id_birthday",
                                binding.birthday.text.toString()
                            )
                            faceIdActivityResult.launch(intent)

                        } else {
                            errorMessage(response.msg)
                        }
                    } else {
                        errorMessage("error")
                    }
                }

            }
        }
    }


    /**
     * Registered as a property initializer, so the launcher exists before the fragment is started,
     * as the Activity Result API requires.
     */
    private val faceIdActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            showProgress()
            // A missing "code" extra becomes an empty string, which leads to the "error" branch
            // below.
            val code: String = result.data?.getStringExtra("code") ?: ""

            if (code != "") {
                // Uses the unique value saved during the identification round together with the
                // returned code.
                profileViewModel.getDocumentInfo(unique, code)
                    .observe(viewLifecycleOwner) {
                        if (it != null) {
                            hideProgress()

                            val response = it as MyIdProfil

                            // A code of 0 counts as success; any other code shows the server's
                            // msg.
                            if (response.code == 0) {
                                // Persists client_type_id in Paper's default book before
                                // navigating away.
                                Paper.book().write("client_type_id", response.client_type_id)

                                val data = Bundle()
                                data.putString("firstname", response.profile.commonData.firstName)
                                data.putString("lastname", response.profile.commonData.lastName)
                                data.putString("middleName", response.profile.commonData.middleName)
                                data.putString("birth_date", response.profile.commonData.birthDate)
                                data.putString("inn", response.profile.commonData.inn)
                                data.putString("operation", operation)
                                // Navigates to successFragment with the fixed type "my_id" and two
                                // resource strings for the header and amount.
                                gotoWithTransition(
                                    R.id.successFragment,
                                    bundleOf(
                                        "type" to "my_id",
                                        "SUCCESS_HEADER" to getString(R.string.sended_title),
                                        "SUCCESS_AMOUNT" to getString(R.string.check_credit)
                                    )
                                )
                            } else {
                                errorMessage(response.msg)
                            }
                        } else {
                            errorMessage("xato")
                        }
                    }
            } else {
                errorMessage("error")
            }
        } else {
            errorMessage("face error")
        }
    }
}
