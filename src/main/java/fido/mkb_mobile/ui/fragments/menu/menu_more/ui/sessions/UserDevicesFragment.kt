/*
 * Shows the user's active sessions: the session whose device_code equals this phone's ANDROID_ID
 * fills the header, and every other one becomes a RecyclerView row. Tapping a row reaches
 * openPage, which opens a confirmation dialog whose deleteSession callback runs removeSession.
 * removeSession asks the view model to start the deletion and, if that succeeds, opens SMSActivity
 * with the device's details. When that activity returns, the sessions are fetched again. The list
 * field is what positions given to openPage index into.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentUserDevicesBinding
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.models.UserDevice
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.models.UserDevicesResponse
import fido.mkb_mobile.utils.AppSignatureHelper
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class UserDevicesFragment : Hilt_UserDevicesFragment() , BaseInterface {

    private lateinit var binding: FragmentUserDevicesBinding
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes.
     */
    private val viewModel: UserDevicesVM by viewModels()
    private var userDevicesAdapter: UserDevicesAdapter? = null
    /**
     * Never holds the current device. It is replaced, not cleared, on each fetch, so the adapter
     * must be rebuilt to see it.
     */
    private var list = arrayListOf<UserDevice>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.back.setOnClickListener {
            pop(this)
        }

        binding.appBar.collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.active_sessions)

        val asset =
            Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")

        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(asset)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(asset)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // This first adapter shows the still-empty list; rows appear only after
            // fetchUserDevices succeeds.
            userDevicesAdapter = UserDevicesAdapter(this@UserDevicesFragment, list)
            adapter = userDevicesAdapter
        }

        fetchUserDevices()
    }

    private fun fetchUserDevices() {
        showProgress()
         // Each call adds an observer tied to the view lifecycle, so it stops when the view is
         // destroyed.
         viewModel.fetchUserDevices().observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                hideProgress()
                // Each successful fetch starts a fresh list, so rows from an earlier fetch never
                // linger; the adapter is rebuilt below because the old one still holds the previous list.
                list = arrayListOf()

                // The cast assumes that any response passing checkForError is a
                // UserDevicesResponse.
                val data = (it as UserDevicesResponse).user_devices

                for (i in data.indices) {


                    // The same ID is read on every pass. For example, with three sessions where
                    // one matches, two rows are listed and the third fills the header. If none
                    // match, the header is left unchanged.
                    val id = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

                    // The current device goes to the header, all others to the list
                    if (id!=data[i].device_code){
                        list.add(data[i])
                    }else{
                        binding.textName.text=data[i].device_name
                        binding.textDate.text=data[i].created_on
                        // Any type other than "A" is shown as the second label.
                        binding.deviceType.text=if (data[i].device_type =="A") "Android" else "iOS"
                    }

                }


                userDevicesAdapter = UserDevicesAdapter(this, list)
                binding.recyclerView.adapter = userDevicesAdapter


            }else{
                // On error, the whole content view is hidden instead of showing a partial list.
                binding.allView.visibility= View.GONE
            }
        }
    }


    private fun removeSession(position: Int) {
        showProgress()
        // The position must still be a valid index into list. It is read before the request, so
        // the values match the row that was tapped.
        val deviceCode = list[position].device_code
        val deviceType = list[position].device_type

        val appSignature = AppSignatureHelper(requireContext())


        viewModel.startDeleteUserDevice(deviceCode, deviceType,appSignature.appKeyHash)
            .observe(viewLifecycleOwner) {
                if (checkForError(it)) {
                    hideProgress()
                    // The deleted row stays visible until SMSActivity returns and the fetch
                    // rebuilds the list.
                    val intent = Intent(requireActivity(), SMSActivity::class.java)
                    intent.putExtra("device_code",deviceCode)
                    intent.putExtra("device_type",deviceType)
                    intent.putExtra("operation","terminate_session")

                    activityResultLauncher.launch(intent)
                }
            }

    }

    override fun openPage(position: Int) {
        // The dialog gets its own BaseInterface that overrides only deleteSession, capturing the
        // tapped position.
        TerminateDeviceDialog(object : BaseInterface {
            override fun deleteSession() {
                removeSession(position)
            }
        }).show(childFragmentManager, TerminateDeviceDialog.TAG)
    }

    /**
     * Created as a property initializer, so it is registered before the fragment starts. The
     * result code is ignored, and the list is fetched again whether the step finished or was
     * cancelled.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        fetchUserDevices()
    }



}
