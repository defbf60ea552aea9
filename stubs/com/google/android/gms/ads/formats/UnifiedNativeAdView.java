/* Stand-in for Google Mobile Ads, which is not served here: no ad network is reached. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the views of an ad's assets and the ad they show. */
public class UnifiedNativeAdView extends FrameLayout
{
    /**
     * Each field holds only what its setter was given, and the getters return null until then.
     */
    private View mediaView, imageView, headlineView, bodyView, callToActionView, iconView, priceView,
            starRatingView, storeView, advertiserView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Only stored: nothing reads it and no media is drawn into it, whereas the library fills the
     * registered MediaView with the ad's image or video.
     */
    public void setMediaView(MediaView view)
    {
        mediaView = view;
    }

    /**
     * Stored and never read; unlike the library, this stub has no getImageView.
     */
    public void setImageView(View view)
    {
        imageView = view;
    }

    public View getHeadlineView()
    {
        return headlineView;
    }

    public void setHeadlineView(View view)
    {
        headlineView = view;
    }

    public View getBodyView()
    {
        return bodyView;
    }

    public void setBodyView(View view)
    {
        bodyView = view;
    }

    public View getCallToActionView()
    {
        return callToActionView;
    }

    public void setCallToActionView(View view)
    {
        callToActionView = view;
    }

    public View getIconView()
    {
        return iconView;
    }

    public void setIconView(View view)
    {
        iconView = view;
    }

    public View getPriceView()
    {
        return priceView;
    }

    public void setPriceView(View view)
    {
        priceView = view;
    }

    public View getStarRatingView()
    {
        return starRatingView;
    }

    public void setStarRatingView(View view)
    {
        starRatingView = view;
    }

    public View getStoreView()
    {
        return storeView;
    }

    public void setStoreView(View view)
    {
        storeView = view;
    }

    public View getAdvertiserView()
    {
        return advertiserView;
    }

    public void setAdvertiserView(View view)
    {
        advertiserView = view;
    }

    /**
     * Only keeps the reference. The library also binds the ad to the registered asset views,
     * records impressions and routes taps on those views to the ad's click handling; none of that
     * happens here.
     */
    public void setNativeAd(UnifiedNativeAd ad)
    {
        nativeAd = ad;
    }
}
