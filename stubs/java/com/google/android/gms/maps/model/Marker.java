// Stand-in for Google Play services maps: com.google.android.gms.maps.model.Marker, a marker that a
// GoogleMap added (the project called remove/showInfoWindow by the obfuscated names a()/g()). The
// map that made it passes what remove and showInfoWindow do there.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final Runnable onRemove;
    private final Runnable onShowInfoWindow;

    public Marker(LatLng position, Runnable onRemove, Runnable onShowInfoWindow) {
        this.position = position;
        this.onRemove = onRemove;
        this.onShowInfoWindow = onShowInfoWindow;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        onRemove.run();
    }

    public void showInfoWindow() {
        onShowInfoWindow.run();
    }
}
