/*
 * Fills the card views of an image carousel from a list of Account objects, one card per carousel
 * position. The carousel library calls onCreateViewHolder to inflate a card layout, then
 * onBindViewHolder for each position, which reads account[position] and ignores the CarouselItem
 * it is given. Binding also writes sv_state and sv_state_name back onto the Account, so list
 * entries change each time a card is bound. Card backgrounds are looked up by resource name
 * through getDrawable.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.mycardfrom

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import fido.mkb_mobile.R
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.ItemCardsCarouselBinding
import fido.mkb_mobile.utils.CardUtils
import fido.mkb_mobile.utils.Format

import io.paperdb.Paper

import java.util.ArrayList

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener

/**
 * The account list must have an entry for every carousel position, because positions index it
 * directly and an index past its end throws.
 */
class AdapterFromCarouselListener(val context: Context, val account: ArrayList<Account>) : CarouselListener {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // Passing false leaves attaching the view to the carousel; parent only supplies layout
        // parameters here.
        return ItemCardsCarouselBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        binding: ViewBinding,
        carousel: org.imaginativeworld.whynotimagecarousel.model.CarouselItem,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever returns an ItemCardsCarouselBinding;
        // any other binding type would throw ClassCastException.
        binding as ItemCardsCarouselBinding
        val item1=account[position]
        binding.cardBg.setImageResource(getDrawable(item1.image_name))
        binding.textBalance.text =
            Format.formatMoney(item1.balance) + " " + item1.currency_char
        binding.textCardExpireDate.text = Format.expireDate(item1.exp_date)
        binding.textCardName.text = item1.card_name
        binding.textCardNumber.text = Format.formatCardNumber(item1.card_number)
        binding.imageBankType.setImageResource(CardUtils.getBankCardType(item1.card_number))
        // processing_server_status picks one of three paths: "1" shows the network status, "2"
        // shows the not-connected message, and any other value falls through to the PIN-count and
        // sv_state checks.
        if (item1.processing_server_status == "1"){
            binding.uzcardStatus.visibility = View.VISIBLE
            binding.relativeLayoutCardBlocked.visibility = View.GONE
            binding.textStatus.text = ""
            // Prefixes 9860 and 9000 get the Humo status and 8600 the Uzcard one; any other prefix
            // leaves the status text empty.
            if (item1.card_number.startsWith("9860") || item1.card_number.startsWith("9000")){
                binding.textStatus.text = context.getString(R.string.humo_status)
                item1.sv_state_name = context.getString(R.string.humo_status)
            }else if (item1.card_number.startsWith("8600")){
                binding.textStatus.text = context.getString(R.string.uzcard_status)
                item1.sv_state_name = context.getString(R.string.uzcard_status)
            }
            // sv_state becomes "1" whatever the prefix, even when the status text stays empty.
            item1.sv_state = "1"
        }else if (item1.processing_server_status == "2"){
            binding.uzcardStatus.visibility = View.VISIBLE
            binding.relativeLayoutCardBlocked.visibility = View.GONE
            binding.textStatus.text = context.getString(R.string.sms_info_not_connected)
            item1.sv_state = "2"
            item1.sv_state_name = context.getString(R.string.sms_info_not_connected)
        }else{
            binding.uzcardStatus.visibility = View.GONE
            // pincnt goes through toString().toInt(), so a non-numeric value throws. With pincnt
            // 3, sv_state becomes "3", which matches neither "000" nor "101" below, so the blocked
            // overlay shows its error text.
            if (item1.pincnt.toString().toInt()>=3){
                binding.textStatus.text = context.getString(R.string.exceeded_pin_code_limit)
                binding.uzcardStatus.visibility = View.VISIBLE
                item1.sv_state = "3"
                item1.sv_state_name = context.getString(R.string.exceeded_pin_code_limit)
            }
            // Only an unblocked card in state "000" hides the overlay. A blocked card in state
            // "000" goes to the final else branch.
            if (!item1.isBlocked && item1.sv_state == "000") {
                binding.relativeLayoutCardBlocked.visibility = View.GONE
            } else if (item1.sv_state == "101") {
                binding.relativeLayoutCardBlocked.visibility = View.VISIBLE
                binding.textError.visibility = View.GONE
                binding.activartion.visibility = View.VISIBLE
                // A null client_type_id, or any value other than 0, 1 or 2, leaves the
                // identification text and button label as they were.
                val clientIdentification = Paper.book().read<Int?>("client_type_id")
                if (clientIdentification != null){
                    when (clientIdentification) {
                        1 -> {
                            binding.tvIdentification.visibility = View.GONE
                            binding.activartion.text = context.getString(R.string.button_activate)
                        }
                        0 -> {
                            binding.tvIdentification.visibility = View.VISIBLE
                            binding.tvIdentification.text = context.getString(R.string.identfication_text)
                            binding.activartion.text = context.getString(R.string.button_identification)
                        }
                        2 -> {
                            binding.tvIdentification.visibility = View.VISIBLE
                            binding.tvIdentification.text = context.getString(R.string.error_identification)
                            binding.activartion.text = context.getString(R.string.button_identification)
                        }
                    }
                }
            } else {
                binding.relativeLayoutCardBlocked.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.activartion.visibility = View.GONE
                binding.tvIdentification.visibility = View.GONE
            }
        }


        // Any is_default value other than "Y" hides the main-card marker.
        if (item1.is_default == "Y"){
            binding.main.visibility = View.VISIBLE
        }else{
            binding.main.visibility = View.GONE
        }

        // "SV" maps to the Uzcard icon and "GL" to the Humo icon. Every other card_type, including
        // null, gets the grey Visa icon.
        binding.imageCardType.setImageResource(
                when (item1.card_type) {
                    "SV" -> {
                        R.drawable.ic_uzcard_blue
                    }
                    "GL" -> {
                        R.drawable.humo
                    }
                    else -> {
                        R.drawable.ic_visa_grey
                    }
                }
            )
    }

    // Falls back to the default card background when no drawable has this name
    fun getDrawable(name: String): Int {
        // getIdentifier returns 0 when no drawable has this name. For example, a name with no
        // matching resource yields 0 and therefore card_1.
        val resourceId: Int = context.resources.getIdentifier(name, "drawable", context.packageName)
        Log.d("=========resId", resourceId.toString());
        return if (resourceId == 0) R.drawable.card_1 else resourceId
    }
}
