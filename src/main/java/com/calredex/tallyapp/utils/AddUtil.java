/*
 * Static helpers around the Google Mobile Ads SDK. showAdd loads a banner into a given view.
 * initializeInterstitialAd creates an interstitial, starts loading it at once and optionally
 * forwards close and load-failure callbacks to an InterstitialAddListener. Because loading has
 * only begun when the ad is returned, callers check isLoaded before passing it to
 * showInterstitialAd, as NewSavingsActivity does.
 */
package com.calredex.tallyapp.utils;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AddUtil {

    /**
     * Uses a default request with no targeting; the unit id is taken from the AdView itself.
     */
    public static void showAdd(AdView adView){
        // banner ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public static InterstitialAd initializeInterstitialAd(Context context,
                                                          String addUnitId, @Nullable InterstitialAddListener addListener){
        // interstitial ad
        InterstitialAd interstitialAd = new InterstitialAd(context);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id is set before loadAd, since the request is made for that unit.
        interstitialAd.setAdUnitId(addUnitId);
        interstitialAd.loadAd(adRequest);

        // With a null listener no AdListener is set, so closing or failing to load has no effect
        // on the caller.
        if (addListener != null)
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    // The super calls keep AdListener's own handling before the callbacks are
                    // forwarded.
                    super.onAdClosed();
                    addListener.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    addListener.onAdFailedToLoad(i);
                }
            });

        return interstitialAd;
    }

    /**
     * Callers are expected to check isLoaded first; this method does no check of its own.
     */
    public static void showInterstitialAd(InterstitialAd interstitialAd){
        interstitialAd.show();
    }

    /**
     * A narrow callback so that callers such as NewSavingsActivity can react to close and load
     * failure without subclassing AdListener.
     */
    public interface InterstitialAddListener{
        void onAdClosed();
        void onAdFailedToLoad(int errorCode);
    }
}
