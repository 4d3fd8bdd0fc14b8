/*
 * Backs the credit screens in two ways: request methods hand work to the injected BaseRepository
 * inside liveData builders on Dispatchers.IO, and three build methods fill the table layouts of
 * view bindings with rows of text cells. Each request method returns a new LiveData<Any>, so its
 * work starts when that instance gets an active observer, and observers must check the type of
 * what arrives. The two schedule builders fill three parallel tables (tlGridTable, tab2, tab3)
 * with one row per list item plus a final totals row, so row i in each table belongs to the same
 * item. Money strings are parsed with BigDecimal, summed, and shown through Format's formatAmount,
 * with totals cut, not rounded, to two decimals. Rows are only appended, so a repeated call on the
 * same binding adds a second set of rows below the first.
 */
package fido.mkb_mobile.ui.fragments.credit

import android.view.Gravity
import android.view.View
import android.widget.TableRow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.databinding.CreditCalculatedLayoutBinding
import fido.mkb_mobile.databinding.CreditOperationHistoryLayoutBinding
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium
import fido.mkb_mobile.ui.fragments.credit.models.CreditGroupType
import fido.mkb_mobile.ui.fragments.credit.models.CreditOperations
import fido.mkb_mobile.ui.fragments.credit.models.CreditOperationsHistory
import fido.mkb_mobile.ui.fragments.credit.models.Graphs
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditListResponse
import fido.mkb_mobile.ui.fragments.credit.models.OnlineCreditInfo
import fido.mkb_mobile.ui.fragments.credit.models.OperationsCredit
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.Format.Companion.noSpaceNoComma
import fido.mkb_mobile.utils.encryption.cryptos.ConvertUtil
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * The repository is the only dependency, and every request method below uses it, either emitting
 * its result directly or passing it to a helper of the same name.
 */
class CreditViewModel @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {
    /**
     * Declared var, so the LiveData object itself can be replaced; an observer attached to a
     * replaced instance receives nothing posted to the new one.
     */
    var creditGroupTypes = MutableLiveData<ArrayList<CreditGroupType>>()
    var mobileCreditResponse = MutableLiveData<MobileCreditListResponse>()
    var mobileCreditOperations = MutableLiveData<ArrayList<CreditOperations>>()

    var creditIdResult = MutableLiveData<ArrayList<OnlineCreditInfo>>()


    /**
     * The block starts when the returned LiveData gains an active observer and runs on the IO
     * dispatcher; emit delivers the repository result to observers on the main thread. Each call
     * builds a new LiveData and so a new request.
     */
    fun getMobileCreditTypes(): LiveData<Any> = liveData(Dispatchers.IO) {
        emit(baseRepository.getMobileCreditTypes())
    }

    /**
     * Unlike the direct emitters, this block emits nothing itself: it passes the id and the
     * repository to a helper of the same name inside the LiveDataScope, so whatever observers
     * receive comes from that helper.
     */
    fun getMobileCreditGraph(loan_id: String): LiveData<Any> = liveData(Dispatchers.IO) {
        getMobileCreditGraph(loan_id, baseRepository)
    }

    /**
     * The JsonObject goes to the repository as the caller built it; no fields are added or checked
     * here.
     */
    fun createMobileCreditApplication(jsonObject: JsonObject): LiveData<Any> = liveData(Dispatchers.IO) {
        emit(baseRepository.createMobileCreditApplication(jsonObject))
    }

    fun getMobileCreditAvailableAmount(product_id: String, card_number: String): LiveData<Any> = liveData(Dispatchers.IO) {
        getMobileCreditAvailableAmount(product_id, card_number, baseRepository)
    }

    fun getMobileCreditList(): LiveData<Any> = liveData(Dispatchers.IO) {
        emit(baseRepository.getMobileCreditList())
    }

    fun getMobileCreditOperations(product_id: String, loan_id: String): LiveData<Any> = liveData(Dispatchers.IO) {
        getMobileCreditOperations(product_id, loan_id, baseRepository)
    }

    fun getMobileCreditOperHistories(account_code: String, loan_id: String): LiveData<Any> = liveData(Dispatchers.IO) {
        getMobileCreditOperHistories(loan_id, account_code, baseRepository)
    }

    /**
     * All four values stay strings, the amount included; none is parsed or checked before it
     * reaches the helper.
     */
    fun executeMobileCreditOperations(loan_id: String, oper_id: String, amount: String, card_number: String): LiveData<Any> =
        liveData(Dispatchers.IO) {
            executeMobileCreditOperations(loan_id, oper_id, amount, card_number, baseRepository)
        }

