/*
 * Stand-in for the ad service's banner, which is not rebuilt here: an empty view that loads no
 * ad and tells its listener so.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The load always fails and the banner stays empty, unlike the ad service's AdView, which
     * fetches an ad.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(3); // no ad to fill the banner
        }
    }
}
