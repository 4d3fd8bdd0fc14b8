/*
 * Fetches card transaction histories over a socket and sorts pages of monitoring items into two
 * grouped lists, incomes and outcomes, which it exposes through LiveData. Each socket call sets a
 * protocol on a BaseRequestResponse, runs a SocketConnection and parses the text reply with Gson,
 * falling back to the base response object. getMonitoringList is the entry point for parsed items:
 * while page is 0 it rebuilds both lists, and otherwise it appends to what the LiveData already
 * holds. Each list mixes one HeaderItem per date, which carries that date's sum, with the items
 * themselves. After every build the header sums are totalled into totalIncome and totalOutcome.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.control

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.ui.fragments.card_monitoring.models.HeaderItem
import fido.mkb_mobile.ui.fragments.card_monitoring.models.MonitoringResponse
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.HumoResult
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.HumoTransaction
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.NewMonitoringItem
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MonitoringRepo @Inject constructor() {
    /**
     * Zero makes getMonitoringList rebuild both lists; any higher value makes it append. Within
     * this class only incrementPage changes it.
     */
    var page: Int = 0

    /**
     * postValue delivers the value later on the main thread, so value reads null until that post
     * runs.
     */
    var flag: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }

    /**
     * Each map holds "list", the mixed headers and items, and "flag", which is true after a
     * rebuild and false after an appended page.
     */
    var incomes: MutableLiveData<HashMap<String, Any>> = MutableLiveData()
    var outcomes: MutableLiveData<HashMap<String, Any>> = MutableLiveData()
    var filteredHumo: MutableLiveData<ArrayList<HumoTransaction>> = MutableLiveData()

    /**
     * Sums of the header totals, in the same units as the headers: the request amount divided by
     * 100.
     */
    var totalIncome: MutableLiveData<Double> = MutableLiveData()
    var totalOutcome: MutableLiveData<Double> = MutableLiveData()

    /**
     * Shared by every getUzcardMonitoring call, which overwrites its protocol each time.
     */
    private val response = BaseRequestResponse()

    /**
     * Returns a MonitoringResponse when the connection produced response text, otherwise the
     * baseResponse of the shared object, so callers must check the runtime type of the result.
     */
    suspend fun getUzcardMonitoring(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_SV_GATE_HISTORIES
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()

        return socketConnection.responseText?.let { it ->
            Gson().fromJson(it, MonitoringResponse::class.java)
        } ?: run {
            response.baseResponse
        }

    }


    suspend fun getHumoMonitoring(jsonObject: JsonObject): Any {
        // A fresh object for each call, shadowing the shared field, so this method never changes
        // the protocol that getUzcardMonitoring sets.
        val response = BaseRequestResponse()
        response.protocol = PROTOCOL.Get_Humo_Monitoring
        val socketConnection = SocketConnection(
            response, jsonObject,
            null
        )
        socketConnection.run()
        return socketConnection.responseText?.let {
            Gson().fromJson(
                it,
                HumoResult::class.java
            )
        } ?: kotlin.run {
            response.baseResponse
        }
    }

    var start_date: String = ""
    var end_date: String = ""

    var card_number = ArrayList<String>()

    /**
     * Default query window: end_date is today and start_date is two calendar months earlier, both
     * as eight-digit year-month-day strings in the device's default time zone.
     */
    init {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -2)
        val dateMonthAgo = cal.time
        val dateNow = Calendar.getInstance().time
        val format1 = SimpleDateFormat("yyyyMMdd")
        end_date = format1.format(dateNow)
        start_date = format1.format(dateMonthAgo)
    }

    /**
     * Once page is past 0, later getMonitoringList calls append instead of rebuilding.
     */
    fun incrementPage() {
        page += 1

    }

    fun logger(msg: String) {
        Log.d("===MYMONITORING", msg)
    }

    /**
     * Page 0 is rebuilt on Dispatchers.Default, while later pages merge on the caller's context;
     * results arrive only through the LiveData fields.
     */
    suspend fun getMonitoringList(items: List<NewMonitoringItem>) {
        if (this.page == 0) {
            withContext(Dispatchers.Default) {
                refreshList(items)
            }
        } else {
            concatToList(items)
        }
    }

    /**
     * Starts from the lists last delivered to the LiveData, so merged pages accumulate. An empty
     * page returns early and posts nothing.
     */
    private fun concatToList(responseList: List<NewMonitoringItem>) {
        if (responseList.isEmpty()) return
        // The cast relies on "list" having been stored by this class as a List; toMutableList
        // works on a copy, so the posted list itself is not extended.
        val income_list: MutableList<Any> =
            if (incomes.value == null) { //if empty
                mutableListOf()
            } else {
                (incomes.value!!["list"] as List<Any>).toMutableList()
            }

        val out_list: MutableList<Any> =
            if (outcomes.value == null) { //if empty
                mutableListOf()
            } else {
                (outcomes.value!!["list"] as List<Any>).toMutableList()
            }

        val incomesMap = HashMap<String, Any>()
        val outcomesMap = HashMap<String, Any>()

        responseList.forEach {
            if (income_list.contains(it) || out_list.contains(it)) return@forEach // already listed and summed (NewMonitoringItem equality)
            // Only the exact string "true" counts as income; any other value, null included, goes
            // to outcomes.
            if (it.credit == "true") {
                Log.d("===", it.credit.toString())
                val pos = indexOf(income_list, it.udate.toString()) // find if adapterItem with such date already exists in list
                if (pos == -1) {  // if not exists (pos == -1)
                    // Amounts come in hundredths, so a reqamt of 12345 gives a header of 123.45.
                    // Dividing by 100 always terminates, so the divide without a scale cannot
                    // throw.
                    income_list.add(
                        HeaderItem(
                            it.udate.toString(),
                            BigDecimal(it.reqamt).divide(BigDecimal(100))
                        )
                    )
                } else {
                    val adapterItem = income_list[pos] as HeaderItem
                    adapterItem.addToSum(
                        BigDecimal(it.reqamt).divide(BigDecimal(100)).toString()
                    )
                }
                // The item goes after its header was created or updated, at the end of the list.
                income_list.add(it)
            } else {
                val pos = indexOf(out_list, it.udate.toString()) // find if adapterItem with such date already exists in list
                if (pos == -1) {  // if not exists (pos == -1)
                    out_list.add(
                        HeaderItem(
                            it.udate.toString(),
                            BigDecimal(it.reqamt).divide(BigDecimal(100))
                        )
                    )
                } else {
                    val adapterItem = out_list[pos] as HeaderItem
                    adapterItem.addToSum(
                        BigDecimal(it.reqamt).divide(BigDecimal(100)).toString()
                    )
                }
                out_list.add(it)
            }
        }


        incomesMap["list"] = income_list
        outcomesMap["list"] = out_list
        // false tells observers this map comes from an appended page, not a rebuild.
        incomesMap["flag"] = false
        outcomesMap["flag"] = false

        incomes.postValue(incomesMap)
        outcomes.postValue(outcomesMap)
        updateTotal(income_list, out_list)

    }

    /**
     * Only HeaderItems are totalled, because each header already holds the sum of its date's
     * items. Example: incomes of 10000 and 2550 on one date give one header of 125.5, so
     * totalIncome is 125.5.
     */
    private fun updateTotal(income_lst: List<*>?, outcome_lst: List<*>?) {
        logger("Before upd : ${0.00} size list : ${income_lst?.size}")
        var incomSum = 0.0
        var outcSum = 0.0
        (income_lst)?.forEach {
            if (it is HeaderItem) {
                incomSum += it.sum.toDouble()
                // Logs the header sum as plain text, whatever its size.
                logger("Header item with amt : ${it.sum.toPlainString()}")
            }
        }


        (outcome_lst)?.forEach {
            if (it is HeaderItem) outcSum += it.sum.toDouble()
        }
        totalIncome.postValue(incomSum)
        totalOutcome.postValue(outcSum)
        logger("After upd : $incomSum")
    }

    /**
     * Builds both lists from scratch and ignores the current LiveData. An empty response returns
     * early, which leaves the earlier lists and totals in place.
     */
    private fun refreshList(responseList: List<NewMonitoringItem>) {

        logger("Thread: ${Thread.currentThread().name}")
        //create new monitoring list
        if (responseList.isEmpty()) return
        val income_list = mutableListOf<Any>()
        val out_list = mutableListOf<Any>()
        val incomesMap = HashMap<String, Any>()
        val outcomesMap = HashMap<String, Any>()
        var pos: Int


        for (i in responseList.indices) {
            Log.d("===T", responseList[i].credit.toString())
            if (responseList[i].credit == "true") {
                // indexOf scans the whole list for every entry, so the time to build grows with
                // the square of the response size.
                pos = indexOf(income_list, responseList[i].udate.toString())
                Log.d("===posCre", pos.toString())
                if (pos == -1) {
                    income_list.add(
                        HeaderItem(
                            responseList[i].udate.toString(),
                            BigDecimal(responseList[i].reqamt).divide(BigDecimal(100))
                        )
                    )

                } else {
                    val adapterItem = income_list[pos] as HeaderItem
                    adapterItem.addToSum(
                        BigDecimal(responseList[i].reqamt).divide(BigDecimal(100)).toString()
                    )

                }

                if (!income_list.contains(responseList[i])) income_list.add(responseList[i])
            } else {
                pos = indexOf(out_list, responseList[i].udate.toString())
                Log.d("===posDep", pos.toString())

                if (pos == -1) {
                    out_list.add(
                            HeaderItem(
                                    responseList[i].udate.toString(),
                                    BigDecimal(responseList[i].reqamt).divide(BigDecimal(100))
                            )
                    )

                } else {
                    val adapterItem = out_list[pos] as HeaderItem
                    adapterItem.addToSum(
                        BigDecimal(responseList[i].reqamt).divide(BigDecimal(100)).toString()
                    )

                }

                if (!out_list.contains(responseList[i])) out_list.add(responseList[i])
            }
        }

        incomesMap["list"] = income_list
        outcomesMap["list"] = out_list
        // true marks a rebuilt list, in contrast to the false set by concatToList.
        incomesMap["flag"] = true
        outcomesMap["flag"] = true

        incomes.postValue(incomesMap)
        outcomes.postValue(outcomesMap)
        updateTotal(income_list, out_list)
    }

    // position of the HeaderItem with the given date, or -1
    private fun indexOf(list: List<Any>, value: String): Int {
        // Only HeaderItems are compared, by their date string, which was built from an item's
        // udate with toString. The first match is returned.
        for (i in list.indices) {
            if (list[i] is HeaderItem) {
                if ((list[i] as HeaderItem).date == value) {
                    return i
                }
            }
        }
        return -1
    }


}
