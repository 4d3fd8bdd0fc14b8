/*
 * Shows MoreItemNew entries as home-screen bank operation tiles, each with a localized title
 * chosen by its numeric id and an icon looked up by resource name. The adapter holds the list it
 * was given and changes it in place. Its add and remove methods also write to the Paper key
 * "home_list_item_save", then call notifyDataSetChanged, so the shown list and the stored copy
 * change together. Taps go to BaseInterface.openBankOperationItem with the tapped item.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemHomeBankOperationBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import io.paperdb.Paper
import java.util.ArrayList

class HomeBankOperationsAdapter(
    private val baseInterface: BaseInterface,
    private val list: ArrayList<MoreItemNew>,
    private val context: Context
) : RecyclerView.Adapter<HomeBankOperationsAdapter.ViewHolder>() {

    /**
     * Highest position animated so far. Starting at 4 means positions 0 to 4 appear without the
     * animation. Each later position animates only the first time it is bound while scrolling
     * forward, because lastPosition then moves up to it.
     */
    private var lastPosition = 4

    /**
     * Resolves a drawable by name at runtime. getIdentifier returns 0 for an unknown name, and
     * home_limit is used in that case, so the icon is never left without an image.
     */
    fun getDrawable(name: String): Int{
        val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
        Log.d("=========resId", resId.toString())
        return if (resId != 0){
            resId
        }else{
            R.drawable.home_limit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHomeBankOperationBinding.inflate(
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

    inner class ViewHolder(private val binding: ItemHomeBankOperationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MoreItemNew) {
            if (adapterPosition > lastPosition) {
                val animation = AnimationUtils.loadAnimation(context, R.anim.rec_view)
                itemView.startAnimation(animation)
                lastPosition = adapterPosition
            }

            Log.d("TAG", "bind===:${item.id} ")
            // Ids 100 to 800, in steps of 100, map to string resources. Any other id leaves
            // textName with whatever text the recycled view last had.
            when(item.id){

                100 ->{
                    binding.textName.text = context.getString(R.string.humo_pay)
                }

                200 ->{
                    binding.textName.text = context.getString(R.string.deposit_online)
                }

                300 ->{
                    binding.textName.text = context.getString(R.string.currency_rate)
                }

                400 ->{
                    binding.textName.text = context.getString(R.string.monitoring)
                }

                500 ->{
                    binding.textName.text = context.getString(R.string.online_credit)
                }

                600 ->{
                    binding.textName.text = context.getString(R.string.conversion)
                }

                700 ->{
                    binding.textName.text = context.getString(R.string.personal_accounts)
                }

                800 ->{
                    binding.textName.text = context.getString(R.string.rain_boy)
                }

            }

            binding.ivIcon.setImageResource(getDrawable(item.bankIcon))
            itemView.setOnClickListener {
                baseInterface.openBankOperationItem(item)
            }
        }
    }

    /**
     * Appends to the shown list, then appends the same item to the stored list read from Paper,
     * which starts empty if nothing is stored yet. The stored list is written back instead of the
     * shown one, so the two differ if they already differed.
     */
    fun addListItem(moreItemNew: MoreItemNew) {
        list.add(moreItemNew)

        var list1 = Paper.book().read<ArrayList<MoreItemNew>>("home_list_item_save")

        if (list1 == null) {
            list1 = arrayListOf()
        }

        list1.add(moreItemNew)


        Paper.book().write("home_list_item_save", list1)
        notifyDataSetChanged()
    }

    /**
     * Removes the item, matched by equals, and overwrites the stored key with the whole shown
     * list.
     */
    fun addlistItem(item: MoreItemNew) {
        list.remove(item)
        Paper.book().write("home_list_item_save", list)
        notifyDataSetChanged()
    }
}
