/*
 * Lists set limits in a RecyclerView. Each LimitInfo row shows its description, the lmt amount
 * formatted as money with a fixed UZS suffix, and end_date as given. The row container is tagged
 * with lmt_id and wired to the shared click listener, so the handler identifies the limit by id
 * rather than by position. Count and binding read the list directly, so the owner must call a
 * notify method after changing it.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitInfo
import fido.mkb_mobile.utils.Format

/**
 * Adapter для вывода списка установленных лимитов
 */

class LimitListAdapter(private var context: Context, private val listener: View.OnClickListener, private val list: ArrayList<LimitInfo>) :
    RecyclerView.Adapter<LimitListAdapter.ViewHolder>() {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup uses !!, so a layout missing any of these ids throws when the holder is
         * built.
         */
        val textName: MKBTextViewMedium = view.findViewById<MKBTextViewMedium>(R.id.name)!!
        val amount: MKBTextViewBold = view.findViewById<MKBTextViewBold>(R.id.amount)!!
        val date: TextView = view.findViewById<TextView>(R.id.date)!!
        val father: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.father)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LimitListAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_limit_list, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LimitListAdapter.ViewHolder, position: Int) {
        val name = holder.textName
        name.setText(list[position].dsc)

        val amount = holder.amount
        // The currency suffix is always UZS, whatever the LimitInfo holds.
        amount.setText(Format.formatMoney(list[position].lmt)+" UZS")

        val date = holder.date
        // end_date is shown exactly as received, without passing through Format.
        date.setText(list[position].end_date)

        val father = holder.father
        // Only the id is tagged, so the listener must look the limit up again if it needs more
        // than the id.
        father.setTag(list[position].lmt_id)

        father.setOnClickListener(listener)
    }


    /**
     * Resolves a drawable by name and returns sample_card_bg when getIdentifier finds none
     * (returns 0).
     */
    private fun getDrawable(name: String): Int {
        Log.d("===SSS", name)
        val drawableId: Int =
            context.getResources().getIdentifier(name, "drawable", context.packageName)
        return if (drawableId == 0) R.drawable.sample_card_bg else drawableId
    }


}
