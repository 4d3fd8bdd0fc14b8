/*
 * Shows a bottom sheet with four language rows. Tapping a row stores that locale code through
 * LocaleHelper, then passes the same code to the caller's BaseInterface.changeLanguage. The sheet
 * never dismisses itself after a pick, so anything that follows is left to changeLanguage. When
 * re-created from saved state, it closes at once.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.BottomSheetChangeLanguageBinding
import fido.mkb_mobile.utils.LocaleHelper

class ChangeLanguageBottomSheet(private var baseInterface: BaseInterface) : BottomSheetDialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: BottomSheetChangeLanguageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment returns the root, and the dialog
        // attaches it itself.
        binding = BottomSheetChangeLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutEnglish.setOnClickListener {
            // The locale is stored before the callback runs, so the new language is already saved
            // by the time the caller reacts to the change.
            LocaleHelper.setLocale(requireContext(), "en")
            baseInterface.changeLanguage("en")
        }

        binding.layoutRussian.setOnClickListener {
            LocaleHelper.setLocale(requireContext(), "ru")
            baseInterface.changeLanguage("ru")
        }

        binding.layoutUzb.setOnClickListener {
            LocaleHelper.setLocale(requireContext(), "uz")
            baseInterface.changeLanguage("uz")
        }
        binding.layoutUzbC.setOnClickListener {
            // Each row must pass the same code to both calls; uzc goes to LocaleHelper and to the
            // callback exactly as written.
            LocaleHelper.setLocale(requireContext(), "uzc")
            baseInterface.changeLanguage("uzc")
        }
    }
}
