// Stand-in for Google Mobile Ads' AdRequest: a plain request object built from its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    // The request's internal parcel, handed to query-info generation.
    public Object a;

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
