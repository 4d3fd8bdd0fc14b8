/*
 * Shows a bottom sheet listing limit parameters vertically and reports the one picked to
 * baseInterface. The adapter is built with this dialog as its click listener, so taps on rows come
 * back to onClick, which closes the sheet and passes the tapped view's tag on as a string key. The
 * caller's list is handed to the adapter without copying.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.DialogLimitTypeBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.adapters.LimitParamsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitIdName

class LimitTypeDialog(
    private val listener: View.OnClickListener,
    private val limitParamList: ArrayList<LimitIdName>,
    private val baseInterface:  BaseInterface
) : BottomSheetDialogFragment(), View.OnClickListener {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(View.OnClickListener {}, arrayListOf(), object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogLimitTypeBinding
    private lateinit var adapter: LimitParamsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLimitTypeBinding.inflate(inflater, container, false)

        // The adapter receives this dialog, not the caller's listener, so onClick here handles the
        // clicks it forwards.
        adapter = LimitParamsAdapter(this, limitParamList, requireContext())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        return binding.root
    }

    override fun onClick(p0: View?) {
        p0?.let {
            when (p0.id) {
                // Only views with the id name act; any other click, and a null view, do nothing.
                R.id.name -> {
                    dismiss()
                    // The tag must be an Int; a null or non-Int tag makes the cast throw. For
                    // example, a tag of 3 reaches selectLimitParam as "3".
                    val key = p0.tag as Int
                    Log.d("===jhghjj", key.toString())
                    baseInterface.selectLimitParam(key.toString())
                }
                else -> {

                }
            }
        }
    }
}
