/*
 * Shows support contact buttons whose taps hand off to other apps: the phone buttons open the
 * dialer, another button opens a Telegram link and the email button opens a mail composer. The
 * phone number and email address come from each button's visible text, so the layout labels decide
 * the targets. Every launch is wrapped so that a missing handler app shows a short toast with the
 * exception message.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentMenuChatBinding

class MenuChatFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated sets the listeners; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMenuChatBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label becomes the URI as is, so a label "8 800" yields "tel:8 800".
        binding.buttonCallCenter.setOnClickListener { onClickPhone(binding.buttonCallCenter.text.toString()) }
        binding.buttonPhone.setOnClickListener { onClickPhone(binding.buttonPhone.text.toString()) }

        binding.buttonTelegram.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://telegram.me/example_support_bot")
            // When the package lookup fails no package is set, so any app that handles the link,
            // such as a browser, may open it.
            if ((isAppAvailable("org.telegram.messenger"))) {
                intent.setPackage("org.telegram.messenger");
            }

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "${e.message}", Toast.LENGTH_SHORT).show()
            }
        }

        binding.buttonEmail.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO)
            // SENDTO with a mailto URI limits handlers to email apps, addressed to the button's
            // text.
            intent.data = Uri.parse("mailto:${binding.buttonEmail.text}")

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns true only if the package lookup succeeds; a null name throws NullPointerException
     * from the !! rather than returning false.
     */
    private fun isAppAvailable(appName: String?): Boolean{
        val packageManager = requireContext().packageManager
        return try {
            packageManager.getPackageInfo(appName!!, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException){
            false
        }
    }

    private fun onClickPhone(phone: String) {
        // DIAL only prefills the dialer and places no call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(String.format("tel:%s", phone));
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

}
