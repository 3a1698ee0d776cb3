/* Stand-in for the Mobile Ads SDK (no registry here serves it): only the members the app calls; no ad ever loads. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
