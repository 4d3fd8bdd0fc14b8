/*
 * Shows a bottom-animated dialog that lists money transfer types from a serialized "list" argument
 * and passes the user's pick to a listener. The caller must put the list in the arguments and call
 * setOnDismissListener before showing the dialog. The adapter receives this fragment as its
 * BaseInterface and calls selectMoneyTransferType with a position. The fragment then relays that
 * position to the listener and closes.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentMoneyTransfersTypeBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.adapters.MoneyTransferTypesAdapter
import fido.mkb_mobile.ui.fragments.payments.models.AllServiceLists

class MoneyTransferTypeFragment : DialogFragment(), BaseInterface {

    private lateinit var binding: FragmentMoneyTransfersTypeBinding
    private lateinit var basetInterface: BaseInterface
    private var list: ArrayList<AllServiceLists> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate so that it applies when the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.DialogAnimationFromBottom)
        super.onCreate(savedInstanceState)
        // Re-created by the system after a rotation or a restore, no listener is set, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    fun setOnDismissListener(listener: BaseInterface) {
        this.basetInterface = listener
    }

    override fun selectMoneyTransferType(position: Int) {
        // The listener field is lateinit, so it must have been set by setOnDismissListener before
        // this runs.
        basetInterface.selectMoneyTransferType(position)
        dismiss()
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoneyTransfersTypeBinding.inflate(inflater, container, false)
        val view = binding.root
        // Closing from the toolbar gives no selection, so the listener is not called.
        binding.toolbar.setNavigationOnClickListener { dialog?.dismiss() }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The "list" argument must be present, because casting a null to a non-null ArrayList
        // throws.
        list = arguments?.getSerializable("list") as ArrayList<AllServiceLists>

        binding.recyclerView.adapter = MoneyTransferTypesAdapter(this, list)

        return view
    }

}
