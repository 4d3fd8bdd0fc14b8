// Stand-in for the Why Not Image Carousel library (not served by any registry): only the members this app calls.
package org.imaginativeworld.whynotimagecarousel.utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public final class Utils {

    private static Picasso picasso;

    private Utils() {
    }

    /**
     * Shows the item's drawable, or loads its URL with the placeholder shown meanwhile, or shows
     * the placeholder alone when the item has no image.
     */
    public static void setImage(ImageView imageView, CarouselItem item, int placeholder) {
        if (item.imageDrawable != null) {
            imageView.setImageResource(item.imageDrawable);
        } else if (item.imageUrl != null) {
            if (picasso == null) {
                picasso = new Picasso.Builder(imageView.getContext().getApplicationContext()).build();
            }
            RequestCreator request = picasso.load(item.imageUrl);
            if (placeholder != 0) {
                request.placeholder(placeholder);
            }
            request.into(imageView);
        } else {
            imageView.setImageResource(placeholder);
        }
    }
}
