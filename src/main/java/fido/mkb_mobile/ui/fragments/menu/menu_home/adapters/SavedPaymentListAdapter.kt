/*
 * Displays saved payments as rows showing a name, an optional personal-account line and a remote
 * icon. Taps on a row and on its more button are forwarded to baseInterface with the row's
 * position.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemSavedPaymentListBinding
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment
import java.util.ArrayList

class SavedPaymentListAdapter(
    private val context: Context,
    private val baseInterface: BaseInterface,
    private val list: ArrayList<HomeSavedPayment>
) : RecyclerView.Adapter<SavedPaymentListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSavedPaymentListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(private val binding: ItemSavedPaymentListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeSavedPayment) {
            binding.textName.text = item.name
            binding.textPersonalAccount.text = item.is_personal_account
            // The personal-account line is removed from the layout when its string is empty, so
            // rows without it collapse.
            binding.textPersonalAccount.visibility =
                if (item.is_personal_account.isEmpty()) View.GONE else View.VISIBLE
            // The icon address is a fixed server path with icon_name appended, and Picasso loads
            // it into ivIcon asynchronously.
            val imgUrl = "http://203.0.113.10:8181/tel/mobile/" + item.icon_name
            Picasso.get().load(imgUrl).into(binding.ivIcon)

            // adapterPosition is read when the tap happens, not captured at bind time, so the
            // callbacks receive the row's current position and the caller resolves it against its
            // own list.
            itemView.setOnClickListener {
                baseInterface.openPage(position = adapterPosition)
            }

            binding.ivMore.setOnClickListener{
                baseInterface.savedPaymentOperation(position = adapterPosition) }
        }
    }
}