    /**
     * Both the product id and sum_all stay strings; sum_all is not parsed here.
     */
    fun calculateMobileCredit(procuct_id: String, sum_all: String): LiveData<Any> =
        liveData(Dispatchers.IO) {
            calculateMobileCredit(procuct_id, sum_all, baseRepository)
        }

    /**
     * All six inputs, rate, term and dates included, are raw strings and go to the helper in this
     * order, followed by the repository; none is checked here.
     */
    fun calculateMobileCreditManual(
        sum_all: String,
        perc_rate: String,
        initial_percent: String,
        term_month: String,
        grace_period: String,
        start_date: String
    ): LiveData<Any> = liveData(Dispatchers.IO) {

        calculateMobileCreditManual(
                sum_all,
                perc_rate,
                initial_percent,
                term_month,
                grace_period,
                start_date,
                baseRepository
            )
    }

    fun takeMobileCredit(loan_id: String): LiveData<Any> = liveData(Dispatchers.IO) {
        takeMobileCredit(loan_id, baseRepository)
    }
    fun getCreditSms(provider_id:String, phone_number:String, card_number:String): LiveData<Any> = liveData(Dispatchers.IO){
        getCreditSms(provider_id, phone_number, card_number, baseRepository)
    }
    /**
     * The passport series and number go to the helper unchanged and in that order.
     */
    fun takeCreditId(passport_serial:String, passport_number:String): LiveData<Any> = liveData(Dispatchers.IO){
        takeCreditId(passport_serial, passport_number, baseRepository)
    }

