/*
 * Builds JSON request bodies tagged with a sub_protocol_id, hands them to BaseRepository and
 * exposes each result as LiveData. Each call returns a new liveData block that runs on
 * Dispatchers.IO once observed and emits the repository's single result.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.network.models.SubProtocol

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class UserDevicesVM @Inject constructor(
	private val baseRepository: BaseRepository
): ViewModel() {

	fun fetchUserDevices(): LiveData<Any> = liveData(Dispatchers.IO) {
		var jsonObject = JsonObject()
		jsonObject.addProperty("sub_protocol_id", SubProtocol.Get_User_Devices.toString())
		emit(baseRepository.getUserDevices(jsonObject))
	}

	/**
	 * Sends device_code, device_type and app_key_hash together with the Start_Delete_User_Device
	 * sub-protocol id.
	 */
	fun startDeleteUserDevice(deviceCode: String, deviceType: String, appKeyHash: String): LiveData<Any> = liveData(Dispatchers.IO) {
		var jsonObject = JsonObject()
		jsonObject.addProperty("sub_protocol_id", SubProtocol.Start_Delete_User_Device.toString())
		jsonObject.addProperty("device_code", deviceCode)
		jsonObject.addProperty("device_type", deviceType)
		jsonObject.addProperty("app_key_hash", appKeyHash)
		emit(baseRepository.startDeleteUserDevice(jsonObject))
	}
}
