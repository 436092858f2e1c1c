// Stand-in for the consent SDK's form: a plain dialog with a button for each option enabled.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {
	private final Builder builder;

	private ConsentForm(Builder builder) {
		this.builder = builder;
	}

	/**
	 * Calls back at once, with no web content; the SDK loads its form asynchronously.
	 */
	public void load() {
		if (builder.privacyUrl == null) {
			builder.listener.onConsentFormError("No privacy policy URL");
		} else {
			builder.listener.onConsentFormLoaded();
		}
	}

	public void show() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
				.setTitle("Ads and your data")
				.setMessage("Privacy policy: " + builder.privacyUrl);
		if (builder.personalized) {
			dialog.setPositiveButton("Personalized ads", pick(ConsentStatus.PERSONALIZED));
		}
		if (builder.nonPersonalized) {
			dialog.setNegativeButton("Non-personalized ads", pick(ConsentStatus.NON_PERSONALIZED));
		}
		dialog.show();
		builder.listener.onConsentFormOpened();
	}

	private DialogInterface.OnClickListener pick(ConsentStatus status) {
		return (dialog, which) -> {
			ConsentInformation.getInstance(builder.context).setStatus(status);
			// userPrefersAdFree is always false here; the SDK reports the user's ad-free pick.
			builder.listener.onConsentFormClosed(status, false);
		};
	}

	public static class Builder {
		private final Context context;
		private final URL privacyUrl;
		private ConsentFormListener listener;
		private boolean personalized, nonPersonalized;

		public Builder(Context context, URL privacyUrl) {
			this.context = context;
			this.privacyUrl = privacyUrl;
		}

		public Builder withListener(ConsentFormListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder withPersonalizedAdsOption() {
			personalized = true;
			return this;
		}

		public Builder withNonPersonalizedAdsOption() {
			nonPersonalized = true;
			return this;
		}

		public ConsentForm build() {
			return new ConsentForm(this);
		}
	}
}
