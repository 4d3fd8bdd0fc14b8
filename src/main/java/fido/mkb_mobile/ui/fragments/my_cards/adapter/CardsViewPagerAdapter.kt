/*
 * Builds one pager page per Account in the list it is given, the caller's own ArrayList, so
 * changes to that list show after notifyDataSetChanged. bind fills in the card face, then uses
 * processing_server_status, pincnt, isBlocked and sv_state to pick which status strip or blocked
 * panel shows. Along the way it writes sv_state and sv_state_name back into the Account, so any
 * code reading those same objects afterwards sees the values set here. The activation button calls
 * BaseInterface.ActivateCard with its page's card.
 */
package fido.mkb_mobile.ui.fragments.my_cards.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.ItemCardsViewpagerBinding
import fido.mkb_mobile.utils.CardUtils
import fido.mkb_mobile.utils.Format

import io.paperdb.Paper

import android.view.LayoutInflater

class CardsViewPagerAdapter(
    private var context: Context,
    private val baseInterface: BaseInterface,
    private val list: ArrayList<Account>
) : RecyclerView.Adapter<CardsViewPagerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCardsViewpagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(private val binding: ItemCardsViewpagerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: Account) {
            // image_name is looked up as a drawable name, and getDrawable falls back to card_1.
            binding.cardBg.setImageResource(getDrawable(item.image_name))


            // The flag is read from Paper on every bind, so a change takes effect as pages are
            // rebound.
            val isVisible: Boolean = Paper.book().read("client_balance_visible")

            if (isVisible)
                binding.textBalance.text =
                    Format.formatMoney(item.balance) + " " + item.currency_char
            else binding.textBalance.text = "*** ***"

            binding.textCardExpireDate.text = Format.expireDate(item.exp_date)
            binding.textCardName.text = item.card_name

            binding.textCardNumber.text = Format.formatCardNumber(item.card_number)
            // The listener reads sv_state at click time, after the status branches below may have
            // rewritten it, so a card with processing_server_status "1" or "2" never reaches
            // ActivateCard.
            binding.activartion.setOnClickListener{
                if (item.sv_state=="101") {
                    baseInterface.ActivateCard(item)
                }
            }



            binding.imageBankType.setImageResource(CardUtils.getBankCardType(item.card_number))

            // For status "1", the strip shows humo_status for numbers starting 9860 or 9000 and
            // uzcard_status for 8600; other prefixes leave the strip's text as it was. sv_state
            // becomes "1" in every case.
            if (item.processing_server_status == "1") {
                binding.uzcardStatus.visibility = View.VISIBLE
                binding.relativeLayoutCardBlocked.visibility = View.GONE
                if (item.card_number.startsWith("9860") || item.card_number.startsWith("9000")) {
                    binding.textStatus.text = context.getString(R.string.humo_status)
                    item.sv_state_name = context.getString(R.string.humo_status)
                }
                else if (item.card_number.startsWith("8600")) {
                    binding.textStatus.text = context.getString(R.string.uzcard_status)
                    item.sv_state_name = context.getString(R.string.uzcard_status)
                }

                item.sv_state = "1"
            } else if (item.processing_server_status == "2") {
                binding.uzcardStatus.visibility = View.VISIBLE
                binding.relativeLayoutCardBlocked.visibility = View.GONE
                binding.textStatus.text = context.getString(R.string.sms_info_not_connected)
                item.sv_state = "2"
                item.sv_state_name = context.getString(R.string.sms_info_not_connected)

            } else {
                binding.uzcardStatus.visibility = View.GONE
                if (item.pincnt.toString().toInt() >= 3) {
                    binding.textStatus.text = context.getString(R.string.exceeded_pin_code_limit)
                    binding.uzcardStatus.visibility = View.VISIBLE
                    item.sv_state = "3"
                    item.sv_state_name = context.getString(R.string.exceeded_pin_code_limit)
                }
                if (!item.isBlocked && item.sv_state == "000") {
                    binding.relativeLayoutCardBlocked.visibility = View.GONE

                } else if(item.sv_state=="101") {
                    binding.relativeLayoutCardBlocked.visibility = View.VISIBLE
                    binding.textError.visibility = View.GONE
                    binding.activartion.visibility = View.VISIBLE
                    val type: Int? = Paper.book().read("client_type_id")
                    if(type!=null&&type==1) {
                        binding.tvIdentification.visibility = View.GONE
                        binding.activartion.text = context.getString(R.string.button_activate)

                    }
                    else if(type!=null&&type==2) {
                        binding.tvIdentification.visibility = View.VISIBLE
                        binding.tvIdentification.text = context.getString(R.string.error_identification)
                        binding.activartion.text = context.getString(R.string.button_identification)
                    }
                    else if(type!=null&&type==0) {
                        binding.tvIdentification.visibility = View.VISIBLE

                        binding.tvIdentification.text = context.getString(R.string.identfication_text)
                        binding.activartion.text = context.getString(R.string.button_identification)


                    }
                }
                    else {
                    binding.relativeLayoutCardBlocked.visibility = View.VISIBLE
                    binding.textError.visibility = View.VISIBLE
                    binding.activartion.visibility = View.GONE
                    binding.tvIdentification.visibility = View.GONE
                }

            }

            // is_default "Y" shows the main-card badge; any other value hides it.
            if (item.is_default == "Y")
                binding.main.visibility = View.VISIBLE else binding.main.visibility = View.GONE
            when (item.card_type) {
                "SV" -> binding.imageCardType.setImageResource(R.drawable.ic_uzcard_blue)
                "GL" -> binding.imageCardType.setImageResource(R.drawable.humo)
                else -> binding.imageCardType.setImageResource(R.drawable.ic_visa_grey)

            }


        }

        /**
         * getIdentifier returns 0 when no drawable has that name, and 0 selects card_1.
         */
        fun getDrawable(name: String): Int {
            val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
            Log.d("=========resId", resId.toString())
            return if (resId == 0) {
                R.drawable.card_1
            } else {
                resId
            }
        }
    }
}
