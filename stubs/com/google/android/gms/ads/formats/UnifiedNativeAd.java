/* Stand-in for Google Mobile Ads, which is not served here: no ad network is reached. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/** An ad of a headline, a body, a call to action and one image; the other assets are null. */
public class UnifiedNativeAd
{
    public interface OnUnifiedNativeAdLoadedListener
    {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    private final String headline, body, callToAction;
    private final NativeAd.Image image;
    private final VideoController videoController = new VideoController();

    /**
     * The constructor is public so that the stub loader can make ads; the library's
     * UnifiedNativeAd is abstract and is made only by the SDK.
     */
    public UnifiedNativeAd(String headline, String body, String callToAction, NativeAd.Image image)
    {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.image = image;
    }

    /**
     * Returns the same controller on every call, and that controller never reports video content.
     */
    public VideoController getVideoController()
    {
        return videoController;
    }

    /**
     * Always one image, in an immutable list, so calling add or remove on it throws.
     */
    public List<NativeAd.Image> getImages()
    {
        return Collections.singletonList(image);
    }

    public String getHeadline()
    {
        return headline;
    }

    public String getBody()
    {
        return body;
    }

    public String getCallToAction()
    {
        return callToAction;
    }

    /**
     * Null for every ad in this stub, whereas the library gives null only when the ad lacks that
     * asset; code reading these getters must handle null.
     */
    public NativeAd.Image getIcon()
    {
        return null;
    }

    public String getPrice()
    {
        return null;
    }

    public String getStore()
    {
        return null;
    }

    public Double getStarRating()
    {
        return null;
    }

    public String getAdvertiser()
    {
        return null;
    }
}