    /**
     * Builds the schedule from Graphs: tlGridTable gets month number and operation date, tab2 each
     * sum_dept with its total, and tab3 a hidden cell plus sum_percent and sum_all with their
     * totals. Each table gets list.size + 1 rows, the last being totals, e.g. 12 months give 13
     * rows per table. An empty list adds nothing.
     */
    fun buildTable(list: ArrayList<Graphs>, binding: CreditCalculatedLayoutBinding, activity: FragmentActivity){
        if (list.size != 0) {
            val sizeList = list.size
            //Create Table Rows
            for (i: Int in 0..sizeList) {
                // The range 0..sizeList is inclusive, so the pass with i == sizeList makes the
                // extra totals row; reading list at that index would be out of bounds, which is
                // why the cell text below checks i first.
                val row = TableRow(activity)
                //And now the table cells
                val col0_month = MKBTextViewMedium(activity)
                val col1_oper_date = MKBTextViewMedium(activity)

                // Every cell in these tables gets 15 dp of padding on all four sides, converted to
                // pixels for the activity's display density.
                col0_month.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col0_month.setBackgroundResource(R.drawable.border)
                col1_oper_date.setBackgroundResource(R.drawable.border)
                col1_oper_date.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                if (i != sizeList) {
                    col0_month.text = list[i].month_number
                    col1_oper_date.text = list[i].oper_date
                } else {
                    // The totals row shows the total_title string in the month column and a single
                    // space as its date.
                    col0_month.text = activity.getString(R.string.total_title)
                    col1_oper_date.text = " "
                }
                //Populate table rows
                row.addView(col0_month)
                row.addView(col1_oper_date)
                binding.tlGridTable.addView(row)
                col0_month.setGravity(Gravity.CENTER)
                col1_oper_date.setGravity(Gravity.CENTER)
            }


            // dept is summed over the real items only (0 until sizeList) before the second table
            // is drawn, because the total is needed when that loop reaches the totals row. Empty
            // sum_dept counts as zero; a non-empty value BigDecimal cannot parse throws
            // NumberFormatException, and rows already added stay in the tables.
            var dept = BigDecimal(0)
            for (i: Int in 0 until sizeList) {
                if (list[i].sum_dept.isEmpty()) {
                    dept = dept.add(BigDecimal(0))
                } else {
                    dept = dept.add(BigDecimal(list[i].sum_dept.noSpaceNoComma()))
                }
            }
            //Balance amount cells

            for (i: Int in 0..sizeList) {
                // Each amount gets its own one-cell row in tab2, lining up with row i of
                // tlGridTable.
                val row1 = TableRow(activity)
                val col1 = MKBTextViewMedium(activity)
                col1.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col1.gravity = Gravity.CENTER
                col1.setBackgroundResource(R.drawable.border)

                if (i != sizeList) {
                    if (list[i].sum_dept.isNotEmpty()) {
                        // The value is parsed and turned back into a string before formatting, so
                        // formatAmount gets BigDecimal's own notation; an empty amount shows a
                        // plain "0" without going through formatAmount.
                        col1.text = Format().formatAmount(BigDecimal(list[i].sum_dept.noSpaceNoComma()).toString())
                    } else {
                        col1.text = "0"
                    }
                    //Add amount cell
                    row1.addView(col1)
                    //Add row to second column
                    binding.tab2.addView(row1)
                } else {
                    //Cut the total to two decimal places
                    if(dept.toString().contains(".") && dept.toString()
                            .indexOf(".") <= dept.toString().length - 3) dept = BigDecimal(dept.toString()
                        .substring(0, dept.toString().indexOf(".") + 3))
                    // The check above cuts the total to two decimals without rounding: with at
                    // least two digits after the point, the string is cut two places after it. For
                    // example 1234.5678 has its point at index 4 and length 9, 4 <= 6, so
                    // substring(0, 7) gives 1234.56; 12.5 has index 2 and length 4, so it stays as
                    // is.
                    col1.text = Format().formatAmount(dept.toString())
                    //Add amount cell
                    row1.addView(col1)
                    //Add row to second column
                    binding.tab2.addView(row1)
                }
            }

            // Running totals for the third table; unlike dept they grow inside the drawing loop,
            // so the totals row shows what the previous sizeList passes added up.
            var sum_all = BigDecimal(0)
            var sum_percent = BigDecimal(0)
            //Third column for percent
            for (i: Int in 0..sizeList) {
                val row2 = TableRow(activity)
                val col2_sum_all = MKBTextViewMedium(activity)
                val col2_sum_percent = MKBTextViewMedium(activity)
                val col2_sum_dept = MKBTextViewMedium(activity)

                col2_sum_all.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col2_sum_percent.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col2_sum_dept.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col2_sum_dept.gravity = Gravity.CENTER

                col2_sum_dept.setBackgroundResource(R.drawable.border)
                // Hidden with GONE, the debt cell holds no text and takes no space, so each tab3
                // row here shows only the percent and total cells.
                col2_sum_dept.visibility = View.GONE
                row2.addView(col2_sum_dept)

                col2_sum_all.gravity = Gravity.CENTER
                col2_sum_percent.gravity = Gravity.CENTER

                col2_sum_all.setBackgroundResource(R.drawable.border)
                col2_sum_percent.setBackgroundResource(R.drawable.border)
                if (i != sizeList) {

                    // Empty values become "0" so both the running sums and the per-row text can be
                    // parsed.
                    var sum_all_string = if (list[i].sum_all.isNotEmpty())
                        list[i].sum_all.noSpaceNoComma()
                    else "0"
                    var sum_percent_string = if (list[i].sum_percent.isNotEmpty())
                        list[i].sum_percent.noSpaceNoComma()
                    else "0"

                    // A value starting with the decimal point gets a leading zero, e.g. ".75"
                    // becomes "0.75", before it is used for both the sum and the row text.
                    if (sum_all_string.startsWith(".")) sum_all_string = "0$sum_all_string"
                    if (sum_percent_string.startsWith(".")) sum_percent_string = "0$sum_percent_string"

                    // For the sums, spaces are removed and commas turned into decimal points
                    // before parsing, e.g. "0,5" parses as 0.5.
                    val sumAll = BigDecimal(sum_all_string.replace(" ", "").replace(",", "."))
                    val sumPercent = BigDecimal(sum_percent_string.replace(" ", "").replace(",", "."))
                    sum_all = sum_all.add(sumAll)
                    sum_percent = sum_percent.add(sumPercent)

                    //Cut the running totals to two decimal places
                    if(sum_all.toString().contains(".")  && sum_all.toString().indexOf(".") <= sum_all.toString().length - 3)
                        // Cutting happens after every addition, not once at the end, so small
                        // parts can be lost that dept's single cut keeps: with two rows of 0.005,
                        // the sum goes 0.005 to 0.00, then 0.00 + 0.005 = 0.005 to 0.00, while one
                        // cut after both additions gives 0.01.
                        sum_all = BigDecimal(sum_all.toString().substring(0, sum_all.toString().indexOf(".") + 3))
                    if(sum_percent.toString().contains(".")  && sum_percent.toString().indexOf(".") <= sum_percent.toString().length - 3)
                        sum_percent = BigDecimal(sum_percent.toString().substring(0, sum_percent.toString().indexOf(".") + 3))


                    // Each item row shows its own value, not the running total, so only the totals
                    // row reflects the cutting.
                    col2_sum_all.text =
                        Format().formatAmount(BigDecimal(sum_all_string).toString())
                    col2_sum_percent.text =
                        Format().formatAmount(BigDecimal(sum_percent_string).toString())

                } else {
                    // The totals row shows the cut running sums, e.g. rows of 100.25 and 3.5 leave
                    // sum_all at 103.75.
                    col2_sum_all.text = Format().formatAmount(sum_all.toString())
                    col2_sum_percent.text = Format().formatAmount(sum_percent.toString())
                }
                //Add amount cell
                row2.addView(col2_sum_percent)
                row2.addView(col2_sum_all)
                //Add row to third column
                binding.tab3.addView(row2)
            }
        }
    }

