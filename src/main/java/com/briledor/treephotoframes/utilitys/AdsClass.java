/*
 * Wraps one InterstitialAd: the constructor starts the first load, and the listener starts a fresh
 * load each time a shown ad is closed, so a later call can find an ad ready.
 */
package com.briledor.treephotoframes.utilitys;

import android.content.Context;

import com.briledor.treephotoframes.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial loaded for the screens; a closed one is replaced by a new request.
 */
public class AdsClass {
    private InterstitialAd interstitial;

    public AdsClass(Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * While no ad has finished loading this does nothing, so callers never wait for an ad.
     */
    public void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
