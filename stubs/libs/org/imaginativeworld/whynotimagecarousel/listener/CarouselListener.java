// Stand-in for the Why Not Image Carousel library (not served by any registry): only the members this app calls.
package org.imaginativeworld.whynotimagecarousel.listener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

/**
 * Lets the app draw the carousel's pages and hear taps on them. A listener whose
 * onCreateViewHolder returns null leaves the page to the carousel's own image view.
 */
public interface CarouselListener {

    default ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return null;
    }

    default void onBindViewHolder(ViewBinding binding, CarouselItem item, int position) {
    }

    default void onClick(int position, CarouselItem carouselItem) {
    }
}
