/*
 * Shows the user's chosen bank operations on the home screen as icon tiles, and plays an animation
 * on each tile every time it is bound. The adapter changes the list it was given in place.
 * operationItemFirst and newAddList also write to the Paper key "home_list_item", then refresh the
 * whole view. A tap passes the item and the current list size to
 * BaseInterface.homeBankOperationItem.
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
import fido.mkb_mobile.databinding.NewHomeBankOperationBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import io.paperdb.Paper
import java.util.ArrayList

class NewHomeBankOperationAdapter(
    val baseInterface: BaseInterface,
    val list: ArrayList<MoreItemNew>,
    val context: Context
) : RecyclerView.Adapter<NewHomeBankOperationAdapter.VhOperation>() {

    /**
     * Looks up a drawable id by name and falls back to home_limit when getIdentifier returns 0.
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

    inner class VhOperation(val binding: NewHomeBankOperationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: MoreItemNew) {
            itemView.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.home_bank_operation_anim
                )
            )
            binding.textName.text = item.name
            binding.ivIcon.setImageResource(getDrawable(item.bankIcon))

            itemView.setOnClickListener {
                // list.size is read at tap time, so it includes additions or removals made after
                // binding.
                baseInterface.homeBankOperationItem(item, list.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhOperation {
        return VhOperation(
            NewHomeBankOperationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VhOperation, position: Int) {
        holder.onBind(list[position])
    }

    override fun getItemCount(): Int = list.size


    /**
     * Removes the item and saves the shown list unless the list holds exactly two entries. With
     * exactly two entries the call does nothing, so removals from a longer list stop at two.
     */
    fun operationItemFirst(moreItemNew: MoreItemNew) {
        if (list.size != 2) {
            list.remove(moreItemNew)
            Paper.book().write("home_list_item", list)
             notifyDataSetChanged()
        }
    }

    /**
     * Adds the item to the shown list, then appends it to the stored list read back from Paper,
     * which starts empty if nothing is stored, and writes that stored list.
     */
    fun newAddList(item: MoreItemNew) {
        list.add(item)

        var array = Paper.book().read<ArrayList<MoreItemNew>>("home_list_item")

        if (array == null) {
            array = arrayListOf()
        }

        array.add(item)


        Paper.book().write("home_list_item", array)

        notifyDataSetChanged()
    }
}
