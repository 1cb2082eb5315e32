/*
 * Holds two shared static defaults: one wrapping a null value and one built with zero.
 */
package app.ads2;

import com.google.android.gms.internal.ads.k0_2;

public final class AdConstants {
	public static final ValueHolder defaultConfig = new ValueHolder((Object) null);
	public static final k0_2 defaultOptions = new k0_2(0);
}