    /**
     * Builds the same three tables as buildTable from OperationsCredit items, with one difference
     * in tab3: the first cell is visible and shows each row's saldo_dept, with "0" for empty
     * values and for the totals row. saldoTextView is made visible first, even when the list is
     * empty and no rows follow.
     */
    fun buildCalculatedResult(list:ArrayList<OperationsCredit>,
                              binding:CreditCalculatedLayoutBinding, activity: FragmentActivity){
        binding.saldoTextView.visibility = View.VISIBLE
        if (list.size != 0) {
            val sizeList = list.size
            //Create Table Rows
            for (i: Int in 0..sizeList) {

                val row = TableRow(activity)
                //And now the table cells
                val col0_month = MKBTextViewMedium(activity)

                val col1_oper_date = MKBTextViewMedium(activity)
                col0_month.setBackgroundResource(R.drawable.border)
                col1_oper_date.setBackgroundResource(R.drawable.border)
                col0_month.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col1_oper_date.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                if (i != sizeList) {
                    col0_month.text = list[i].month_number
                    col1_oper_date.text = list[i].oper_date
                } else {
                    col0_month.text = activity.getString(R.string.total_title)
                    col1_oper_date.text = " "
                }
                //Populate table rows
                row.addView(col0_month)
                row.addView(col1_oper_date)
                binding.tlGridTable.addView(row)
                col0_month.setGravity(Gravity.CENTER)
                col1_oper_date.setGravity(Gravity.CENTER)
            }


            //Second column for Amount

            var dept = BigDecimal(0)
            // Same total as in buildTable: summed over the real items before drawing, with empty
            // values counted as zero.
            for (i: Int in 0 until sizeList) {
                if (list[i].sum_dept.isEmpty()) {
                    dept = dept.add(BigDecimal(0))
                } else {
                    dept = dept.add(BigDecimal(list[i].sum_dept.noSpaceNoComma()))
                }
            }
            //Balance amount cells

            for (i: Int in 0..sizeList) {
                val row1 = TableRow(activity)
                val col1 = MKBTextViewMedium(activity)
                col1.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col1.gravity = Gravity.CENTER
                col1.setBackgroundResource(R.drawable.border)

                if (i != sizeList) {
                    if (list[i].sum_dept.isNotEmpty()) {
                        col1.text = Format().formatAmount(BigDecimal(list[i].sum_dept.noSpaceNoComma()).toString())
                    } else {
                        col1.text = "0"
                    }
                    //Add amount cell
                    row1.addView(col1)
                    //Add row to second column
                    binding.tab2.addView(row1)
                } else {
                    //Cut the total to two decimal places
                    if(dept.toString().contains(".") && dept.toString()
                            .indexOf(".") <= dept.toString().length - 3) dept = BigDecimal(dept.toString()
                        .substring(0, dept.toString().indexOf(".") + 3))
                    // Cut to two decimals the same way as in buildTable, e.g. 50.129 has its point
                    // at index 2 and length 6, so it becomes 50.12.
                    col1.text = Format().formatAmount(dept.toString())
                    //Add amount cell
                    row1.addView(col1)
                    //Add row to second column
                    binding.tab2.addView(row1)
                }
            }
            //Third column for percent
            var sum_all = BigDecimal(0)
            var sum_percent = BigDecimal(0)
            for (i: Int in 0..sizeList) {
                val row2 = TableRow(activity)
                val col2_sum_all = MKBTextViewMedium(activity)
                val col2_sum_percent = MKBTextViewMedium(activity)
                val col2_sum_dept = MKBTextViewMedium(activity)

                col2_sum_all.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col2_sum_percent.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col2_sum_dept.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col2_sum_dept.gravity = Gravity.CENTER
                col2_sum_dept.setBackgroundResource(R.drawable.border)
                //Remaining balance cell
                if (i != sizeList) {
                    if (list[i].saldo_dept.isNotEmpty()) {
                        col2_sum_dept.text =
                            Format.formatAmount(BigDecimal(list[i].saldo_dept.noSpaceNoComma()).toString())
                    } else {
                        col2_sum_dept.text = "0"
                    }
                } else {
                    // The totals row gets "0" because no sum of saldo_dept is kept.
                    col2_sum_dept.text = "0"
                }
                row2.addView(col2_sum_dept)

                col2_sum_all.gravity = Gravity.CENTER
                col2_sum_percent.gravity = Gravity.CENTER

                col2_sum_all.setBackgroundResource(R.drawable.border)
                col2_sum_percent.setBackgroundResource(R.drawable.border)

                if (i != sizeList) {
                    var sum_all_string = if (list[i].sum_all.isNotEmpty())
                        list[i].sum_all.noSpaceNoComma()
                    else "0"
                    var sum_percent_string = if (list[i].sum_percent.isNotEmpty())
                        list[i].sum_percent.noSpaceNoComma()
                    else "0"
                    if (sum_all_string.startsWith(".")) sum_all_string = "0$sum_all_string"
                    if (sum_percent_string.startsWith(".")) sum_percent_string = "0$sum_percent_string"

                    // Here the strings go through noSpaceNoComma again instead of the explicit
                    // space and comma replacements used in buildTable.
                    val sumAll = BigDecimal(sum_all_string.noSpaceNoComma())
                    val sumPercent = BigDecimal(sum_percent_string.noSpaceNoComma())
                    sum_all = sum_all.add(sumAll)
                    sum_percent = sum_percent.add(sumPercent)

                    //Cut the running totals to two decimal places
                    if(sum_all.toString().contains(".")  && sum_all.toString().indexOf(".") <= sum_all.toString().length - 3)
                        // As in buildTable, the running totals are cut after each addition, so the
                        // loss from cutting can build up across rows.
                        sum_all = BigDecimal(sum_all.toString().substring(0, sum_all.toString().indexOf(".") + 3))
                    if(sum_percent.toString().contains(".")  && sum_percent.toString().indexOf(".") <= sum_percent.toString().length - 3)
                        sum_percent = BigDecimal(sum_percent.toString().substring(0, sum_percent.toString().indexOf(".") + 3))

                    col2_sum_all.text =
                        Format().formatAmount(BigDecimal(sum_all_string).toString())
                    col2_sum_percent.text =
                        Format().formatAmount(BigDecimal(sum_percent_string).toString())

                } else {
                    col2_sum_all.text = Format().formatAmount(sum_all.toString())
                    col2_sum_percent.text = Format().formatAmount(sum_percent.toString())
                }
                //Add amount cell
                row2.addView(col2_sum_percent)
                row2.addView(col2_sum_all)
                //Add row to third column
                binding.tab3.addView(row2)
            }
        }
    }

