// Stand-in for Google Mobile Ads' InitializationStatus (no ad network here; carries nothing).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
