package databinding;

import android.view.View;

/**
 * View binding of fragment_main. The root drawer is passed twice, as
 * {@code a} and as {@code drawerLayout}; i..o are the guidelines.
 */
public final class FragmentMainBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View adView;
    public final View e;
    public final View f;
    public final View g;
    public final View drawerLayout;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;
    public final View n;
    public final View o;
    public final View nativeTemplate;
    public final View q;
    public final View r;
    public final View s;
    public final View t;
    public final View u;
    public final View v;
    public final View w;

    public FragmentMainBinding(View a, View b, View c, View adView, View e, View f, View g, View drawerLayout, View i, View j,
            View k, View l, View m, View n, View o, View nativeTemplate, View q, View r, View s, View t, View u,
            View v, View w) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.adView = adView;
        this.e = e;
        this.f = f;
        this.g = g;
        this.drawerLayout = drawerLayout;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.nativeTemplate = nativeTemplate;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
