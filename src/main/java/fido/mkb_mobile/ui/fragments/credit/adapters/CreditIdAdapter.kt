/*
 * Shows online credit records in a RecyclerView, one row per OnlineCreditInfo, with client name,
 * loan id, formatted loan sum and filial code. Tapping the loan id copies it to the system
 * clipboard and confirms this with a short toast. The list is used as passed in, and no method
 * here replaces or changes it after construction.
 */
package fido.mkb_mobile.ui.fragments.credit.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.CreditIdItemBinding
import fido.mkb_mobile.ui.fragments.credit.models.OnlineCreditInfo
import fido.mkb_mobile.utils.Format

class CreditIdAdapter(
    private var list: ArrayList<OnlineCreditInfo>
) : RecyclerView.Adapter<CreditIdAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CreditIdItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    class ViewHolder(private val binding: CreditIdItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OnlineCreditInfo) {

            binding.clientName.text = item.client_name
            binding.creditId.text = item.loan_uid
            binding.creditSum.text = Format.formatAmount(item.loan_summ)
            binding.filialCode.text = item.filial_code

            // This replaces the plain text set above with an underlined copy, so the id looks
            // tappable. The span runs from 0 to the string's length, so it covers the whole id.
            val string = SpannableString(item.loan_uid)
            string.setSpan(UnderlineSpan(), 0, string.length, 0)
            binding.creditId.text = string
            binding.creditId.setOnClickListener {
              // The clipboard service is looked up from the row's context on each tap. The clip's
              // label comes from a string resource and its text is the raw loan id, not the
              // underlined span.
              val clipboard: ClipboardManager = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
              val clip = ClipData.newPlainText(binding.root.context.getString(R.string.copied_title),item.loan_uid)
              clipboard.setPrimaryClip(clip)
              Toast.makeText(
                binding.root.context,
                binding.root.context.getString(R.string.credit_id_copied_title),
                Toast.LENGTH_SHORT
              ).show()
            }
        }
    }
}
