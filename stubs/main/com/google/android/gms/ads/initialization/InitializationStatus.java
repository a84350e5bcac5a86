// Stand-in for Google Mobile Ads, which is not served here: an initialization status that carries
// nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
