/* Stand-in for Google Mobile Ads, which is not served here: no ad network is reached. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** loadAd hands the listener one plain ad in place of the network's answer. */
public class AdLoader
{
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    private AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        // Calls the listener at once, on the caller's thread, always with the same fixed ad, and
        // ignores the request. The library instead fetches an ad over the network and reports it
        // later, or reports a failure through the AdListener.
        listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Sample ad", "A stand-in ad, shown in place of the ad network's.",
                "Open", new NativeAd.Image(new ColorDrawable(Color.rgb(0x9C, 0x27, 0xB0)))));
    }

    public static class Builder
    {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        /**
         * The context and the ad unit id are ignored, so any id loads the fixed ad.
         */
        public Builder(Context context, String adUnitId)
        {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener)
        {
            this.listener = listener;
            return this;
        }

        /**
         * The options are ignored.
         */
        public Builder withNativeAdOptions(NativeAdOptions options)
        {
            return this;
        }

        /**
         * The AdListener is dropped, so onAdFailedToLoad is never called in this stub.
         */
        public Builder withAdListener(AdListener adListener)
        {
            return this;
        }

        public AdLoader build()
        {
            return new AdLoader(listener);
        }
    }
}
