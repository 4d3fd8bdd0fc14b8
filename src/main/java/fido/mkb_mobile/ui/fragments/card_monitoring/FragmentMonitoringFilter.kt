/*
 * Lets the user pick a card and a date period for card monitoring, then hands both to the next
 * screen. Incoming "start" and "end" arguments in yyyyMMdd are shown as dd.MM.yyyy and stored back
 * in Paper. The "type" argument decides everything else: "humo" keeps only GL cards, gives the
 * card sheet "GL" and uses the humo route, while any other value keeps non-GL cards and preselects
 * the default one. Dates come from two pickers that bound each other, or from presets in a bottom
 * dialog. Done writes the period to Paper, then navigates with the card number.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.FragmentMonitoringFilterBinding
import fido.mkb_mobile.ui.fragments.choose_card.ChooseCardBottomSheet
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.goto
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Both the registered buttons and the preset ids (for_today, for_week and so on) are handled by
 * onClick, but setOnClickListeners does not register the preset ids. The fragment itself is passed
 * to BottomDialogFastSelection.
 */
class FragmentMonitoringFilter: BaseFragment(),View.OnClickListener,BaseInterface{
    private lateinit var binding: FragmentMonitoringFilterBinding
    private var myCalendar: Calendar? = null
    /**
     * Card whose number is sent on Done. It stays null in the humo case, or when no card is marked
     * default, until the user chooses one; the bundle then carries a null cardNumber.
     */
    private var senderCard: Account? = null
    /**
     * Filled in onViewCreated with the cards that match the current type.
     */
    private var cards: ArrayList<Account> = arrayListOf()
    private val myFormat: String = "dd.MM.yyyy"
    /**
     * Display format for the date fields: day, month and four-digit year separated by dots.
     */
    private val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
    /**
     * Created once for the fragment's lifetime. It is shown by fast_selection and closed by
     * dismiss() after a preset is applied.
     */
    private val dialogFastSelection = BottomDialogFastSelection(this)
    /**
     * Period sent on Done. Both ends start as the current moment, so Done with no selection sends
     * today to today.
     */
    private var starting: Calendar = Calendar.getInstance()
    private var ending: Calendar = Calendar.getInstance()
    /**
     * Last date picked for each end. They only bound the other picker once the matching
     * isStartingChoosen or isEndingChoosen flag is true.
     */
    private var choosenStarting: Calendar = Calendar.getInstance()
    private var choosenEnding: Calendar = Calendar.getInstance()
    private var isStartingChoosen = false
    private var isEndingChoosen = false
    private val monitorFormat: String = "yyyyMMdd"
    /**
     * Exchange format shared by the arguments and the "start"/"end" Paper keys: eight digits, year
     * first.
     */
    private val sdf1 = SimpleDateFormat(monitorFormat, Locale.getDefault())
    /**
     * "humo" selects GL cards and the humo destination. An empty or any other value takes the
     * non-GL path, and it stays empty when there are no arguments.
     */
    private var type:String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMonitoringFilterBinding.inflate(inflater, container, false)
        setOnClickListeners()
        setHasOptionsMenu(true)
        myCalendar = Calendar.getInstance()
        binding.toolbar.setNavigationOnClickListener {
           pop()
        }
        // When arguments exist, "type" must be present or the !! throws. start and end must parse
        // as yyyyMMdd. A missing key falls back to "" and makes sdf1.parse throw ParseException.
        if (arguments!=null){
            val start = arguments?.getString("start","")
            val end = arguments?.getString("end","")
            type = arguments?.getString("type")!!
            Log.d("===","startDate:"+start)
            Log.d("===","endDate:"+end)
            val dateStartDt = start
            val dateEndDt = end
            var date: Date = myCalendar!!.time
            var date1: Date = Calendar.getInstance().time
            date = sdf1.parse(dateStartDt)!!
            date1 =sdf1.parse(dateEndDt)!!
            starting.time = date
            ending.time = date1
            binding.dateFrom.setText(sdf.format(date))
            binding.dateTo.setText(sdf.format(date1))
            // Stores the parsed range re-formatted with sdf1, so Paper holds the displayed period
            // even before Done is pressed.
            Paper.book().write("start", sdf1.format(date))
            Paper.book().write("end", sdf1.format(date1))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If "client_account" was never written, the read yields null and this non-null
        // declaration throws.
        val account_response: AccountResponse =
            Paper.book().read("client_account")
        val cardList = account_response.card_list
       // Non-humo: non-GL cards are kept and a card with is_default "Y" is preselected. If several
       // are default, the last one in list order wins. Humo: only GL cards are kept and nothing is
       // preselected.
       if (type != "humo"){
           for (it: Account in cardList) {
               if (it.card_type != "GL"){
                   cards.add(it)
               }
           }
           for (it: Account in cards) {
               if (it.is_default == "Y") {
                   senderCard = it
                   binding.tvCards.text = Format.formatCardNumber(it.card_number)
               }
           }
       }else{
           for (it: Account in cardList) {
               if (it.card_type == "GL"){
                   cards.add(it)
               }
           }
       }

    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.choose_card ->{
                // The callback replaces senderCard and its formatted label. The SV and GL branches
                // do nothing.
                val sheet = ChooseCardBottomSheet(object : BaseInterface {
                    override fun chosenCard(account: Account) {
                        senderCard = account
                        binding.tvCards.text = Format.formatCardNumber(senderCard?.card_number!!)
                        when (account.card_type) {
                            "SV" -> {

                            }
                            "GL" -> {

                            }
                        }

                    }
                })
                // The sheet receives the "currency" argument "GL" or "SV", matching the filter
                // applied to cards in onViewCreated.
                if (type == "humo"){
                    val bundle = Bundle()
                    bundle.putSerializable("currency", "GL")
                    sheet.arguments = bundle
                }else{
                    val bundle = Bundle()
                    bundle.putSerializable("currency", "SV")
                    sheet.arguments = bundle
                }
                sheet.show(childFragmentManager, "")
            }
            // The two routes store the period differently. Non-humo writes yyyyMMdd strings under
            // "start"/"end", while humo writes Date objects under "start_h"/"end_h". The next
            // screen has to read the matching keys.
            R.id.btn_done -> {
              if (type != "humo"){
                  val bundle = Bundle()
                  bundle.putString("cardNumber",senderCard?.card_number)
                  Paper.book().write("start", sdf1.format(starting.time))
                  Paper.book().write("end", sdf1.format(ending.time))
                  Log.d("===","senderCard:${senderCard?.card_number}")
                  goto(R.id.action_fragmentMonitoringFilter_to_monitoringFragment,bundle)
              }else{
                  val bundle = Bundle()
                  bundle.putString("cardNumber",senderCard?.card_number)
                  Paper.book().write("start_h", starting.time)
                  Paper.book().write("end_h", ending.time)
                  Log.d("===","senderCard:${senderCard?.card_number}")
                  goto(R.id.action_fragmentMonitoringFilter_to_humoMonitoring,bundle)
              }

            }
            // The picker opens on the current start date. Its latest allowed day is the chosen
            // end, or today if no end was chosen yet, so a start after the end cannot be picked.
            R.id.btn_from -> {
                val year = starting.get(Calendar.YEAR)
                val month = starting.get(Calendar.MONTH)
                val day = starting.get(Calendar.DAY_OF_MONTH)

                val dpd = if (isEndingChoosen) {
                    DatePickerDialog(
                        requireContext(),
                        { view, year, monthOfYear, dayOfMonth ->
                            // Display Selected date in textbox
                            val myCalendar1 = Calendar.getInstance()
                            // Only year, month and day are set, so the current time of day is
                            // kept. The text shows only the date.
                            myCalendar1.set(Calendar.YEAR, year)
                            myCalendar1.set(Calendar.MONTH, monthOfYear)
                            myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            binding.dateFrom.setText(sdf.format(myCalendar1.time))
                            isStartingChoosen = true
                            choosenStarting.time = myCalendar1.time
                            starting.time = myCalendar1.time
                        },
                        year,
                        month,
                        day
                    ).apply { datePicker.maxDate = choosenEnding.timeInMillis }
                } else {
                    DatePickerDialog(
                        requireContext(),
                        { view, year, monthOfYear, dayOfMonth ->
                            // Display Selected date in textbox
                            val myCalendar1 = Calendar.getInstance()
                            myCalendar1.set(Calendar.YEAR, year)
                            myCalendar1.set(Calendar.MONTH, monthOfYear)
                            myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            binding.dateFrom.setText(sdf.format(myCalendar1.time))
                            isStartingChoosen = true
                            choosenStarting.time = myCalendar1.time
                            starting.time = myCalendar1.time
                        },
                        year,
                        month,
                        day
                    ).apply { datePicker.maxDate = Calendar.getInstance().timeInMillis }
                }

                dpd.show()
            }
            // The end picker opens on the current end date. It never allows days after today, and
            // once a start is chosen it also blocks days before that start.
            R.id.btn_to ->{
                val year = ending.get(Calendar.YEAR)
                val month = ending.get(Calendar.MONTH)
                val day = ending.get(Calendar.DAY_OF_MONTH)

                val dpd = if (isStartingChoosen) {
                    DatePickerDialog(
                        requireContext(),
                        { view, year, monthOfYear, dayOfMonth ->
                            // Display Selected date in textbox
                            val myCalendar1 = Calendar.getInstance()
                            myCalendar1.set(Calendar.YEAR, year)
                            myCalendar1.set(Calendar.MONTH, monthOfYear)
                            myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            binding.dateTo.setText(sdf.format(myCalendar1.time))
                            isEndingChoosen = true
                            choosenEnding.time = myCalendar1.time
                            ending.time = myCalendar1.time
                        },
                        year,
                        month,
                        day
                    ).apply {
                        datePicker.minDate = choosenStarting.timeInMillis
                        datePicker.maxDate = Calendar.getInstance().timeInMillis
                    }
                } else {
                    DatePickerDialog(
                        requireContext(),
                        { view, year, monthOfYear, dayOfMonth ->
                            // Display Selected date in textbox
                            val myCalendar1 = Calendar.getInstance()
                            myCalendar1.set(Calendar.YEAR, year)
                            myCalendar1.set(Calendar.MONTH, monthOfYear)
                            myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            binding.dateTo.setText(sdf.format(myCalendar1.time))
                            isEndingChoosen = true
                            choosenEnding.time = myCalendar1.time
                            ending.time = myCalendar1.time
                        },
                        year,
                        month,
                        day
                    ).apply { datePicker.maxDate = Calendar.getInstance().timeInMillis }
                }
                dpd.show()
            }
            R.id.fast_selection -> {
                // The isAdded check stops a second tap from showing the same dialog instance again
                // while it is still attached.
                if (!dialogFastSelection.isAdded) {
                    dialogFastSelection.show(childFragmentManager, "TAG")
                }
            }
            // Today only: both ends are the current moment.
            R.id.for_today -> {
                val day1 = Calendar.getInstance()
                val day2 = Calendar.getInstance()
                setPeriodText(day1, day2)
            }
            R.id.for_yesterday -> {
                val day1 = Calendar.getInstance()
                val day2 = Calendar.getInstance()

                // Calendar is lenient, so a day of 0 rolls back. On the 1st of a month,
                // DAY_OF_MONTH - 1 is 0, which becomes the last day of the previous month.
                day1.set(
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1
                )
                day2.set(
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1
                )
                setPeriodText(day1, day2)
            }
            R.id.for_week -> {
                val day1 = Calendar.getInstance()
                val day2 = Calendar.getInstance()

                // Moves the start to Monday of the current week, as Calendar defines the week for
                // the default locale. The end stays at now.
                day1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                setPeriodText(day1, day2)
            }
            R.id.for_last_week -> {
                val calendar1 = Calendar.getInstance()
                val calendar2 = Calendar.getInstance()

                // On a Wednesday, the range runs from the Monday nine days earlier to the Sunday
                // three days earlier. Subtracting 1 day moves the end back to that Sunday.
                calendar1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                calendar1.add(Calendar.DAY_OF_YEAR, -7)

                calendar2.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                calendar2.add(Calendar.DAY_OF_YEAR, -1)
                setPeriodText(calendar1, calendar2)
            }
            R.id.for_month -> {
                val calendar1 = Calendar.getInstance()
                val calendar2 = Calendar.getInstance()

                calendar1.set(Calendar.DAY_OF_MONTH, 1)
                setPeriodText(calendar1, calendar2)
            }
            R.id.for_last_month -> {
                val calendar1 = Calendar.getInstance()
                val calendar2 = Calendar.getInstance()

                // Going back one month clamps the day: from the 31st into a 30-day month it lands
                // on the 30th. Setting day 1 first, then getActualMaximum, gives that month's full
                // span, for example 1 to 28 or 29 for February.
                calendar1.add(Calendar.MONTH, -1)
                calendar1.set(Calendar.DAY_OF_MONTH, 1)

                calendar2.add(Calendar.MONTH, -1)
                calendar2.set(
                    Calendar.DAY_OF_MONTH,
                    1
                )
                calendar2[Calendar.DAY_OF_MONTH] =
                    calendar2.getActualMaximum(Calendar.DAY_OF_MONTH)
                setPeriodText(calendar1, calendar2)
            }
            R.id.for_year -> {
                val calendar1 = Calendar.getInstance()
                val calendar2 = Calendar.getInstance()
                // Both MONTH and DAY_OF_YEAR are set, and Calendar resolves the date from the most
                // recently set field. DAY_OF_YEAR = 1 therefore decides, giving the first day of
                // the current year.
                calendar1[Calendar.MONTH] = 1
                calendar1[Calendar.DAY_OF_YEAR] = 1

                calendar2.set(
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                )

                setPeriodText(calendar1, calendar2)
            }
        }
    }
    /**
     * Applies a preset range. starting and ending take the passed Calendar objects themselves,
     * while the choosen* fields copy their time. Both flags are set, so the next manual pick is
     * bounded by this range.
     */
    private fun setPeriodText(fromDate: Calendar, toDate: Calendar){
        binding. dateFrom.setText(sdf.format(fromDate.time))
        binding. dateTo.setText(sdf.format(toDate.time))
        starting = fromDate
        ending = toDate
        isEndingChoosen = true
        choosenEnding.time = toDate.time
        isStartingChoosen = true
        choosenStarting.time = fromDate.time
        dismiss()
    }

    /**
     * Registers only these five views. Preset ids handled in onClick are not registered here.
     */
    private fun setOnClickListeners() {
        with(binding) {
            chooseCard.setOnClickListener(this@FragmentMonitoringFilter)
            btnDone.setOnClickListener(this@FragmentMonitoringFilter)
            btnFrom.setOnClickListener(this@FragmentMonitoringFilter)
            btnTo.setOnClickListener(this@FragmentMonitoringFilter)
            fastSelection.setOnClickListener(this@FragmentMonitoringFilter)
        }
    }
    /**
     * Closes the fast-selection dialog 200 ms after a preset is applied, so the updated date
     * fields are already set when it goes away.
     */
    private fun dismiss() {
        Handler().postDelayed({
            dialogFastSelection.dismiss()
        }, 200)
    }
}
