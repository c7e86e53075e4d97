// Stand-in for Google Mobile Ads' InterstitialAd: there is no ad network here, so it never loads
// or shows an ad. It keeps the listener set on it, through which a test delivers the ad's events.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    /**
     * Always false, unlike the library's once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {}
}
