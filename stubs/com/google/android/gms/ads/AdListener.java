/* Stand-in for Google Mobile Ads, which is not served here: no ad network is reached. */
package com.google.android.gms.ads;

public abstract class AdListener
{
    /**
     * Only this callback exists in this stub; the library's AdListener also has onAdLoaded,
     * onAdOpened and others.
     */
    public void onAdFailedToLoad(int errorCode)
    {
    }
}
