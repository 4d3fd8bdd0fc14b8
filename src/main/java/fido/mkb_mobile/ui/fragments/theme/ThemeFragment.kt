/*
 * Lets the user choose a light, dark or system-following theme. On opening, it reads the stored
 * theme string and checks the matching radio button. Each row click stores its string, applies the
 * matching AppCompatDelegate night mode and checks only its own radio button. The three strings
 * stored and compared are "THEME_LIGHT", "THEME_DARK" and "THEME_SYSTEM".
 */
package fido.mkb_mobile.ui.fragments.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentThemeBinding
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.preferense_del.IPreferences
import fido.mkb_mobile.utils.preferense_del.PreferencesImpl

class ThemeFragment : BaseFragment() {
    private lateinit var binding: FragmentThemeBinding
    /**
     * The preferences are created lazily because requireContext only works once the fragment is
     * attached. Their first use is in onViewCreated.
     */
    private val perefenese: IPreferences by lazy {
        PreferencesImpl.instanse(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener { pop(this) }
        // The when has no else branch, so any other stored value, including none, leaves the radio
        // buttons as the layout sets them.
        when (perefenese.isThemeString()) {
            "THEME_LIGHT" -> {
                binding.rbBlack.isChecked = false
                binding.rbWhile.isChecked = true
                binding.rbSystem.isChecked = false
            }
            "THEME_DARK" -> {
                binding.rbBlack.isChecked = true
                binding.rbWhile.isChecked = false
                binding.rbSystem.isChecked = false
            }
            "THEME_SYSTEM" -> {
                binding.rbBlack.isChecked = false
                binding.rbWhile.isChecked = false
                binding.rbSystem.isChecked = true
            }
        }
        // The radio buttons are not grouped in code, so each handler clears the other two by hand
        // to keep exactly one checked.
        binding.blackSystem.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            perefenese.setThemeString("THEME_SYSTEM")
            binding.rbBlack.isChecked = false
            binding.rbWhile.isChecked = false
            binding.rbSystem.isChecked = true
        }
        // "THEME_DARK" maps to MODE_NIGHT_YES and is shown by checking rbBlack.
        binding.blackTheme.setOnClickListener {
            perefenese.setThemeString("THEME_DARK")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            binding.rbBlack.isChecked = true
            binding.rbWhile.isChecked = false
            binding.rbSystem.isChecked = false
        }
        // "THEME_LIGHT" maps to MODE_NIGHT_NO and is shown by checking rbWhile, the same pairing
        // the startup when uses.
        binding.whileTheme.setOnClickListener {
            perefenese.setThemeString("THEME_LIGHT")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            binding.rbBlack.isChecked = false
            binding.rbWhile.isChecked = true
            binding.rbSystem.isChecked = false
        }

    }


}
