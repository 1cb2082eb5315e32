package databinding;

import android.view.View;

/** View binding of fragment_details. */
public final class FragmentDetailsBinding {
    public final View a;
    public final View adView;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;
    public final View n;
    public final View nativeTemplate;

    public FragmentDetailsBinding(View a, View adView, View c, View d, View e, View f, View g, View h, View i, View j, View k,
            View l, View m, View n, View nativeTemplate) {
        this.a = a;
        this.adView = adView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.nativeTemplate = nativeTemplate;
    }
}
