/*
 * Shows the news list screen. It inflates the view through a binding, shows a spinner and observes
 * the view model's fetch against the view lifecycle. Once a reply passes checkForError, it hides
 * the spinner and hands the reply's items to a vertical RecyclerView, with the title on each row's
 * first line and the text plus creation time on the second.
 */
package fido.mkb_mobile.ui.fragments.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.FragmentNewsBinding
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNewsBinding
    private val viewModel: NewsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.news)
        binding.appBar.back.setOnClickListener { pop() }
        binding.news.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        showProgress()
        // getNewsList builds a new LiveData on every call, so each view creation starts a fresh
        // fetch; observing with viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.getNewsList().observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                hideProgress()
                // The cast assumes any reply that checkForError accepts is a NewsResponse; any
                // other type throws ClassCastException.
                binding.news.adapter = NewsAdapter((it as NewsResponse).news)
            }
        }
    }

    class NewsAdapter(private val list: List<News>) : RecyclerView.Adapter<NewsAdapter.ViewHolder>() {
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.title
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = "${item.text}\n${item.created_on}"
        }

        override fun getItemCount() = list.size
    }
}
