package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener (an ad service, not rebuilt here).
 */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
