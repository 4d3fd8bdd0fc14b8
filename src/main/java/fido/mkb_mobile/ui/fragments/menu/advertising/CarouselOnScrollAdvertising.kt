/*
 * Implements the carousel's scroll listener with both callbacks left empty, so registering it
 * reacts to neither scroll-state changes nor scroll offsets.
 */
package fido.mkb_mobile.ui.fragments.menu.advertising

import androidx.recyclerview.widget.RecyclerView
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class CarouselOnScrollAdvertising : CarouselOnScrollListener {

    /**
     * The position and carousel item passed here are ignored, as are dx and dy in onScrolled.
     */
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
        position: Int,
        carouselItem: CarouselItem?
    ) {
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
        position: Int,
        carouselItem: CarouselItem?
    ) {
    }
}
