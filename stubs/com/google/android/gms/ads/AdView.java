// Stand-in for the Google Mobile Ads SDK's AdView, which is not served here. An ad service is not
// rebuilt: this view requests nothing and shows a plain grey banner where the ad would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * This does nothing in the stub, unlike the SDK, which fetches an ad into the view.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
