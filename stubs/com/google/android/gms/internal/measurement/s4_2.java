// Stand-in for the measurement SDK's content-provider config loader (obfuscated s4_2): resolver t,
// address u, projection B. Compile-only.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public abstract class s4_2 {
    public static String[] B;
    public ContentResolver t;
    public Uri u;
}
