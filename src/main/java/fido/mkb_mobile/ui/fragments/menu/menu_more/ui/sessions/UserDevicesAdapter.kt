/*
 * Binds a list of UserDevice records to RecyclerView rows that show platform, name and creation
 * date. Only rows for devices other than the one running the app get a click listener. That
 * listener passes the row's adapter position to BaseInterface.openPage, so the receiver must
 * resolve the position against the same list the adapter was built with.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions

import android.annotation.SuppressLint
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemUserDeviceBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.models.UserDevice

import java.util.ArrayList

class UserDevicesAdapter(private val baseInterface: BaseInterface, private val list: ArrayList<UserDevice>): RecyclerView.Adapter<UserDevicesAdapter.ViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = ItemUserDeviceBinding.inflate(inflater, parent, false)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(list[position])
	}

	override fun getItemCount(): Int {
		return list.size
	}

	inner class ViewHolder(private val binding: ItemUserDeviceBinding): RecyclerView.ViewHolder(binding.root) {
		@SuppressLint("SetTextI18n")
		fun bind(item: UserDevice) {
			val device_name = item.device_name
			// Only devices other than this one are clickable
			if (Settings.Secure.getString(itemView.context.contentResolver, Settings.Secure.ANDROID_ID) != item.device_code) {
				itemView.setOnClickListener {
					// adapterPosition is read when the click happens, not when the row is bound.
					baseInterface.openPage(adapterPosition)
				}
			}
			// Only an exact "A" is shown as Android; any other value, empty included, is shown as
			// iOS.
			binding.deviceType.text = if (item.device_type == "A") "Android" else "iOS"
			binding.textName.text = device_name
			binding.textDate.text = item.created_on

		}
	}

}
