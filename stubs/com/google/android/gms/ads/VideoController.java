/* Stand-in for Google Mobile Ads, which is not served here: no ad network is reached. */
package com.google.android.gms.ads;

/** The stand-in's ads carry no video, so no callback is ever made. */
public class VideoController
{
    /**
     * Always false, whatever the ad, where the library reports whether the loaded ad has video.
     */
    public boolean hasVideoContent()
    {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks)
    {
    }

    public abstract static class VideoLifecycleCallbacks
    {
        /** Called when the ad's video ends. */
        public void onVideoEnd()
        {
        }
    }
}
