/*
 * Handles the install referrer broadcast. When the "referrer" extra starts with "pxl", the rest of
 * the extra is stored as the token in TrackerPrefs and the receiver is marked as called.
 */
package com.cylevik.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReceiver extends BroadcastReceiver {
	private static final String referrerPrefix = "pxl";

	private static final String referrerExtraKey = "referrer";

	@Override
	public void onReceive(final Context context, Intent intent) {
		try {
			String extra = intent.getStringExtra(referrerExtraKey);
			Log.d("MB tracker", "extra is: " + extra);
			if (extra != null && !extra.equals("")) {
				// substring(0, 3) throws for an extra shorter than three characters, such as "px".
				// The empty catch then drops the broadcast with nothing stored.
				if (extra.substring(0, referrerPrefix.length()).equals(referrerPrefix)) {
					TrackerPrefs.initPrefs(context);
					// For example, "pxlabc123" gives "abc123". "pxl" alone gives an empty token,
					// which is still stored because substring never returns null.
					String token = extra.substring(referrerPrefix.length());

					if (token != null) {
						TrackerPrefs.setToken(context, token);
					}

					Log.d("MB tracker", "got referrer call, token is:" + token);

					TrackerPrefs.setInstallReceiverCalled(context);
				}
			}

		} catch (Exception e) {
		}
	}

}
