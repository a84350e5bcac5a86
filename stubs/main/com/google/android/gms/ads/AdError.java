// Stand-in for Google Mobile Ads, which is not served here: an ad error that carries nothing.
package com.google.android.gms.ads;

public class AdError {
}
