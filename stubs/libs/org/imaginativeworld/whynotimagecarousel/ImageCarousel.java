// Stand-in for the Why Not Image Carousel library (not served by any registry): only the members this app calls.
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;
import org.imaginativeworld.whynotimagecarousel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal, page-snapping list of CarouselItems. Each page is drawn by the CarouselListener
 * when it supplies a binding, otherwise by an ImageView showing the item's image. Taps go to the
 * listener's onClick, scrolling to the CarouselOnScrollListener with the centred page.
 */
public class ImageCarousel extends FrameLayout {

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<CarouselItem> data = new ArrayList<>();
    private CarouselListener carouselListener;
    private CarouselOnScrollListener onScrollListener;

    public ImageCarousel(@NonNull Context context) {
        this(context, null);
    }

    public ImageCarousel(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to FrameLayout here, so the carousel's own XML attributes do nothing in
     * this stub. The library's ImageCarousel reads them and takes settings such as autoplay and
     * indicators from them.
     */
    public ImageCarousel(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new PageAdapter());
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                int position = getCurrentPosition();
                if (onScrollListener != null && position != RecyclerView.NO_POSITION) {
                    onScrollListener.onScrollStateChanged(rv, newState, position, data.get(position));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int position = getCurrentPosition();
                if (onScrollListener != null && position != RecyclerView.NO_POSITION) {
                    onScrollListener.onScrolled(rv, dx, dy, position, data.get(position));
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Drops the pages when the owner is destroyed, so the carousel holds no views of a dead screen.
     */
    public void registerLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                recyclerView.setAdapter(null);
            }
        });
    }

    public void setCarouselListener(CarouselListener listener) {
        carouselListener = listener;
        // new holders, since the page views now come from another listener
        recyclerView.setAdapter(new PageAdapter());
    }

    public void setOnScrollListener(CarouselOnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setData(List<CarouselItem> items) {
        data.clear();
        data.addAll(items);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The centred page, or RecyclerView.NO_POSITION while the carousel shows none.
     */
    private int getCurrentPosition() {
        View snapView = snapHelper.findSnapView(layoutManager);
        int position = snapView == null ? layoutManager.findFirstVisibleItemPosition() : layoutManager.getPosition(snapView);
        return position < data.size() ? position : RecyclerView.NO_POSITION;
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewBinding binding = carouselListener == null ? null
                    : carouselListener.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
            View view;
            if (binding != null) {
                view = binding.getRoot();
            } else {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setAdjustViewBounds(true);
                view = imageView;
            }
            // one page fills the carousel's width
            ViewGroup.LayoutParams params = view.getLayoutParams();
            RecyclerView.LayoutParams pageParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height);
            view.setLayoutParams(pageParams);
            PageHolder holder = new PageHolder(view, binding);
            view.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (carouselListener != null && position != RecyclerView.NO_POSITION) {
                    carouselListener.onClick(position, data.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            CarouselItem item = data.get(position);
            if (holder.binding != null) {
                carouselListener.onBindViewHolder(holder.binding, item, position);
            } else {
                Utils.setImage((ImageView) holder.itemView, item, 0);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        PageHolder(View itemView, ViewBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
