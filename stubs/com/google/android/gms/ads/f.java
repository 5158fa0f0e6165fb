/*
 * Stand-in for the mobile ads SDK (ads are not rebuilt here): the interstitial ad. It serves no
 * real ad: a load makes a blank ad ready, and showing it closes it at once through the listener.
 * a(String) stands for setting the ad unit id, a(a) for setting the listener, a(b_2) for loading
 * an ad, a() for asking whether one is loaded, and b() for showing it.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class f {
	private a listener;
	private boolean loaded;

	public f(Context context) {}

	public void a(String adUnitId) {}

	public void a(a adListener) {
		listener = adListener;
	}

	public void a(b_2 request) {
		loaded = true;
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		loaded = false;
		if (listener != null)
			listener.onAdClosed();
	}
}
