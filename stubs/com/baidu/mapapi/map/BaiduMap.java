package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for Baidu's BaiduMap, the map of a MapView: keeps its centre, zoom and overlays, moves on
 * status updates and drags (telling the listeners), draws a frame after each change and gives
 * snapshots of the view. Plain background, no tiles.
 */
public class BaiduMap {
    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface OnMapDrawFrameCallback {
        void onMapDrawFrame(GL10 gl, MapStatus status);
    }

    private static final int DEFAULT_ANIMATION_TIME = 300;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private OnMapTouchListener touchListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapDrawFrameCallback drawFrameCallback;
    private float lastX;
    private float lastY;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            view.invalidate();
            if (drawFrameCallback != null) {
                // The GL10 argument is always null in this stub; Baidu's map renders with OpenGL
                // and hands its GL context to this callback.
                drawFrameCallback.onMapDrawFrame(null, getMapStatus());
            }
        }
    };

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMapDrawFrameCallback(OnMapDrawFrameCallback callback) {
        drawFrameCallback = callback;
        redraw();
    }

    public MapStatus getMapStatus() {
        double halfHeight = height() / 2.0 * degreesPerPixel();
        double halfWidth = width() / 2.0 * degreesPerPixel();
        // Latitude and longitude share one degrees-per-pixel scale here, with no Mercator
        // stretching as on Baidu's map, so the bounds are a flat box around the centre.
        return new MapStatus(target, zoom, new LatLngBounds(new LatLng(target.latitude + halfHeight, target.longitude + halfWidth),
                new LatLng(target.latitude - halfHeight, target.longitude - halfWidth)));
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update, 0);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        change(update, DEFAULT_ANIMATION_TIME);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        change(update, durationMs);
    }

    /**
     * The listener hears the start and the change at once, the finish when the move is over.
     */
    private void change(MapStatusUpdate update, int durationMs) {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(getMapStatus());
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(3, Math.min(21, update.zoom));
        }
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(getMapStatus());
        }
        // Even when animated, the new centre and zoom take effect at once and are drawn as one
        // frame, where Baidu's animation passes through intermediate states.
        redraw();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeFinish(getMapStatus());
                }
            }
        }, durationMs);
    }

    /**
     * A drag moves the map with the finger.
     */
    void onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeStart(getMapStatus());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                double step = degreesPerPixel();
                target = new LatLng(target.latitude + (event.getY() - lastY) * step, target.longitude - (event.getX() - lastX) * step);
                lastX = event.getX();
                lastY = event.getY();
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChange(getMapStatus());
                }
                redraw();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeFinish(getMapStatus());
                }
                break;
        }
    }

    /**
     * The view as it is drawn now, given on the main thread.
     */
    public void snapshot(final SnapshotReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int width = width();
                int height = height();
                if (view.getWidth() != width || view.getHeight() != height) {
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                    view.layout(0, 0, width, height);
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    void redraw() {
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    /**
     * Markers by zIndex, each picture standing on its point.
     */
    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.zIndex - b.zIndex;
            }
        });
        double step = degreesPerPixel();
        for (Overlay overlay : sorted) {
            // Only markers with both a picture and a point are drawn; other overlay kinds are kept
            // but never drawn, unlike on Baidu's map.
            if (overlay instanceof Marker && ((Marker) overlay).icon != null && ((Marker) overlay).position != null) {
                Marker marker = (Marker) overlay;
                Drawable icon = view.getContext().getResources().getDrawable(marker.icon.resourceId);
                int x = (int) (view.getWidth() / 2.0 + (marker.position.longitude - target.longitude) / step);
                int y = (int) (view.getHeight() / 2.0 - (marker.position.latitude - target.latitude) / step);
                int w = Math.max(1, icon.getIntrinsicWidth());
                int h = Math.max(1, icon.getIntrinsicHeight());
                icon.setBounds(x - w / 2, y - h, x + w / 2, y);
                icon.draw(canvas);
            }
        }
    }

    /**
     * 256-pixel tiles, the world twice as wide at each zoom level.
     */
    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, zoom));
    }

    private int width() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return Math.max(1, view.getWidth() > 0 || params == null ? view.getWidth() : params.width);
    }

    private int height() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return Math.max(1, view.getHeight() > 0 || params == null ? view.getHeight() : params.height);
    }
}
