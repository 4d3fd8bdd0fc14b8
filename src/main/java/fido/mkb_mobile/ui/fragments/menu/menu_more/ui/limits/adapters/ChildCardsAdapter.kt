/*
 * Shows a list of card-number strings in a RecyclerView. Each row is inflated from
 * item_limit_child_cards and shows the formatted number over a background picked by position. The
 * row is tagged with the raw number string, so the shared click listener can tell which card was
 * tapped. The list is read on every count and bind, so the owner must call a notify method after
 * changing it.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold
import fido.mkb_mobile.utils.Format

/**
 * Adapter для вывода списка номеров карт
 */

class ChildCardsAdapter(
    private val context: Context,
    private val listener: View.OnClickListener,
    private val list: ArrayList<String>
) : RecyclerView.Adapter<ChildCardsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup uses !!, so building the holder throws if the layout lacks any of these ids.
         */
        val textName: MKBTextViewBold = view.findViewById<MKBTextViewBold>(R.id.card_number)!!
        val father: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.ly1)!!
        val background: ImageView = view.findViewById<ImageView>(R.id.background)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildCardsAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_limit_child_cards, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ChildCardsAdapter.ViewHolder, position: Int) {
        val name = holder.textName
        name.setText(Format.formatCardNumber(list[position]))

        val father = holder.father
        // The tag holds the unformatted number, so the listener gets the raw value rather than the
        // displayed text.
        father.setTag(list[position])

        // Фон карты выбирается циклически из 8 вариантов
        holder.background.setBackgroundResource(getDrawable("ic_card_bg_" + (position % 8 + 1)))

        father.setOnClickListener(listener)
    }

    /**
     * Looks a drawable up by name at runtime; getIdentifier returns 0 when no such resource
     * exists, and then sample_card_bg is used. For position 9 the name is ic_card_bg_2 (9 % 8 +
     * 1).
     */
    private fun getDrawable(name: String): Int {
        Log.d("===SSS", name)
        val drawableId: Int =
            context.getResources().getIdentifier(name, "drawable", context.packageName)
        return if (drawableId == 0) R.drawable.sample_card_bg else drawableId
    }

}
