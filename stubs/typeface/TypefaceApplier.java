// Stand-in for AndroidX's font-loaded callback target: applies a typeface.
package typeface;

import android.graphics.Typeface;

public interface TypefaceApplier {
    void applyTypeface(Typeface typeface);
}
