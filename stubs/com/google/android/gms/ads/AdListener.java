// Stand-in for the Google Mobile Ads SDK (not served here): the listener type the app extends.
// The stand-in loads no ad, so no callback is ever made.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
