/*
 * Shows identity details passed in the fragment arguments (names, birth date, inn) and offers two
 * exits. Back pops one screen. The main-page button pops the back stack to the cards screen or to
 * the home menu, depending on the operation argument.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentMyIdInfoBinding
import fido.mkb_mobile.utils.gotoPop

class MyIdInfoFragment : BaseFragment() {
    private lateinit var binding: FragmentMyIdInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMyIdInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing operation becomes empty, which takes the home-menu branch below.
        val operation = arguments?.getString("operation") ?: ""

        binding.back.setOnClickListener {
            gotoPop(this)
        }

        binding.passName.setText(arguments?.getString("firstname"))
        binding.passSurname.setText(arguments?.getString("lastname"))
        binding.passSurnames.setText(arguments?.getString("middleName"))
        binding.passCity.setText(arguments?.getString("birth_date"))
        binding.passNumber.setText(arguments?.getString("inn"))

        binding.gotoMainPage.setOnClickListener {
            // popBackStack with inclusive false leaves the target destination on top. add_card
            // returns to myCardsFragment, and any other value returns to menuHomeFragment.
            if (operation == "add_card") {
                Navigation.findNavController(it).popBackStack(R.id.myCardsFragment, false)
            } else
                Navigation.findNavController(it).popBackStack(R.id.menuHomeFragment, false)
        }
    }
}
