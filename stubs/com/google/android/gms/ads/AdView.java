// Stand-in for Google Mobile Ads' banner AdView: there is no ad network, so it never shows an ad;
// loadAd only logs (tag "Ads") that the request got no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    // No ad ever fills, so wrap_content measures to zero height instead of taking all offered space.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "Banner ad request: no fill (no ad network here)");
    }
}
