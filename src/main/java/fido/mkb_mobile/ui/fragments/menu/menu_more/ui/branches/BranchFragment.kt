package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentBranchBinding
import kotlin.math.roundToInt

/**
 * One branch or ATM, passed as the "item" argument by BranchListFragment: its marker on the map and
 * its details in the bottom sheet.
 */
class BranchFragment : BaseFragment(), OnMapReadyCallback {

    private lateinit var binding: FragmentBranchBinding
    private lateinit var item: Branches

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBranchBinding.inflate(inflater, container, false)
        item = requireArguments().getSerializable("item") as Branches
        binding.mapView.onCreate(savedInstanceState?.getBundle("MapViewBundleKey"))
        binding.mapView.getMapAsync(this)

        binding.branchName.text = item.name
        binding.address.text = item.address
        binding.workingDays.text = item.admissionDays
        binding.workTime.text = item.workingTime
        binding.phoneNumber.text = item.phone
        binding.phoneNumber.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.phone}")))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
        val location = location()
        val current = MainBranchesFragment.currentLatLng
        if (location != null && current != null) {
            val distance = (SphericalUtil.computeDistanceBetween(current, location) / 1000 * 100).roundToInt() / 100.0
            binding.distance.text = "$distance km"
        }
        return binding.root
    }

    private fun location(): LatLng? =
        if (item.xCoordinate.isNullOrEmpty() || item.yCoordinate.isNullOrEmpty()) null
        else LatLng(item.xCoordinate!!.toDouble(), item.yCoordinate!!.toDouble())

    override fun onMapReady(map: GoogleMap) {
        val location = location() ?: return
        map.addMarker(MarkerOptions().position(location).title(item.name))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
    }

    override fun onStart() {
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }
}
