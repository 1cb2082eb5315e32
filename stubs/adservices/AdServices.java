// Stand-in for Google Mobile Ads' internal service registry: its utilities. Compile-only.
package adservices;

import adutil.AdUtilities;

public final class AdServices {
    public static AdServices instance;
    public AdUtilities utilities;
}
