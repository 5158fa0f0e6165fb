/*
 * Stand-in for the mobile ads SDK (ads are not rebuilt here): the ad request builder.
 * b(String) stands for adding a test device, a() for building the request.
 */
package com.google.android.gms.ads;

public class d_2 {
	public d_2 b(String testDeviceId) {
		return this;
	}

	public b_2 a() {
		return new b_2();
	}
}
