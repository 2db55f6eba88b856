// Stand-in for the AdMob SDK of the app's era (no registry serves it): a full-screen ad that "loads" at once
// and shows as a plain dialog saying it is an ad.
package com.google.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	/**
	 * Reports onReceiveAd to the listener on the main thread, after this call has returned, so a
	 * listener set just after loadAd still hears it.
	 * @param request AdRequest, not used
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if(listener != null) {
					listener.onReceiveAd(InterstitialAd.this);
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Shows at once and tells the listener nothing; the SDK reports onPresentScreen and
	 * onDismissScreen.
	 */
	public void show() {
		new AlertDialog.Builder(activity).setTitle("Ad").setMessage("This is an ad.").show();
	}
}
