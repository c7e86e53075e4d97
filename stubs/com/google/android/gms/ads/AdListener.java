// Stand-in for Google Mobile Ads' AdListener: each callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int error) {}
    public void onAdClosed() {}
    public void onAdOpened() {}
    public void onAdLeftApplication() {}
}
