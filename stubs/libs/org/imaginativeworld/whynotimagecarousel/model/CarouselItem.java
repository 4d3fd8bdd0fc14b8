// Stand-in for the Why Not Image Carousel library (not served by any registry): only the members this app calls.
package org.imaginativeworld.whynotimagecarousel.model;

/**
 * One page of an ImageCarousel: an image given as a drawable resource id or as a URL, or neither
 * when the page is drawn by the app's own CarouselListener.
 */
public class CarouselItem {
    public final Integer imageDrawable;
    public final String imageUrl;

    public CarouselItem() {
        this(null, null);
    }

    public CarouselItem(int imageDrawable) {
        this(imageDrawable, null);
    }

    public CarouselItem(String imageUrl) {
        this(null, imageUrl);
    }

    private CarouselItem(Integer imageDrawable, String imageUrl) {
        this.imageDrawable = imageDrawable;
        this.imageUrl = imageUrl;
    }
}
