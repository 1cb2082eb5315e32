// Stand-in for Glide's resource loader (obfuscated w3.x_2).
package w3;

import android.content.res.Resources;

public final class x_2 implements t_2 {
    /**
     * Both arguments are dropped, unlike Glide's ResourceLoader, which keeps them.
     */
    public x_2(Resources resources, t_2 uriLoader) {
    }
}
