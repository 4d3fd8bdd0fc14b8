/*
 * Binds each HomeSavedPayment in the given list to one RecyclerView row. A row shows the name,
 * shows the personal-account text only when it is not empty, and uses Picasso to load an icon from
 * a fixed server path followed by icon_name. A tap on a row passes the row's position to
 * baseInterface.openPage. The adapter reads the list it was given directly, so any later change to
 * that list needs a notify call.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemPersonalAccountsBinding
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment

class PersonalAccountAdapter(private val context: Context, private val baseInterface: BaseInterface, private val list: ArrayList<HomeSavedPayment>) : RecyclerView.Adapter<PersonalAccountAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPersonalAccountsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeSavedPayment) {
            binding.textName.text = item.name
            binding.textPersonalAccount.text = item.is_personal_account
            // An empty string hides the view with GONE, which also removes the space it would take
            // in the layout.
            binding.textPersonalAccount.visibility = if (item.is_personal_account.isEmpty()) View.GONE else View.VISIBLE
            Picasso.get()
                .load("http://203.0.113.10:8181/tel/mobile/" + item.icon_name)
                .into(binding.ivIcon)


            itemView.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it is
                // current after items move. If the item has been removed, it can be
                // RecyclerView.NO_POSITION, which is -1.
                baseInterface.openPage(adapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false means the view is not attached here, because RecyclerView attaches each
        // row view itself.
        val binding = ItemPersonalAccountsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
