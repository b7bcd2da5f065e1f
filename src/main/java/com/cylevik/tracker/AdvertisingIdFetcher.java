/*
 * Fetches the device advertising ID through Google Play services, stores it in TrackerPrefs and
 * returns it. It returns an empty string on any failure or when the user has limited ad tracking.
 * Prefs are initialised and the ads flag is set before the lookup, so the flag is set even when no
 * ID comes back.
 */
package com.cylevik.tracker;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public class AdvertisingIdFetcher {

    /**
     * getAdvertisingIdInfo blocks, and it throws IllegalStateException when called on the main
     * thread, so call this method from a background thread.
     */
    public String getAdvertisingId(final Context context) {
        TrackerPrefs.initPrefs(context);
        TrackerPrefs.setAdsSet(context);
            String advertisingId = "";

            AdvertisingIdClient.Info advertisingInfo = null;
            try {
                advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (IOException | com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
                // A missing Play services or an I/O failure returns the still-empty ID.
                return advertisingId;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return "";
            } catch ( com.google.android.gms.common.GooglePlayServicesRepairableException e) {
                e.printStackTrace();
                return "";
            }
            catch (Exception e) {
                e.printStackTrace();
                return "";
            }

            // The ID is returned and saved only when ad tracking is not limited; otherwise ""
            // comes back and the stored user is left as it was.
            if (!advertisingInfo.isLimitAdTrackingEnabled()) {
                advertisingId = advertisingInfo.getId();
                TrackerPrefs.setUser(context, advertisingId);
            }

            return advertisingId;
    }

}
