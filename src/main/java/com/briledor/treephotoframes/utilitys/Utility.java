/*
 * Static values and helpers used across the screens: the album folder path, the file handed to the
 * share screen, a connectivity check, and a banner loader.
 */
package com.briledor.treephotoframes.utilitys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.briledor.treephotoframes.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Shared values and helpers of the screens.
 */
public class Utility {
    /**
     * Folder under external storage where collages are saved; "/" + the app_name string, the
     * folder AlbumActivity lists.
     */
    public static final String DIRECTORY_PATH = "/Tree Photo Frames";
    /**
     * The file ShareImageActivity shows, set by whoever opens it.
     */
    public static File shareFile;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check below
        // turns that case into false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnected is true only once connectivity is established, not while it is still
        // connecting.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void bannerAds(Context context, RelativeLayout rl_ads) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        // The view joins the layout before the request is made, and every call adds one more
        // banner to rl_ads.
        rl_ads.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
