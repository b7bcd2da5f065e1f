// Stand-in for Google Play services maps: com.google.android.gms.maps.UiSettings (the project called the
// two setters by the obfuscated names a(boolean)/c(boolean)). The map view draws and answers the
// controls these switch on.
package com.google.android.gms.maps;

public final class UiSettings {

    private final Runnable onChange;
    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled = true;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        onChange.run();
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        onChange.run();
    }
}