    /**
     * Fills tlGridTable with one three-cell row per history entry: operation name, date and
     * formatted sum. The range is 0 until sizeList, so there is no totals row, and an empty list
     * adds nothing.
     */
    fun buildOperationHistory(list: ArrayList<CreditOperationsHistory>, binding: CreditOperationHistoryLayoutBinding,
                              activity: FragmentActivity){
        if (list.size != 0) {
            val sizeList = list.size
            //Create Table Rows
            for (i: Int in 0 until sizeList) {
                val row = TableRow(activity)
                //And now the table cells
                val col0_oper_name = MKBTextViewMedium(activity)
                val col1_oper_date = MKBTextViewMedium(activity)
                val col2_oper_sum = MKBTextViewMedium(activity)

                col0_oper_name.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col1_oper_date.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )
                col2_oper_sum.setPadding(
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    ),
                    ConvertUtil.convertDPToPixel(
                        activity,
                        15
                    )
                )

                col0_oper_name.gravity = Gravity.CENTER
                col1_oper_date.gravity = Gravity.CENTER
                col2_oper_sum.gravity = Gravity.CENTER

                col0_oper_name.setBackgroundResource(R.drawable.border)
                col1_oper_date.setBackgroundResource(R.drawable.border)
                col2_oper_sum.setBackgroundResource(R.drawable.border)



                col0_oper_name.text = list[i].oper_name
                col1_oper_date.text = list[i].date
                // oper_sum reaches formatAmount after noSpaceNoComma without a BigDecimal parse,
                // unlike the amounts in the schedule tables.
                col2_oper_sum.text =
                    Format().formatAmount(list[i].oper_sum.noSpaceNoComma())

                //Add operation cells
                // Every cell fills the row's height, so a wrapped operation name leaves no short borders.
                row.addView(col0_oper_name, TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT))
                row.addView(col1_oper_date, TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT))
                row.addView(col2_oper_sum, TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT))
                //Add row to the table
                binding.tlGridTable.addView(row)
            }
        }
    }

}
