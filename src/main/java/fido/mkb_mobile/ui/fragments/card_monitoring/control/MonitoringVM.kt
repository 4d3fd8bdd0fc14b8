/*
 * Exposes card-monitoring data from a MonitoringRepo as LiveData and builds the JSON request
 * bodies for the Uzcard and Humo monitoring calls. The income, outcome and total fields are copied
 * from the current repo when the ViewModel is created. The clear methods swap in a fresh repo and
 * copy the fields again. Each request reads its parameters from the current repo, but always sends
 * through the injected monitoringRepo.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.control

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import fido.mkb_mobile.ui.fragments.card_monitoring.humo.HumoMonitoring
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.HumoTransaction
import fido.mkb_mobile.utils.FormatUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class MonitoringVM @Inject constructor(private val monitoringRepo: MonitoringRepo) :
    ViewModel() {

    private fun logger(msg: String) {
        Log.d("MYMONITORING", msg)
    }

    var flag : String = "true"
    var isUpdate = true;
    var filtered = false;
    var humoMonitoringList: MutableLiveData<ArrayList<HumoTransaction>> =
        MutableLiveData<ArrayList<HumoTransaction>>()
    /**
     * Starts as the injected repository, and clearHumo or clearAll replace it with a new
     * MonitoringRepo.
     */
    var repo = monitoringRepo
    var incomes: LiveData<HashMap<String, Any>>
    var outcomes: LiveData<HashMap<String, Any>>
    var totalIncome: LiveData<Double>
    var totalOutcome: LiveData<Double>
    var filteredHumo: LiveData<ArrayList<HumoTransaction>>

    init {
        logger("MVVM initialized")

        incomes = repo.incomes
        outcomes = repo.outcomes
        totalIncome = repo.totalIncome
        totalOutcome = repo.totalOutcome
        filteredHumo = repo.filteredHumo
    }

    /**
     * Only the filteredHumo field is pointed at the new repo. Observers still attached to the
     * previous LiveData keep watching the old object, so the view must read the field again after
     * this call.
     */
    fun clearHumo(){
        repo = MonitoringRepo()
        filteredHumo = repo.filteredHumo
    }

    /**
     * filteredHumo is not reassigned here, so it keeps referring to whichever repo it was last
     * taken from.
     */
    fun clearAll(){
        repo = MonitoringRepo()
        incomes = repo.incomes
        outcomes = repo.outcomes
        totalIncome = repo.totalIncome
        totalOutcome = repo.totalOutcome
    }

    fun getUzcardMonitoring() : LiveData<Any> = liveData(Dispatchers.IO){
        val json = JsonObject()
        val array = JsonArray()

        // Each stored card string is parsed as a JSON element, so every entry must be valid JSON
        // text.
        for(card in repo.card_number.toTypedArray()){
            array.add(Gson().fromJson(card, JsonElement::class.java))
        }
        json.add("card_numbers", array)
        json.addProperty("page_number", repo.page)
        json.addProperty("page_item_size", "10")
        json.addProperty("start_date", repo.start_date)
        json.addProperty("end_date", repo.end_date)
        emit(monitoringRepo.getUzcardMonitoring(json))
    }

    /**
     * The advanced page is sent as page_number on the next getUzcardMonitoring request.
     */
    fun incrementPage(){
        repo.incrementPage()
    }

    fun getHumoMonitoring() : LiveData<Any> = liveData(Dispatchers.IO){
        val json = JsonObject()
        // Only the first card number is sent, and indexing an empty card_number fails.
        json.addProperty("card_number", repo.card_number[0])
        json.addProperty(
            "date_begin",
            FormatUtil.toString(HumoMonitoring.date_begin, "dd.MM.yyyy")
        )
        json.addProperty(
            "date_end",
            FormatUtil.toString(HumoMonitoring.date_end, "dd.MM.yyyy")
        )
        emit(monitoringRepo.getHumoMonitoring(json))
    }

}
