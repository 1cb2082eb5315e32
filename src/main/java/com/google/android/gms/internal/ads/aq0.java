package com.google.android.gms.internal.ads;

/**
 * Kind 19: the item a Selector picked and its index in the list it picked from.
 */
public final class aq0 {
    public final int index;
    public final Object item;
    public final int kind;

    public aq0(final int index, final Object item, final int kind) {
        this.index = index;
        this.item = item;
        this.kind = kind;
    }
}
