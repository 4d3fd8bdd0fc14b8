/*
 * Shows the user's credits in one list that switches between online credits, offline credits and
 * applications, fed by the activity-scoped CreditViewModel. onCreateView inflates the binding, and
 * onViewCreated wires the three tab buttons, installs an adapter seeded with an empty response and
 * observes mobileCreditResponse. Each new response goes to the adapter, and each tab tap calls
 * changeList and then shows either the list or the empty view, based on the size of the matching
 * list. Tapping a row opens the credit detail screen with the row's type and position.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.MycreditLayoutBinding
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.adapters.MyCreditAdapter
import fido.mkb_mobile.ui.fragments.credit.interfaces.onAdapterItemClickListener
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditListResponse
import fido.mkb_mobile.utils.gotoWithTransition

class MyCreditFragment : BaseFragment(), onAdapterItemClickListener, View.OnClickListener {


    private lateinit var viewModel: CreditViewModel
    private lateinit var binding: MycreditLayoutBinding
    private lateinit var adapter: MyCreditAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is inflated without attaching to container, because the fragment framework
        // adds the returned root view itself.
        binding = MycreditLayoutBinding.inflate(inflater, container, false)

        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = requireActivity()

        // Taking the view model from the activity's provider makes it outlive this fragment's view
        // and shares it with any other caller that asks the same activity for CreditViewModel.
        viewModel = ViewModelProvider(mainActivity).get(CreditViewModel::class.java)

        binding.application.setOnClickListener(this)
        binding.onlineCredit.setOnClickListener(this)
        binding.offlineCredit.setOnClickListener(this)


        // Seeding the adapter with an empty response and the "online" list gives the recycler an
        // adapter before the first response arrives.
        adapter = MyCreditAdapter(
            MobileCreditListResponse("","", arrayListOf(),
                arrayListOf(), arrayListOf()),
            this,"online")

        binding.recyclerView.layoutManager = LinearLayoutManager(mainActivity)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and a
        // recreated view registers a fresh one.
        viewModel.mobileCreditResponse.observe(viewLifecycleOwner, Observer {
            Log.d("TAG", "onViewCreated: ${it.credit_list}")
            listAdapter(it,"online")

            // Only credit_list is checked here, so a response with 0 online credits shows
            // emptyView even if it holds offline credits or applications.
            val size = it.credit_list.size
            if(size>0){
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }else{
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The response goes to the adapter through newItem, and the type argument is not passed on.
     */
    private fun listAdapter(it: MobileCreditListResponse,type: String) {
        adapter.newItem(it)
    }

    override fun onClick(v: View?) {
        // The !! throws on a null view, and this listener is only set on the three tab buttons in
        // onViewCreated.
        when(v!!.id){
            R.id.online_credit -> {
                adapter.changeList("online")

                // Until mobileCreditResponse holds a value, a tab tapped before the first response
                // only switches the adapter's list.
                val model = viewModel.mobileCreditResponse.value ?: return
                if(model.credit_list.size>0){
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                }else{
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
            R.id.offline_credit -> {
                adapter.changeList("offline")

                val model = viewModel.mobileCreditResponse.value ?: return
                // Each tab checks its own list, so an empty offline_credit_list hides the recycler
                // and shows emptyView.
                if(model.offline_credit_list.size>0){
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                }else{
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
            R.id.application -> {
                adapter.changeList("application")

                val model = viewModel.mobileCreditResponse.value ?: return
                if(model.application_list.size>0){
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                }else{
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
    }
    }

    override fun onItemClickType(any: Any, position: Int, type: String) {
        super.onItemClickType(any, position, type)

        // Only type and position go into the bundle, under the keys "type" and "position", and the
        // clicked item itself is not passed.
        gotoWithTransition(R.id.creditDetailFragment , bundleOf(Pair("type",type), Pair("position",position)))
    }
}
