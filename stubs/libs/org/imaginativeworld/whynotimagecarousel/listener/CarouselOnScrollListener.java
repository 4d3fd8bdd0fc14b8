// Stand-in for the Why Not Image Carousel library (not served by any registry): only the members this app calls.
package org.imaginativeworld.whynotimagecarousel.listener;

import androidx.recyclerview.widget.RecyclerView;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

/**
 * Scroll events of an ImageCarousel, with the page that is centred at that moment.
 */
public interface CarouselOnScrollListener {

    default void onScrollStateChanged(RecyclerView recyclerView, int newState, int position, CarouselItem carouselItem) {
    }

    default void onScrolled(RecyclerView recyclerView, int dx, int dy, int position, CarouselItem carouselItem) {
    }
}
