/*
 * Shows a map screen with the device's position and loads a location list whose entries are sorted
 * by filialType into lists for separate list screens. The fragment hosts a MapView and forwards
 * each lifecycle callback to it. onCreate builds the fused location client, onCreateView starts
 * the async map load and the data fetch, and onMapReady then places the current-location marker.
 * The sorted lists and the GoogleMap live in the companion object, so every instance of this
 * fragment shares them and they outlive the fragment itself.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentMainBranchesBinding
import fido.mkb_mobile.utils.bitmapDescriptorFromVector
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

/**
 * Also acts as the click, map-ready, location and marker-click listener. onLocationChanged has an
 * empty body, and onMarkerClick returns false.
 */
@AndroidEntryPoint
class MainBranchesFragment : Hilt_MainBranchesFragment(), BaseInterface, View.OnClickListener,
    OnMapReadyCallback, LocationListener, GoogleMap.OnMarkerClickListener {

    private lateinit var binding: FragmentMainBranchesBinding

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Holds the last fix returned by the fused client. It stays null until a lookup succeeds with
     * a non-null location while the fragment is added.
     */
    private var lastLocation: Location? = null

    private val viewModel: BranchesViewModel by viewModels()

    /**
     * These values are static, so they survive navigation away from and back to this screen. Each
     * list is filled only while it is empty, which keeps re-entry from adding duplicates but also
     * means later data never replaces what was loaded first.
     */
    companion object{
        const val LOCATION_PERMISSION_REQUEST_CODE = 1
        var currentLatLng: LatLng? = null
        lateinit var map: GoogleMap

        var branches = arrayListOf<Branches>()
        var miniBanks = arrayListOf<Branches>()
        var atms = arrayListOf<Branches>()
        var operu = arrayListOf<Branches>()
    }

    /**
     * Key under which the MapView's own state is nested inside the fragment's saved state.
     */
    private val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMainBranchesBinding.inflate(inflater, container, false)
        Log.d("====MAP","onCreateView")
        // MapView must receive onCreate with its own nested bundle before getMapAsync. onMapReady
        // then runs later, after this method has returned.
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }
        binding.mapView.onCreate(mapViewBundle)
        binding.mapView.getMapAsync(this)

        binding.root.findViewById<LinearLayout>(R.id.back).setOnClickListener {
            pop(this)
        }

        // Once a fetch has succeeded, the stored list is observed instead of sending a new
        // request.
        if (viewModel.isBranchesUploaded) {

            // Click listeners are attached only when data arrives, so the four buttons do nothing
            // until the list is available.
            viewModel.branchesList.observe(viewLifecycleOwner) {
                binding.branches.setOnClickListener(this)
                binding.miniBanks.setOnClickListener(this)
                binding.atm.setOnClickListener(this)
                binding.operu.setOnClickListener(this)
                hideProgress()

                // For example, a list holding types F, B, M and F gives branches two items, atms
                // one and miniBanks one. Any other type goes into none of these lists.
                if (branches.isEmpty()) {
                    for (i in 0 until it.size) {
                        if (it[i].filialType == "F") {
                            branches.add(it[i])
                        }
                    }
                }
                if (atms.isEmpty()) {
                    for (i in 0 until it.size) {
                        if (it[i].filialType == "B") {
                            atms.add(it[i])

                        }
                    }
                }
                if (miniBanks.isEmpty()) {
                    for (i in it.indices) {
                        if (it[i].filialType == "M") {
                            miniBanks.add(it[i])
                        }
                    }
                }
            }
        } else {
            getBranches()
        }
        return binding.root
    }

    /**
     * Shows progress and requests the list with the argument "1". Everything below, including
     * hiding progress and attaching listeners, runs only when checkForError returns true.
     */
    private fun getBranches() {
        showProgress()
        viewModel.getBranchList("1").observe(viewLifecycleOwner) {
            if (checkForError(it)){
                binding.branches.setOnClickListener(this)
                binding.miniBanks.setOnClickListener(this)
                binding.atm.setOnClickListener(this)
                binding.operu.setOnClickListener(this)
                hideProgress()

                // Stores the list and sets the flag so the next onCreateView takes the cached path
                // instead of refetching.
                viewModel.updateBranches((it as BranchesResult).filials)
                viewModel.isBranchesUploaded = true

                if (branches.isEmpty()) {
                    for (i in it.filials.indices) {
                        if (it.filials[i].filialType == "F") {
                            branches.add(it.filials[i])
                        }
                    }
                }
                if (atms.isEmpty()) {
                    for (i in it.filials.indices) {
                        if (it.filials[i].filialType == "B") {
                            atms.add(it.filials[i])

                        }
                    }
                }
                if (miniBanks.isEmpty()) {
                    for (i in it.filials.indices) {
                        if (it.filials[i].filialType == "M") {
                            miniBanks.add(it.filials[i])
                        }
                    }
                }
            }
        }
    }

    /**
     * The client is created here because onCreate runs before onCreateView, and the map callback
     * later depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("====MAP","onCreate")
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

    }

    /**
     * Forwards to the MapView. This relies on binding, which onCreateView has already inflated by
     * this point.
     */
    override fun onStart() {
        Log.d("====MAP","onStart")
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onMapReady(p0: GoogleMap) {
        Log.d("====MAP","readyMap")
        // Stored in the companion object, so currLocationMarker must only run after this
        // assignment. Otherwise the lateinit access throws.
        map = p0
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        // The custom raw style is applied only when the theme preference string equals
        // "THEME_DARK". Otherwise the default map style stays.
        if (preferense.isThemeString() == "THEME_DARK") {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.map_style
                )
            )
        }
        map.setOnMarkerClickListener(this)

        // Zoom level 14 with isMove true centres the camera on the first fix.
        currLocationMarker(14f, true)
    }

    /**
     * If fine location is not granted, this requests it and returns, so no marker is added on this
     * call. If the GPS provider is off, it shows a dialog instead. Otherwise it enables the
     * my-location layer and asks the fused client for the last known location.
     */
    private fun currLocationMarker(zoom: Float, isMove: Boolean) {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
            return
        }
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps()
        } else {
            map.isMyLocationEnabled = true
            fusedLocationClient.lastLocation.addOnSuccessListener(
                requireActivity()
            ) { location ->
                // Got last known location. In some rare situations this can be null.
                if (location != null && isAdded) {
                    lastLocation = location
                    currentLatLng = LatLng(location.latitude, location.longitude)
                    map.addMarker(
                        MarkerOptions()
                            .position(currentLatLng!!)
                            .title(getString(R.string.current_location))
                            .icon(
                                bitmapDescriptorFromVector(
                                    requireContext(),
                                    R.drawable.ic_baseline_location_on_24
                                )
                            )
                    )
                    if (isMove) {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng!!, zoom))
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses a nested bundle if one already exists, or creates and attaches a new one. The
        // MapView writes into it only while the view exists, because state can be saved after
        // onDestroyView.
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }
        if (view != null) binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onResume() {
        // The MapView is resumed before super and paused before super in onPause, mirroring the
        // fragment's own order.
        binding.mapView.onResume()

        super.onResume()
    }

    override fun onStop() {
        super.onStop()

        binding.mapView.onStop()

    }

    override fun onPause() {
        binding.mapView.onPause()

        super.onPause()
    }

    override fun onDestroyView() {
        // Destroys the map with the view. The lateinit binding still points at the old views until
        // onCreateView replaces it.
        binding.mapView.onDestroy()

        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Skipped when there is no view, since the MapView would already be destroyed.
        if (view != null) binding.mapView.onLowMemory()
    }

    override fun onClick(p0: View?) {
        // All four buttons open the same list destination. They differ only in the "type" string
        // passed in the bundle.
        when (p0?.id) {
            R.id.branches -> {
                val bundle = Bundle()
                bundle.putString("type", "branch")
                gotoWithTransition(this, R.id.branchListFragment, bundle)
            }
            R.id.mini_banks -> {
                val bundle = Bundle()
                bundle.putString("type", "mini_bank")
                gotoWithTransition(this, R.id.branchListFragment, bundle)
            }
            R.id.atm -> {
                val bundle = Bundle()
                bundle.putString("type", "atm")
                gotoWithTransition(this, R.id.branchListFragment, bundle)
            }
            R.id.operu -> {
                val bundle = Bundle()
                bundle.putString("type", "operu")
                gotoWithTransition(this, R.id.branchListFragment, bundle)
            }
        }
    }

    /**
     * The dialog is not cancelable, so the user must choose an option. Yes opens the system
     * location settings, and No just closes the dialog. In both cases no marker is added until
     * currLocationMarker runs again.
     */
    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(
            requireContext()
        )
        builder.setMessage(getString(R.string.turn_on_gps))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(getString(R.string.no)) { dialog: DialogInterface, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    override fun onLocationChanged(p0: Location) {

    }

    /**
     * Returning false lets the map apply its default marker behaviour.
     */
    override fun onMarkerClick(p0: Marker): Boolean {
        return false
    }

}
