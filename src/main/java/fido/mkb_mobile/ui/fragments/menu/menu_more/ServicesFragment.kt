/*
 * Shows the bank's service menu as a vertical list and sends a tapped entry to the screen for that
 * service. onViewCreated reads the stored client accounts from Paper and counts the cards of type
 * SV. It then combines the title, id and description resource arrays with two in-code icon name
 * arrays into MoreItemNew items. The same list instance goes to ServiceAdapter and to the
 * operations field, so the positions that saveFavourites and openServicesItem receive index the
 * rows the user sees. openServicesItem depends on cardList and count, which hold data only after
 * onViewCreated has run.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.FragmentServicesBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.adapters.ServiceAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.MainBranchesFragment
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.rec_anim.BounceEdgeEffectFactory

import io.paperdb.Paper

/**
 * Implements BaseInterface and passes itself to ServiceAdapter. saveFavourites and
 * openServicesItem both take a row position in operations.
 */
class ServicesFragment : BaseFragment() , BaseInterface {

    private lateinit var binding: FragmentServicesBinding

    companion object {
        const val REQUEST_QR_CODE = 4444
    }

    /**
     * Scratch flag for id 100. It is reset to false on each tap and set when any card has type GL.
     */
    private var cardType = false
    /**
     * Number of SV cards in cardList, recomputed in onViewCreated. Id 500 picks its destination by
     * whether this is zero.
     */
    private var count = 0
    /**
     * The same list object that is handed to the adapter, so positions match the rows on screen
     * and isSelected changes show up in the adapter's items.
     */
    private var operations: ArrayList<MoreItemNew> = arrayListOf()
    private var cardList: ArrayList<Account> = arrayListOf()
    private var selectedList: ArrayList<MoreItemNew> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentServicesBinding.inflate(inflater,container,false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws NullPointerException when nothing is stored under client_account, so the
        // accounts must be saved before this screen opens.
        cardList=Paper.book().read<AccountResponse>("client_account")!!.card_list
        // Reset so that re-creating the view after returning from another screen does not add to
        // the old total. For example, card types SV, GL, SV give count 2.
        count = 0
        for (a in cardList)
        {
            if (a.card_type=="SV")
            {
               count+=1
            }
        }

        val operation = resources.getStringArray(R.array.service_operations_title)
        val ids = resources.getIntArray(R.array.service_ids)
        val description = resources.getStringArray(R.array.service_operations_desc)
        val list = ArrayList<MoreItemNew>()

        val iconsNames= arrayOf(
            "ic_humo_new",
            "online_deposit",
            "currency_rates",
            "branches",
            "ic_monitoring_new",
            "online_loan",
            "mobile_qr",
            "conversion",
            "licevey_schet",
            "denejniy_perevod",
            "saved_checks",
            "transfer_bank_schet",
            "ic_limts",
            "saved_checks_new",
            "ic_children_house",
            "ic_payment_location"
        )

        // Second icon name per item, parallel to iconsNames. Both are stored as names, not
        // resource ids, in MoreItemNew.
        val iconsNamesNew= arrayOf(
            "ic_humo_pay_green",
            "ic_deposit_green",
            "ic_currency_rates",
            "ic_tranfer_money",
            "ic_empty_monitoring",
            "ic_credit_green",
            "ic_mobile_qr_code",
            "ic_conversion_green",
            "ic_personal_account_green",
            "ic_money_transfrer_green",
            "ic_money_transfrer_green",
            "ic_transfer_bank_account",
            "home_limit",
            "saved_checks_new",
            "ic_children_house",
            "ic_payment_location_green"
        )

        // ids, description, iconsNames and iconsNamesNew are read by the same index as the titles,
        // so each needs at least as many entries as service_operations_title. The icon arrays hold
        // 16 names, so a 17th title throws ArrayIndexOutOfBoundsException here.
        for (position in operation.indices) {

            // ids[position] is the value openServicesItem dispatches on. For example, if
            // service_ids holds 400 at index 3, the fourth row opens branches.
            val id = ids[position]
            val title = operation[position]
            val desc = description[position]
            val icon = iconsNames[position]
            val iconNew=iconsNamesNew[position]

            list.add(MoreItemNew(id,title, desc, icon,iconNew,false))
        }

        binding.operations.apply {
            // Inside apply this assigns the fragment's field, because RecyclerView has no
            // operations property.
            operations = list
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL
                )
            )
            adapter = ServiceAdapter(
                this@ServicesFragment,
                list,
                requireContext()
            )
        }
        binding.operations.edgeEffectFactory=BounceEdgeEffectFactory()
    }

    override fun saveFavourites(position: Int) {
        // Flips the flag on the shared item in place. The write that follows stores selectedList
        // under bank_operations, and selectedList is a separate list from operations.
        operations[position].isSelected=!operations[position].isSelected
        Paper.book().write("bank_operations",selectedList)
    }

    /**
     * An id that matches none of the branches below does nothing, because the when has no else.
     */
    override fun openServicesItem(position: Int) {
          // Dispatch on the service id from R.array.service_ids, not on the list position
          when(operations[position].id)
          {
              100->{

                  // Reset before the scan so that the result comes only from the current cardList.
                  cardType = false
                  for (a in cardList)
                  {
                      if (a.card_type=="GL")
                      {
                          cardType=true
                      }
                  }

                  if (cardType)
                  {
                      gotoWithTransition(this,R.id.nfcControllerFragment)
                  }
                  else
                  {
                      // A duration of 0 is Toast.LENGTH_SHORT.
                      Toast.makeText(requireContext(),getString(R.string.no_humo_card),0).show()
                  }
              }
              200->{
                  gotoWithTransition(this,R.id.mainDepositFragment)
              }
              300->{
                  gotoWithTransition(this,R.id.currencyRatesFragment)
              }
              400->{
                  // Both fine and coarse location must be granted. If either is missing, both are
                  // requested and this tap ends without navigating.
                  if (ActivityCompat.checkSelfPermission(
                          requireContext(),
                          Manifest.permission.ACCESS_FINE_LOCATION
                      ) != PackageManager.PERMISSION_GRANTED
                      || ActivityCompat.checkSelfPermission(
                          requireContext(),
                          Manifest.permission.ACCESS_COARSE_LOCATION
                      ) != PackageManager.PERMISSION_GRANTED
                  ) {
                      ActivityCompat.requestPermissions(
                          requireActivity(), arrayOf(
                              Manifest.permission.ACCESS_FINE_LOCATION,
                              Manifest.permission.ACCESS_COARSE_LOCATION
                          ), MainBranchesFragment.LOCATION_PERMISSION_REQUEST_CODE
                      )
                  } else {
                      val manager = requireActivity().getSystemService(Context.LOCATION_SERVICE)
                              as LocationManager
                      // With permission held but GPS off, the user is asked to open location
                      // settings instead of going to the branches screen.
                      if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                          buildAlertMessageNoGps()
                      } else {
                          gotoWithTransition(this, R.id.mainBranchesFragment)
                      }
                  }
              }
              500->{
                  // Example: with no SV cards count is 0, so humoMonitoring opens with operation
                  // no_uzcard instead of monitoringFragment.
                  if (count!=0)
                  {
                      gotoWithTransition(this,R.id.monitoringFragment)
                  }
                  else
                  {
                      val bundle=Bundle()
                      bundle.putString("operation","no_uzcard")
                      gotoWithTransition(this,R.id.humoMonitoring,bundle)
                  }
              }
              600->{
                  gotoWithTransition(this,R.id.creditMainFragment)
              }
              700->{
                  gotoWithTransition(this,R.id.qrScanFragment)
              }
              800->{
                  // Any card of type TET opens conversion. Otherwise a toast asks the user to add
                  // a currency card.
                  var hasTet = false
                  for (a in cardList) {
                      if (a.card_type == "TET") {
                          hasTet = true
                      }
                  }
                  if (hasTet) {
                      gotoWithTransition(this,R.id.conversionFragment)
                  } else {
                      Toast.makeText(
                          requireContext(),
                          getString(R.string.please_add_currency_card),
                          Toast.LENGTH_SHORT
                      ).show()
                  }
              }
              900->{
                  gotoWithTransition(this,R.id.personalAccountFragment)
              }
              1000->{
                  gotoWithTransition(this,R.id.moneyTransferFragment)
              }
              1100->{
                  gotoWithTransition(this,R.id.suggestionsFragment)
              }
              1200->{
                  gotoWithTransition(this,R.id.transferToBankAccountFragment)
              }

              1300->{
                  gotoWithTransition(this,R.id.mainLimitFragment)
              }
              1400->{
                  // Opens the page in an external app through ACTION_VIEW rather than navigating
                  // inside this app.
                  val browserIntent=Intent(Intent.ACTION_VIEW,Uri.parse("https://fondbozori.uz/usx/m/"))
                  startActivity(browserIntent)

              }
              1600->{
                  gotoWithTransition(this,R.id.paymentByLocationFragment)
              }
              1500->{
                  // Goes to the same destination as 1200. The operation extra children_house is
                  // what tells the two apart.
                  val bundle =Bundle()
                  bundle.putString("operation","children_house")
                  gotoWithTransition(this,R.id.transferToBankAccountFragment,bundle)
              }
          }
    }
    /**
     * The dialog cannot be cancelled, so Back does not dismiss it. Yes opens the system location
     * settings, and No only closes the dialog and leaves the user on this screen.
     */
    private fun buildAlertMessageNoGps() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.turn_on_gps)).setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }
            .setNegativeButton(getString(R.string.no)) { dialog, id -> dialog.cancel() }
            .create()
            .show()
    }
}
