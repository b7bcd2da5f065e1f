// Part of the Google Play services maps stand-in: the view of a SupportMapFragment. It draws the
// GoogleMap plainly (a light ground with a grid that moves with the camera, the markers, the
// my-location dot and the enabled controls), pans on drag, passes taps to the map and places the
// open info window above its marker.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

class MapSurface extends FrameLayout {

    GoogleMap map;

    private final float density;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    MapSurface(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(232, 228, 216));
    }

    /** Pixels of one 256-unit tile at zoom 0. */
    double tileSize() {
        return 256.0 * density;
    }

    void cameraChanged() {
        invalidate();
        requestLayout();
    }

    void setInfoWindow(View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        if (window != null) {
            addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    boolean isMyLocationButtonShown() {
        return map.myLocationEnabled && map.uiSettings.myLocationButtonEnabled;
    }

    private float buttonSize() {
        return 40 * density;
    }

    private float margin() {
        return 12 * density;
    }

    RectF myLocationButtonRect() {
        float s = buttonSize();
        float m = margin();
        return new RectF(getWidth() - m - s, m, getWidth() - m, m + s);
    }

    RectF zoomInRect() {
        float s = buttonSize();
        float m = margin();
        return new RectF(getWidth() - m - s, getHeight() - m - 2 * s, getWidth() - m, getHeight() - m - s);
    }

    RectF zoomOutRect() {
        float s = buttonSize();
        float m = margin();
        return new RectF(getWidth() - m - s, getHeight() - m - s, getWidth() - m, getHeight() - m);
    }

    /** Where the marker's image is drawn: centered on its position horizontally, above it. */
    RectF markerRect(Marker marker) {
        float[] p = map.toScreen(marker.getPosition());
        Bitmap bitmap = iconOf(marker);
        float w;
        float h;
        if (bitmap != null) {
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        } else {
            w = 20 * density;
            h = 30 * density;
        }
        return new RectF(p[0] - w / 2, p[1] - h, p[0] + w / 2, p[1]);
    }

    private Bitmap iconOf(Marker marker) {
        MarkerOptions options = map.markerOptions.get(marker);
        if (options == null || options.getIcon() == null) {
            return null;
        }
        return options.getIcon().getBitmap(getResources());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.onSizeChanged(w, h);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        map.onDetached();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && map.infoWindowMarker != null) {
            RectF anchor = markerRect(map.infoWindowMarker);
            int w = infoWindow.getMeasuredWidth();
            int h = infoWindow.getMeasuredHeight();
            int x = (int) (anchor.centerX() - w / 2f);
            int y = (int) (anchor.top - h);
            infoWindow.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Grid: one line per tile of the current zoom level, moving with the camera.
        double cell = tileSize() * Math.pow(2, map.zoom - Math.floor(map.zoom));
        double worldX = GoogleMap.unitX(map.target.longitude) * tileSize() * Math.pow(2, map.zoom);
        double worldY = GoogleMap.unitY(map.target.latitude) * tileSize() * Math.pow(2, map.zoom);
        float offsetX = (float) (((width / 2.0 - worldX) % cell + cell) % cell);
        float offsetY = (float) (((height / 2.0 - worldY) % cell + cell) % cell);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.rgb(205, 200, 188));
        for (float x = offsetX; x < width; x += cell) {
            canvas.drawLine(x, 0, x, height, paint);
        }
        for (float y = offsetY; y < height; y += cell) {
            canvas.drawLine(0, y, width, y, paint);
        }

        // Markers, in the order they were added.
        for (Marker marker : map.markers) {
            RectF r = markerRect(marker);
            Bitmap bitmap = iconOf(marker);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, r.left, r.top, null);
            } else {
                float radius = r.width() / 2;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(219, 68, 55));
                canvas.drawLine(r.centerX(), r.top + radius, r.centerX(), r.bottom, paint);
                canvas.drawCircle(r.centerX(), r.top + radius, radius, paint);
            }
        }

        // My location: a blue dot.
        if (map.myLocationEnabled && map.myLocation != null) {
            float[] p = map.toScreen(new com.google.android.gms.maps.model.LatLng(map.myLocation.getLatitude(),
                    map.myLocation.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1], 8 * density, paint);
            paint.setColor(Color.rgb(66, 133, 244));
            canvas.drawCircle(p[0], p[1], 6 * density, paint);
        }

        if (isMyLocationButtonShown()) {
            RectF r = myLocationButtonRect();
            drawButton(canvas, r);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 4, paint);
        }
        if (map.uiSettings.zoomControlsEnabled) {
            RectF in = zoomInRect();
            RectF out = zoomOutRect();
            drawButton(canvas, in);
            drawButton(canvas, out);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(Color.DKGRAY);
            float arm = in.width() / 4;
            canvas.drawLine(in.centerX() - arm, in.centerY(), in.centerX() + arm, in.centerY(), paint);
            canvas.drawLine(in.centerX(), in.centerY() - arm, in.centerX(), in.centerY() + arm, paint);
            canvas.drawLine(out.centerX() - arm, out.centerY(), out.centerX() + arm, out.centerY(), paint);
        }
    }

    private void drawButton(Canvas canvas, RectF r) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(230, 255, 255, 255));
        canvas.drawRect(r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        canvas.drawRect(r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only single-finger drags and taps are handled here. Unlike Google Maps, there is no
        // pinch, double-tap or fling, and no rotation or tilt. Extra pointers are ignored, because
        // the coordinates are always read from the first pointer.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    map.panBy(lastX - x, lastY - y);
                    lastX = x;
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    map.onTap(x, y);
                }
                return true;
            default:
                return true;
        }
    }
}
