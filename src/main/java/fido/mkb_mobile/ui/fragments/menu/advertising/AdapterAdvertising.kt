/*
 * Supplies the image carousel with its page views: onCreateViewHolder inflates a fixed-size item
 * layout without attaching it to the parent, and onBindViewHolder then fills that layout's image
 * view from each carousel item, passing a placeholder drawable along.
 */
package fido.mkb_mobile.ui.fragments.menu.advertising

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.ItemCustomFixedSizeLayoutBinding
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.imaginativeworld.whynotimagecarousel.utils.Utils

class AdapterAdvertising : CarouselListener {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemCustomFixedSizeLayoutBinding.inflate(
            layoutInflater,
            parent,
            false)
    }

    override fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {
        // The cast works only because the carousel passes back the binding that onCreateViewHolder
        // made; any other binding type would throw here.
        val currentBinding = binding as ItemCustomFixedSizeLayoutBinding

        currentBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        Utils.setImage(currentBinding.imageView, item, R.drawable.carousel_default_placeholder)
    }

}
