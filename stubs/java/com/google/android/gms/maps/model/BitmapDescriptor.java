// Stand-in for Google Play services maps: com.google.android.gms.maps.model.BitmapDescriptor, a marker
// image made by BitmapDescriptorFactory. getBitmap is the stand-in's own link to the map view
// that draws it.
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {

    private final int resourceId;
    private Bitmap bitmap;
    private boolean decoded;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The image decoded from the app's resources once, or null when the resource is no bitmap.
     */
    public synchronized Bitmap getBitmap(Resources resources) {
        if (!decoded) {
            decoded = true;
            try {
                bitmap = BitmapFactory.decodeResource(resources, resourceId);
            } catch (Resources.NotFoundException e) {
                bitmap = null;
            }
        }
        return bitmap;
    }
}
