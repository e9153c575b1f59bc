// Stand-in for the Google Mobile Ads SDK's AdRequest, which is not served here. It carries nothing:
// the stand-in AdView requests no ad.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * Only build() exists here; the SDK's Builder also takes keywords and other request settings.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
