package fido.mkb_mobile.utils.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * View drawn over the camera preview. Graphics are added from the detector thread and drawn on the
 * UI thread; frame coordinates are scaled to the view by the frame size given in setCameraInfo.
 */
public class GraphicOverlay extends View {

    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();
    private int frameWidth;
    private int frameHeight;

    /**
     * One item drawn on the overlay, in frame coordinates mapped through translateX/translateY.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** Whether the point, in view coordinates, lies on this graphic. */
        public abstract boolean contains(float x, float y);

        public float translateX(float x) {
            return overlay.frameWidth > 0 ? x * overlay.getWidth() / overlay.frameWidth : x;
        }

        public float translateY(float y) {
            return overlay.frameHeight > 0 ? y * overlay.getHeight() / overlay.frameHeight : y;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /** Size of the frames the detector sees, upright (width and height swapped in portrait). */
    public void setCameraInfo(int width, int height) {
        synchronized (lock) {
            frameWidth = width;
            frameHeight = height;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
