/*
 * Stand-in for the mobile ads SDK (ads are not rebuilt here): the listener type that the
 * interstitial f takes. onAdClosed() stands for the ad being closed by the user.
 */
package com.google.android.gms.ads;

public abstract class a {
	public void onAdClosed() {}
}
