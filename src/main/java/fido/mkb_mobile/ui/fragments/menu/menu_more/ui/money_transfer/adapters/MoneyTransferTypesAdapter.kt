/*
 * Shows a list of money transfer types as rows with a name and an image slot. Tapping a row
 * reports the row's index to the shared BaseInterface, which decides what the selection does. The
 * adapter does not change the list.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium
import fido.mkb_mobile.ui.fragments.payments.models.AllServiceLists

import java.util.ArrayList

class MoneyTransferTypesAdapter(private val baseInterface: BaseInterface, private val list: ArrayList<AllServiceLists>) : RecyclerView.Adapter<MoneyTransferTypesAdapter.ViewHolder>() {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val textName: MKBTextViewMedium = view.findViewById(R.id.textName)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).
        inflate(R.layout.recycler_money_transfer_types, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textName.text = list[position].name
        // Resource id 0 leaves the image view without a drawable, so a recycled row does not keep
        // a previous image.
        holder.imageView.setImageResource(0)

        holder.itemView.setOnClickListener {
            // Only the position captured at bind time is reported, so the receiver must resolve it
            // against the same list this adapter shows.
            baseInterface.selectMoneyTransferType(position)
        }

    }
}
