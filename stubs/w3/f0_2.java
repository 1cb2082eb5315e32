// Stand-in for Glide's local-URI fetcher factory (obfuscated w3.f0_2).
package w3;

import android.net.Uri;

import q3.e_2;

public interface f0_2 {
    e_2 k(Uri uri);
}
