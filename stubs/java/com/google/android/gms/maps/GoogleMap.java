// Stand-in for Google Play services maps: com.google.android.gms.maps.GoogleMap (the project called
// animateCamera, setMyLocationEnabled, getUiSettings, clear and setOnMapClickListener by the
// obfuscated names b, d, n, f and a; OnMapClickListener was com.google.android.gms.maps.i and the
// InfoWindowAdapter methods were a/b). A plain map with no tiles: it keeps its markers and camera
// (Web Mercator, zoom 2..21), draws them on its MapSurface, reports marker and map taps to the
// listeners, shows info windows, and when my-location is on follows the Android LocationManager.
// Camera moves happen at once, without animation.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        /**
         * True when the listener handled the tap; false lets the map show the info window and
         * center on the marker.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        /** The whole window, or null to use the default frame around getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The window's contents, or null for the default title and snippet. */
        View getInfoContents(Marker marker);
    }

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    final MapSurface surface;
    final List<Marker> markers = new ArrayList<Marker>();
    final Map<Marker, MarkerOptions> markerOptions = new HashMap<Marker, MarkerOptions>();
    final UiSettings uiSettings;
    LatLng target = new LatLng(0, 0);
    float zoom = MIN_ZOOM;
    Marker infoWindowMarker;
    boolean myLocationEnabled;
    Location myLocation;

    private CameraUpdate pendingBounds;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean listeningForLocation;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateMyLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    GoogleMap(MapSurface surface) {
        this.surface = surface;
        surface.map = this;
        uiSettings = new UiSettings(new Runnable() {
            @Override
            public void run() {
                GoogleMap.this.surface.invalidate();
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        final MarkerOptions copy = new MarkerOptions().position(options.getPosition()).icon(options.getIcon())
                .title(options.getTitle()).snippet(options.getSnippet()).draggable(options.isDraggable());
        final Marker[] self = new Marker[1];
        Marker marker = new Marker(copy.getPosition(), new Runnable() {
            @Override
            public void run() {
                removeMarker(self[0]);
            }
        }, new Runnable() {
            @Override
            public void run() {
                showInfoWindow(self[0]);
            }
        });
        self[0] = marker;
        markers.add(marker);
        markerOptions.put(marker, copy);
        surface.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        markerOptions.clear();
        hideInfoWindow();
        surface.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        if (update.bounds != null) {
            // Google Maps throws IllegalStateException when a newLatLngBounds update is applied to
            // a map that has no size yet. This stub keeps the update in pendingBounds instead and
            // fits it from onSizeChanged. A later target-and-zoom update drops it.
            if (surface.getWidth() == 0 || surface.getHeight() == 0) {
                // Not laid out yet: fitted once the view has a size.
                pendingBounds = update;
                return;
            }
            fitBounds(update.bounds, update.padding, surface.getWidth(), surface.getHeight());
        } else {
            pendingBounds = null;
            moveTo(update.target, update.zoom);
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            // Unlike Google Maps, which throws SecurityException here when the app lacks location
            // permission, this stub turns the layer on anyway and skips each provider that
            // refuses, so the layer may never get a fix.
            startLocationUpdates();
        } else {
            stopLocationUpdates();
        }
        surface.invalidate();
    }

    /**
     * The last fix seen while my-location is on, else null.
     */
    public Location getMyLocation() {
        // Google Maps throws IllegalStateException when the my-location layer is off; this stub
        // returns null instead.
        return myLocationEnabled ? myLocation : null;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    // ---- markers and info windows ----

    private void removeMarker(Marker marker) {
        markers.remove(marker);
        markerOptions.remove(marker);
        if (infoWindowMarker == marker) {
            hideInfoWindow();
        }
        surface.invalidate();
    }

    private void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = infoWindowAdapter != null ? infoWindowAdapter.getInfoContents(marker) : null;
            if (contents == null) {
                MarkerOptions options = markerOptions.get(marker);
                if (options.getTitle() == null) {
                    hideInfoWindow();
                    return;
                }
                TextView text = new TextView(surface.getContext());
                text.setTextColor(Color.BLACK);
                text.setText(options.getSnippet() != null ? options.getTitle() + "\n" + options.getSnippet() : options.getTitle());
                contents = text;
            }
            detach(contents);
            FrameLayout frame = new FrameLayout(surface.getContext());
            int pad = (int) (8 * surface.getResources().getDisplayMetrics().density);
            frame.setPadding(pad, pad, pad, pad);
            frame.setBackgroundColor(Color.WHITE);
            frame.addView(contents, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            window = frame;
        }
        detach(window);
        infoWindowMarker = marker;
        // The window is added as a live child view of the surface, so later changes to it show at
        // once. Google Maps instead draws the info window once as an image, and showInfoWindow
        // must be called again for changes to appear.
        surface.setInfoWindow(window);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    void hideInfoWindow() {
        infoWindowMarker = null;
        surface.setInfoWindow(null);
    }

    /**
     * A tap at view pixel (x, y): the controls first, then the topmost marker, then the map.
     */
    void onTap(float x, float y) {
        if (surface.isMyLocationButtonShown() && surface.myLocationButtonRect().contains(x, y)) {
            if (myLocation != null) {
                moveTo(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), zoom);
            }
            return;
        }
        if (uiSettings.zoomControlsEnabled) {
            if (surface.zoomInRect().contains(x, y)) {
                moveTo(target, zoom + 1);
                return;
            }
            if (surface.zoomOutRect().contains(x, y)) {
                moveTo(target, zoom - 1);
                return;
            }
        }
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (surface.markerRect(marker).contains(x, y)) {
                if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
                    return;
                }
                if (markers.contains(marker)) {
                    showInfoWindow(marker);
                    moveTo(marker.getPosition(), zoom);
                }
                return;
            }
        }
        hideInfoWindow();
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    // ---- camera and projection (Web Mercator, unit square world) ----

    static double unitX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double unitY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitudeAt(double unitY) {
        return 90.0 - 360.0 * Math.atan(Math.exp((unitY - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    private double worldSize() {
        return surface.tileSize() * Math.pow(2, zoom);
    }

    /** View pixel of a position, as {x, y}. */
    float[] toScreen(LatLng position) {
        double world = worldSize();
        double dx = unitX(position.longitude) - unitX(target.longitude);
        if (dx >= 0.5) {
            dx -= 1;
        } else if (dx < -0.5) {
            dx += 1;
        }
        double dy = unitY(position.latitude) - unitY(target.latitude);
        return new float[] {(float) (surface.getWidth() / 2.0 + dx * world), (float) (surface.getHeight() / 2.0 + dy * world)};
    }

    LatLng fromScreen(float x, float y) {
        double world = worldSize();
        double ux = unitX(target.longitude) + (x - surface.getWidth() / 2.0) / world;
        double uy = unitY(target.latitude) + (y - surface.getHeight() / 2.0) / world;
        uy = Math.max(0, Math.min(1, uy));
        return new LatLng(latitudeAt(uy), ux * 360.0 - 180.0);
    }

    void panBy(float dx, float dy) {
        moveTo(fromScreen(surface.getWidth() / 2f + dx, surface.getHeight() / 2f + dy), zoom);
    }

    private void moveTo(LatLng newTarget, float newZoom) {
        target = newTarget;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        surface.cameraChanged();
    }

    private void fitBounds(LatLngBounds bounds, int padding, int width, int height) {
        double west = unitX(bounds.southwest.longitude);
        double east = unitX(bounds.northeast.longitude);
        if (east < west) {
            east += 1;
        }
        double spanX = east - west;
        double spanY = unitY(bounds.southwest.latitude) - unitY(bounds.northeast.latitude);
        double availableX = Math.max(1, width - 2 * padding) / surface.tileSize();
        double availableY = Math.max(1, height - 2 * padding) / surface.tileSize();
        double zoomX = spanX > 0 ? Math.log(availableX / spanX) / Math.log(2) : MAX_ZOOM;
        double zoomY = spanY > 0 ? Math.log(availableY / spanY) / Math.log(2) : MAX_ZOOM;
        double centerY = (unitY(bounds.southwest.latitude) + unitY(bounds.northeast.latitude)) / 2;
        moveTo(new LatLng(latitudeAt(centerY), ((west + east) / 2) * 360.0 - 180.0), (float) Math.min(zoomX, zoomY));
    }

    void onSizeChanged(int width, int height) {
        if (pendingBounds != null && width > 0 && height > 0) {
            CameraUpdate update = pendingBounds;
            pendingBounds = null;
            fitBounds(update.bounds, update.padding, width, height);
        }
    }

    // ---- my location ----

    void onAttached() {
        if (myLocationEnabled) {
            startLocationUpdates();
        }
    }

    void onDetached() {
        stopLocationUpdates();
    }

    private void startLocationUpdates() {
        if (listeningForLocation) {
            return;
        }
        LocationManager manager = (LocationManager) surface.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        listeningForLocation = true;
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                manager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper());
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            } catch (SecurityException e) {
                // no permission for this provider
            } catch (IllegalArgumentException e) {
                // provider went away
            }
        }
        if (newest != null) {
            final Location known = newest;
            // Delivered after the caller's setup code, as a first fix would be.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (myLocationEnabled && myLocation == null) {
                        updateMyLocation(known);
                    }
                }
            });
        }
    }

    private void stopLocationUpdates() {
        if (!listeningForLocation) {
            return;
        }
        listeningForLocation = false;
        LocationManager manager = (LocationManager) surface.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(locationListener);
        }
    }

    private void updateMyLocation(Location location) {
        myLocation = location;
        surface.invalidate();
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }
}
