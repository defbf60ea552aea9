/* Stand-in for Google Mobile Ads, which is not served here: no ad network is reached. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions
{
    public static class Builder
    {
        /**
         * The video options are ignored, and the built NativeAdOptions carries nothing, unlike the
         * library, which applies them to the ad request.
         */
        public Builder setVideoOptions(VideoOptions videoOptions)
        {
            return this;
        }

        public NativeAdOptions build()
        {
            return new NativeAdOptions();
        }
    }
}
