/*
 * Shows branch entries in a RecyclerView with each branch name and, when
 * MainBranchesFragment.currentLatLng is set, the straight-line distance to that branch. A row
 * click passes its item to baseInterface.openBranchItem. Each bind overwrites the adapter-wide
 * locationBranch and locationUser fields, so they hold values from the most recently bound row.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemBranchBinding

import kotlin.math.roundToInt

class BranchesAdapter(private val baseInterface: BaseInterface, private val list: ArrayList<Branches>) : RecyclerView.Adapter<BranchesAdapter.ViewHolder> (){

    var locationBranch: LatLng? = null
    var locationUser: LatLng? = null

    /**
     * Starts as the constructor list, and assigning a new list redraws every row.
     */
    var branches: List<Branches> = list
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setList(list: ArrayList<Branches>) {
        this.branches = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBranchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = branches[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return branches.size
    }


    inner class ViewHolder(val binding: ItemBranchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind (item: Branches){
            binding.branchName.text = item.name
            // Cleared first so that a recycled holder does not keep the previous row's distance.
            binding.distance.text = ""
            itemView.setOnClickListener {
                baseInterface.openBranchItem(item)
            }

            if (item.xCoordinate != null && item.yCoordinate != null && item.xCoordinate != "" && item.yCoordinate != ""){
                locationUser = LatLng(item.xCoordinate.toString().toDouble(), item.yCoordinate.toString().toDouble())
                // Without a current location the distance view stays empty.
                if (MainBranchesFragment.currentLatLng != null) {
                    locationBranch = MainBranchesFragment.currentLatLng
                    // distance in km, rounded to two decimals
                    val distance = (SphericalUtil.computeDistanceBetween(locationBranch, locationUser)/1000 * 100).roundToInt() / 100.0
                    binding.distance.text = "${distance} km"
                }
            }
        }
    }
}
