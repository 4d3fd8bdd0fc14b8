/*
 * Shows the profile menu: it reads stored client data through Paper, builds a fixed list of menu
 * items from string resources, and shows it in a RecyclerView. The fragment passes itself to
 * ProfileAdapter as the BaseInterface, so a tap on an item calls back into openServicesItem with
 * that item's index. The stored "client_type_id" drives both screens: whether the profile block is
 * shown, and what the first item does.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.FragmentProfileBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.adapters.ProfileAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.rec_anim.BounceEdgeEffectFactory
import io.paperdb.Paper

class ProfileFragment : BaseFragment(), BaseInterface {
    private lateinit var binding: FragmentProfileBinding

    /**
     * Holds the item list that the adapter receives. It is rebuilt each time the view is created.
     */
    private var operations = arrayListOf<MoreItemNew>()
    private lateinit var accountInfo: AccountResponse

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        accountInfo = Paper.book().read("client_account")
        requireActivity()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        identification()

        with(binding.operations) {
            val operationsArrList =
                resources.getStringArray(R.array.profile_operations_title)
            val descArrList =
                resources.getStringArray(R.array.profile_operations_desc)

            // Icon names are paired with titles and descriptions by index. The title array must
            // therefore have at most four entries, and the description array at least as many as
            // the title array, or the indexing below throws.
            val iconsArrList = arrayOf("saved_checks", "news", "saved_checks_new", "settings")

            // Resets the list so that a recreated view, for example after returning from the back
            // stack, does not append a second copy of every item.
            operations = arrayListOf()
            for (index in operationsArrList.indices) {
                operations.add(
                    MoreItemNew(
                        index,
                        operationsArrList[index],
                        descArrList[index],
                        iconsArrList[index],
                        "",
                        false
                    )
                )
            }

            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
            // Passing the fragment as the callback means item taps reach openServicesItem, and the
            // position it gets matches the index used in the loop above.
            adapter = ProfileAdapter(this@ProfileFragment, operations, requireContext())

            edgeEffectFactory = BounceEdgeEffectFactory()
        }
    }

    /**
     * Shows the profile block only for client type 1. Types 0 and 2, and a missing value (read as
     * 0), hide it. Any other value changes nothing, so the layout's default visibility stays.
     */
    private fun identification() {
        binding.apply {
            when (Paper.book().read<Int>("client_type_id") ?: 0) {
                1 -> {
                    profileLay.visibility = View.VISIBLE
                }
                2 -> {
                    profileLay.visibility = View.GONE
                }
                0 -> {
                    profileLay.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Position 0 depends on the client type. For example, type 0 opens the identification screen,
     * type 1 shows a "verified" toast, and type 2 shows an error.
     */
    override fun openServicesItem(position: Int) {
        Log.d("TAG", "openServicesItem:$position ")
        when (position) {
            0 ->{
                // A missing type counts as 0, as in identification(). There is no default here, so
                // an unknown type matches no branch and the tap does nothing.
                val type = Paper.book().read<Int>("client_type_id") ?: 0
                when (type) {
                    1 -> {
                        Toast.makeText(requireContext(), getString(R.string.verified), Toast.LENGTH_SHORT).show()
                    }
                    0 -> {
                        gotoWithTransition(R.id.myIdIdentificationFragment)
                    }
                    2 -> {
                        errorMessage(getString(R.string.error_identification))
                    }
                }
            }
            // Positions 1 to 3 navigate without checks. Any other position does nothing.
            1 -> gotoWithTransition(R.id.newsFragment)
            2 -> gotoWithTransition(R.id.savedChecksFragment)
            3 -> gotoWithTransition(R.id.action_menuMoreFragment_to_settingsFragment)
        }
    }
}
