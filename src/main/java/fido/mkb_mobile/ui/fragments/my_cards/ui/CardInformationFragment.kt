/*
 * Shows one card's details (number, holder, status, name, payment network and expiry date) with
 * buttons to go back and to copy the number. onCreate takes the Account from the arguments,
 * onCreateView inflates the binding, and onViewCreated fills every view from both, so the two
 * earlier steps must run first. The holder name does not come from the card but from the client
 * account stored in Paper under "client_account".
 */
package fido.mkb_mobile.ui.fragments.my_cards.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.FragmentCardInformationBinding
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper

class CardInformationFragment: BaseFragment() {

    /**
     * Set only in onCreate from the "model" argument; every use in onViewCreated unwraps it with
     * !!, so the fragment needs that argument.
     */
    private var selectedAccount: Account? = null

    private lateinit var binding: FragmentCardInformationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedAccount = it.getSerializable("model") as Account
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCardInformationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.appBar.back.setOnClickListener {
            pop(this)
        }
        binding.copyNumber.setOnClickListener {
            // Copies the number as it is displayed, which is the account's card_number set further
            // down.
            val text = binding.cardNumber.text.toString()
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
        var expireDate =  selectedAccount!!.exp_date
        binding.cardNumber.text = selectedAccount!!.card_number
        // Reads the stored client account, whose fio is used as the holder name for any card shown
        // here.
        binding.textCardHolder.text = Paper.book().read<AccountResponse>("client_account")!!.fio
        Log.d("TAG", "onViewCreated:"+selectedAccount!!.sv_state+" ")
        Log.d("TAG", "onViewCreated:"+selectedAccount!!.sv_state_name+" ")

        // An empty holder name hides the whole owner row instead of showing a blank label.
        if(binding.textCardHolder.text.isEmpty()){
            binding.linearLayoutOwner.visibility = View.GONE
        }

        // A status of a single space means no status, and the label becomes invisible but keeps
        // its place. The English and Russian names of the active state are both replaced by the
        // card_sv_state string; any other name is shown as stored.
        if(selectedAccount!!.sv_state_name==" "){
            binding.state.visibility = View.INVISIBLE
        }else{
            if (selectedAccount!!.sv_state_name=="Work card"||selectedAccount!!.sv_state_name=="Действующая карта"){
                binding.state.text = getString(R.string.card_sv_state)
            }else{
                binding.state.text = selectedAccount!!.sv_state_name
            }
        }

        binding.cardName.text = selectedAccount!!.card_name
        // Maps the stored type code to a network name, so "TET" shows as "Visa"; unknown codes are
        // displayed unchanged.
        binding.cardType.text = when (selectedAccount!!.card_type) {
            "SV" -> "Uzcard"
            "TET" -> "Visa"
            "GL" -> "Humo"
            else -> selectedAccount!!.card_type
        }

        // Only a four-character expiry is reformatted through Format.expireDate; other lengths are
        // shown exactly as stored.
        if (expireDate.length == 4)  expireDate = Format.expireDate(expireDate)
        binding.textExpireDate.text = expireDate

    }
}
