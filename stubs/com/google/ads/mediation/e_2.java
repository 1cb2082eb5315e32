// Stand-in for the AdMob mediation adapter's listener holder (obfuscated com.google.ads.mediation.e)
// as the app's merged DispatchTask case 22 names it: v holds the listener it notifies. Compile-only.
package com.google.ads.mediation;

public class e_2 {
    public Object v;
}
