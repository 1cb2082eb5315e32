// Stand-in for Glide's content-resolver fetcher (obfuscated q3.a_2). Compile-only.
package q3;

import android.content.ContentResolver;
import android.net.Uri;

public final class a_2 extends e_2 {
    public a_2(ContentResolver resolver, Uri uri, int kind) {
    }
}
