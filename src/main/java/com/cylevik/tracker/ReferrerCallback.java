package com.cylevik.tracker;

import android.content.Context;

/**
 * Callback that delivers a result as a context, a URL string and an EventType together.
 */
public interface ReferrerCallback {

	public void onResult(Context context, String url, EventType type);
}
