/*
 * Shows buying, selling and reference rates for six fixed currencies. When the view is created,
 * the collapsing toolbar is styled and getRates observes RatesViewModel's LiveData. On success,
 * the response's courses are placed into fixed slots in newListCurrency and handed to a new
 * RatesAdapter. The update label shows the device's date when the result arrives, not a date taken
 * from the response.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentRatesBinding
import fido.mkb_mobile.utils.pop
import java.text.SimpleDateFormat
import java.util.Calendar

@AndroidEntryPoint
class CurrencyRatesFragment : Hilt_CurrencyRatesFragment() {

    private lateinit var binding: FragmentRatesBinding
    private val ratesViewModel: RatesViewModel by viewModels()
    // Fixed display slots: USD, EUR, RUB, GBP, CHF, JPY
    private var newListCurrency = mutableListOf(
        CurrencyRate(),
        CurrencyRate(),
        CurrencyRate(),
        CurrencyRate(),
        CurrencyRate(),
        CurrencyRate())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.currency_rates)
        // The same asset font is set for both the expanded and the collapsed title, so the title
        // keeps one face while the toolbar collapses.
        val typeface = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        binding.appBar.collapsingToolbarLayout.collapsedTitleTypeface = typeface
        binding.appBar.collapsingToolbarLayout.expandedTitleTypeface = typeface

        binding.appBar.back.setOnClickListener { pop() }
        getRates()

    }

    @SuppressLint("SimpleDateFormat")
    private fun getRates(){
        // Gives a two-digit day, a two-digit month and a four-digit year, separated by dots.
        val date1 = SimpleDateFormat("dd.MM.yyyy")
        showProgress()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; the
        // progress shown above is hidden only in the true branch.
        ratesViewModel.getRatesList().observe(viewLifecycleOwner){
            // Only a true result is handled; any other value leaves the screen as it is.
            when(checkForError(it)){
                true ->{
                    Log.d("TAG", "getRates: $it")
                    hideProgress()
                    // The LiveData carries Any, so the handled value is cast to the concrete
                    // result type.
                    val result = it as CurrencyRateResult
                    binding.updateDate.text = getString(R.string.update_date) + date1.format(Calendar.getInstance().time)
                    binding.ratesList.apply {
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        // Each known code replaces its own slot, so rows stay in the order USD,
                        // EUR, RUB, GBP, CHF, JPY whatever order the response uses; courses [EUR,
                        // USD] puts USD at index 0 and EUR at 1. Removing then inserting at one
                        // index keeps six entries. Unknown codes are skipped, a repeated code
                        // keeps its last entry, a missing one leaves an empty CurrencyRate, and
                        // null courses changes nothing.
                        result.courses?.forEach {rate ->
                            when (rate.currency_char) {
                                "USD" ->{
                                    newListCurrency.removeAt(0)
                                    newListCurrency.add(0, rate)
                                }
                                "EUR" ->{
                                    newListCurrency.removeAt(1)
                                    newListCurrency.add(1, rate)
                                }
                                "RUB" ->{
                                    newListCurrency.removeAt(2)
                                    newListCurrency.add(2, rate)
                                }
                                "GBP" ->{
                                    newListCurrency.removeAt(3)
                                    newListCurrency.add(3, rate)
                                }
                                "CHF" ->{
                                    newListCurrency.removeAt(4)
                                    newListCurrency.add(4, rate)
                                }
                                "JPY" ->{
                                    newListCurrency.removeAt(5)
                                    newListCurrency.add(5, rate)
                                }
                            }
                        }
                        // A new adapter is built on each handled emission, always over the same
                        // six-entry list.
                        adapter = RatesAdapter(newListCurrency)
                    }
                }
                else -> {}
            }
        }
    }

}
