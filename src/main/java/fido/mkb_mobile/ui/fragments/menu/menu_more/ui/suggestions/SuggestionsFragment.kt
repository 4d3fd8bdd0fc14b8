/*
 * Shows the stored client's suggestions under a styled collapsing toolbar, with a back button and
 * a button to the suggestion-sending screen. Once the view exists, it reads the client id, asks
 * the view model for that client's suggestions and observes the result for as long as the view
 * lives. When the check passes, the result fills the list and sets the empty placeholder.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.FragmentOffersBinding
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

@AndroidEntryPoint
class SuggestionsFragment : Hilt_SuggestionsFragment() {
    private val newsViewModel:SuggestionViewModel by viewModels()
    private lateinit var binding: FragmentOffersBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.back.setOnClickListener {
            pop()
        }
        // The same asset font is set for both the collapsed and the expanded title.
        val typeface = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setTitle(getString(R.string.suggestion))
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)

        binding.createNew.setOnClickListener {
            gotoWithTransition(R.id.sendSuggestionFragment)
        }

        getSuggestionList()
    }

    private fun getSuggestionList() {
        showProgress()
        // Reads "client_id" from Paper's default book into a non-null String.
        val clientId:String = Paper.book().read("client_id")
        // Observing with viewLifecycleOwner ends this observer when the view is destroyed.
        newsViewModel.getApplicationList(clientId).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                hideProgress()
                // The cast assumes any value passing checkForError is a SuggestionResponse; any
                // other type throws ClassCastException.
                val response = it as SuggestionResponse
                if (response.suggestionList.isEmpty()) {
                    binding.emptySuggestion.visibility = View.VISIBLE
                } else {
                    binding.emptySuggestion.visibility = View.GONE
                }
                // A new adapter is built on each emission, so an empty response also clears
                // earlier rows.
                binding.offers.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    adapter = SuggestionsAdapter(response.suggestionList)
                }
            } else {
                // When the check fails, only the placeholder is shown and the list keeps its
                // current content.
                binding.emptySuggestion.visibility = View.VISIBLE
            }
        }

    }
}
