// Stand-in for the consent SDK: no server or location; the status is the one last picked in the form, else UNKNOWN.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
	private final SharedPreferences prefs;

	private ConsentInformation(Context context) {
		prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
	}

	public static ConsentInformation getInstance(Context context) {
		return new ConsentInformation(context);
	}

	/**
	 * publisherIds is ignored; the SDK sends them with its update request.
	 */
	public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
		listener.onConsentInfoUpdated(getConsentStatus());
	}

	public ConsentStatus getConsentStatus() {
		return ConsentStatus.valueOf(prefs.getString("status", "UNKNOWN"));
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}

	void setStatus(ConsentStatus status) {
		prefs.edit().putString("status", status.name()).apply();
	}
}
