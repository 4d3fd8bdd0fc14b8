/*
 * Shows the web view layout in a full-screen dialog, with a back button that dismisses it.
 */
package fido.mkb_mobile.ui.fragments.sign_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.WebViewBinding

class TermsOfUseWebView : DialogFragment() {

    private var binding: WebViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the back listener is set as soon as the
        // view is inflated.
        binding?.back?.setOnClickListener { dismiss() }
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run before super.onCreate so the full-screen style is in place when the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

}
