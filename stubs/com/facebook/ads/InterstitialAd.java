// Stand-in for the ad SDK: no network, nothing drawn.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always posts onAdLoaded to the main looper; the real SDK loads over the network and may call
	 * onError instead.
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onAdLoaded(InterstitialAd.this);
			}
		});
	}

	/**
	 * Returns true without showing anything.
	 */
	public boolean show() {
		return true;
	}
}
