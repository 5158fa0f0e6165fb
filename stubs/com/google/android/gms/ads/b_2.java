/*
 * Stand-in for the mobile ads SDK (ads are not rebuilt here): an ad request, built by d_2 and
 * handed to f to load an ad.
 */
package com.google.android.gms.ads;

public class b_2 {
}
