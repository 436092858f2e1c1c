/*
 * Application subclass that lazily builds one analytics Tracker and hands the same instance to
 * every caller.
 */
package com.quanenex.soundsofafrica;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Holds the app's one Tracker, which screen hits are sent through.
 */
public class AnalyticsApplication extends Application {
	private Tracker mTracker;

	/**
	 * Synchronized so two threads making the first call cannot each create their own Tracker.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker("YOUR_TRACKING_ID");
		}
		return mTracker;
	}
}
