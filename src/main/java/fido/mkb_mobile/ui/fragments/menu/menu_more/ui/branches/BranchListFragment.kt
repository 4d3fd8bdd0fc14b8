/*
 * Shows one category of locations, picked by the "type" argument, both as markers on a Google
 * MapView and as a searchable list in a bottom sheet. The data is not loaded here: each category
 * reads a shared list held on MainBranchesFragment. Control starts in onCreateView, which restores
 * the MapView state and asks for the map. onMapReady then stores the map in the companion field,
 * styles it, fills the list and draws the markers, so the marker helpers must not run before it.
 * Typing in the search box rebuilds the list adapter with a name filter over the same shared list,
 * and opening an item navigates to the detail screen with it.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentBranchListBinding
import fido.mkb_mobile.utils.bitmapDescriptorFromVector
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class BranchListFragment : Hilt_BranchListFragment(), BaseInterface, OnMapReadyCallback,
    LocationListener, GoogleMap.OnMarkerClickListener {
    private lateinit var binding: FragmentBranchListBinding
    /**
     * Created in onCreate, which runs before any view callback, so it is ready whenever the map or
     * location code needs it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Written only by currLocationMarker when a cached location is returned; nothing in this class
     * reads it back.
     */
    private var lastLocation: Location? = null
    /**
     * Key of the nested Bundle that carries the MapView's own saved state between
     * onSaveInstanceState and onCreateView.
     */
    private val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"

    /**
     * Holds only the empty placeholder adapter set in onViewCreated; later list changes install
     * new BranchesAdapter instances directly on the RecyclerView rather than through this field.
     */
    private lateinit var adapter: BranchesAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBranchListBinding.inflate(inflater, container, false)
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }
        // The MapView must receive onCreate, with its own saved bundle or null, before
        // getMapAsync; the map arrives later in onMapReady.
        binding.mapView.onCreate(mapViewBundle)
        binding.mapView.getMapAsync(this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.branchList.setHasFixedSize(true)
        binding.branchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Starts empty: the real list for the chosen type is only attached in onMapReady, so the
        // list stays blank until the map has loaded.
        adapter = BranchesAdapter(this, ArrayList<Branches>())
        binding.branchList.adapter = adapter
        // Находим элемент и устанавливаем ему обработчик
        binding.editTextSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                val sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {

            // Runs after every edit, so each keystroke rebuilds the list from the full shared list
            // for the current type.
            override fun afterTextChanged(s: Editable?) {
                passSearch(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.root.findViewById<LinearLayout>(R.id.back).setOnClickListener {
            pop()
        }

    }

    /**
     * The MapView needs each fragment lifecycle event forwarded to it; onStart, onResume, onPause,
     * onStop, onDestroyView and onLowMemory below each do that.
     */
    override fun onStart() {
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Stored in the companion object, so the value outlives this fragment instance and is
        // shared by every instance; the marker helpers use it and assume this callback already
        // ran.
        map = googleMap
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        // The dark style is applied only when the stored theme string equals "THEME_DARK"; any
        // other value keeps the default map look.
        if (preferense.isThemeString() == "THEME_DARK") {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        }

        map.setOnMarkerClickListener(this)
        // A missing "type" leaves the header, list and map untouched; an unknown value matches no
        // branch and does the same.
        val type = requireArguments().getString("type")
        type?.let {
            when (type) {
                "branch" -> {
                    binding.headers.text = getString(R.string.branches_list)
                    binding.branchList.setHasFixedSize(true)
                    binding.branchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    binding.branchList.adapter = BranchesAdapter(
                        this@BranchListFragment,
                        MainBranchesFragment.branches)
                    branchesMarker()
                }

                "atm" -> {
                    binding.headers.text = getString(R.string.atms)
                    binding.branchList.setHasFixedSize(true)
                    binding.branchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    binding.branchList.adapter = BranchesAdapter(this@BranchListFragment,
                        MainBranchesFragment.atms)
                    atmsMarker()
                }

                "operu" -> {
                    binding.headers.text = getString(R.string.atms)
                    binding.branchList.setHasFixedSize(true)
                    binding.branchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    binding.branchList.adapter = BranchesAdapter(this@BranchListFragment,
                        MainBranchesFragment.operu)
                    operuMarker()
                }

                "mini_bank" -> {
                    binding.headers.text = getString(R.string.mini_banks)
                    binding.branchList.setHasFixedSize(true)
                    binding.branchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    binding.branchList.adapter = BranchesAdapter(
                        this@BranchListFragment,
                        MainBranchesFragment.miniBanks)
                    miniBanksMarker()
                }
            }
        }
    }

    /**
     * If fine location permission is missing, it only requests it and returns, so no marker is
     * drawn on that call. With permission it turns on the my-location layer and asks for the last
     * cached fix. The success listener is bound to the activity, and a null result (no cached fix)
     * adds nothing. A non-null fix is saved in lastLocation and currentLatLng, marked on the map,
     * and the camera moves to it at the given zoom only when isMove is true.
     */
    private fun currLocationMarker(zoom: Float, isMove: Boolean) {
        if (ActivityCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), MainBranchesFragment.LOCATION_PERMISSION_REQUEST_CODE)

        } else {
            map.isMyLocationEnabled = true
            fusedLocationClient.lastLocation
                .addOnSuccessListener(requireActivity()) { location ->
                    if (location != null) {
                        lastLocation = location
                        currentLatLng = LatLng(location.latitude, location.longitude)
                        map.addMarker(MarkerOptions()
                            .position(currentLatLng!!)
                            .title(getString(R.string.current_location))
                            .icon(requireContext().bitmapDescriptorFromVector(R.drawable.ic_current_location)
                            ))
                        if (isMove) map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng!!, zoom))
                    }
                }
        }
    }

    /**
     * The nested bundle is reused if present or created and attached first, so the MapView writes
     * into the same object that onCreateView later reads by MAPVIEW_BUNDLE_KEY.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }
        // The MapView is only asked to save its state while the fragment has a view.
        if (view != null) binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onResume() {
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
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (view != null) binding.mapView.onLowMemory()
    }

    override fun onLocationChanged(location: Location) {

    }

    /**
     * Returning false lets the map run its default marker behaviour, showing the title info window
     * and centring on the marker.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return false
    }

    private fun branchesMarker() {
        // Clearing first keeps markers from an earlier call from piling up, and it also removes
        // any current-location marker.
        map.clear() //clears all Markers and Polylines

        val listSize = MainBranchesFragment.branches.size
        for (i in 0 until listSize) {
            Log.d("===", "listSize:" + listSize)
            if (!MainBranchesFragment.branches[i].xCoordinate.isNullOrEmpty() &&
                !MainBranchesFragment.branches[i].yCoordinate.isNullOrEmpty()
            ) {
                Log.d("===", "listSize:" + i)
                val latLng = LatLng(MainBranchesFragment.branches[i].xCoordinate!!.toDouble(),
                    MainBranchesFragment.branches[i].yCoordinate!!.toDouble())
                map.addMarker(MarkerOptions()
                    .position(latLng)
                    .title(MainBranchesFragment.branches[i].name)
                    .icon(requireContext().bitmapDescriptorFromVector(R.drawable.ic_bank)
                    ))
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8F))
            }
        }
    }

    /**
     * Same filtering and camera rule as branchesMarker, using the miniBanks list, the mini-bank
     * icon and zoom 12.
     */
    private fun miniBanksMarker() {
        map.clear() //clears all Markers and Polylines

        val listSize = MainBranchesFragment.miniBanks.size
        for (i in 0 until listSize) {
            Log.d("===", "listSize:" + listSize)
            if (!MainBranchesFragment.miniBanks[i].xCoordinate.isNullOrEmpty() &&
                !MainBranchesFragment.miniBanks[i].yCoordinate.isNullOrEmpty()
            ) {
                Log.d("===", "listSize:" + i)
                val latLng = LatLng(MainBranchesFragment.miniBanks[i].xCoordinate!!.toDouble(),
                    MainBranchesFragment.miniBanks[i].yCoordinate!!.toDouble())
                map.addMarker(MarkerOptions()
                    .position(latLng)
                    .title(MainBranchesFragment.miniBanks[i].name)
                    .icon(requireContext().bitmapDescriptorFromVector(R.drawable.ic_mini_banks)
                    ))
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12F))
            }
        }
    }

    /**
     * Same filtering and camera rule as branchesMarker, using the atms list, the ATM icon and zoom
     * 12.
     */
    private fun atmsMarker() {
        map.clear() //clears all Markers and Polylines

        val listSize = MainBranchesFragment.atms.size
        for (i in 0 until listSize) {
            Log.d("===", "listSize:" + listSize)
            if (!MainBranchesFragment.atms[i].xCoordinate.isNullOrEmpty() &&
                !MainBranchesFragment.atms[i].yCoordinate.isNullOrEmpty()
            ) {
                Log.d("===", "listSize:" + i)
                val latLng = LatLng(MainBranchesFragment.atms[i].xCoordinate!!.toDouble(),
                    MainBranchesFragment.atms[i].yCoordinate!!.toDouble())
                map.addMarker(MarkerOptions()
                    .position(latLng)
                    .title(MainBranchesFragment.atms[i].name)
                    .icon(requireContext().bitmapDescriptorFromVector(R.drawable.ic_atms)
                    ))
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12F))
            }
        }
    }

    /**
     * Same as atmsMarker, including the ATM icon and zoom 12, but reading the operu list.
     */
    private fun operuMarker() {
        map.clear() //clears all Markers and Polylines

        val listSize = MainBranchesFragment.operu.size
        for (i in 0 until listSize) {
            Log.d("===", "listSize:" + listSize)
            if (!MainBranchesFragment.operu[i].xCoordinate.isNullOrEmpty() &&
                !MainBranchesFragment.operu[i].yCoordinate.isNullOrEmpty()
            ) {
                Log.d("===", "listSize:" + i)
                val latLng = LatLng(MainBranchesFragment.operu[i].xCoordinate!!.toDouble(),
                    MainBranchesFragment.operu[i].yCoordinate!!.toDouble())
                map.addMarker(MarkerOptions()
                    .position(latLng)
                    .title(MainBranchesFragment.operu[i].name)
                    .icon(requireContext().bitmapDescriptorFromVector(R.drawable.ic_atms)
                    ))
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12F))
            }
        }
    }

    /**
     * The chosen entry is put into the bundle as a Serializable under "item" before navigating to
     * branchFragment, so Branches must be Serializable.
     */
    override fun openBranchItem(branchItem: Branches) {
        super.openBranchItem(branchItem)
        val bundle = Bundle()
        bundle.putSerializable("item", branchItem)
        gotoWithTransition(R.id.branchFragment, bundle)
    }

    /**
     * Rebuilds listFull on each call by copying the shared list named by the "type" argument, so a
     * type with no match gives an empty result. Matching is a case-insensitive substring test on
     * name: the text "Cen" becomes "cen", and a name "Central Office" lowered to "central office"
     * contains it and is kept. An entry with a null name makes the !! throw. Each call installs a
     * new adapter instead of updating an old one.
     */
    private fun passSearch(text: String) {
        binding.branchList.setHasFixedSize(true)
        binding.branchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val newList = ArrayList<Branches>()
        val listFull = ArrayList<Branches>()
        Log.d("===", "" + requireArguments().getString("type"))
        when (requireArguments().getString("type")) {
            "branch" -> {
                listFull.addAll(MainBranchesFragment.branches)
            }
            "atm" -> {
                listFull.addAll(MainBranchesFragment.atms)
            }
            "operu" -> {
                listFull.addAll(MainBranchesFragment.operu)
            }
            "mini_bank" -> {
                listFull.addAll(MainBranchesFragment.miniBanks)
            }
        }
        // Empty text means no filtering: the whole list for the type is shown again.
        if (text.isEmpty()) {
            binding.branchList.setHasFixedSize(true)
            binding.branchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.branchList.adapter = BranchesAdapter(
                this@BranchListFragment,
                listFull)
        } else {
            val filterPattern = text.toLowerCase()
            for (item in 0 until listFull.size) {
                Log.d("===", listFull[0].name!!.toLowerCase())
                val lowerCase = listFull[item].name!!.toLowerCase()
                if (lowerCase.contains(filterPattern)) {
                    Log.d("===", "true")
                    newList.add(listFull[item])
                }
            }
            binding.branchList.setHasFixedSize(true)
            binding.branchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.branchList.adapter = BranchesAdapter(
                this@BranchListFragment,
                newList)
        }
    }

    companion object {
        /**
         * currentLatLng is shared across instances and set only when currLocationMarker gets a
         * cached location; it stays null until then.
         */
        var currentLatLng: LatLng? = null
        lateinit var map: GoogleMap
    }
}
