/* Stand-in for Google Mobile Ads, which is not served here: no ad network is reached. */
package com.google.android.gms.ads;

public class VideoOptions
{
    public static class Builder
    {
        /**
         * Builds options with nothing set; the library's builder also offers setStartMuted, which
         * is absent here.
         */
        public VideoOptions build()
        {
            return new VideoOptions();
        }
    }
}
