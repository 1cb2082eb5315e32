// Stand-in for androidx.core's WindowInsetsCompat.Builder implementation base (obfuscated q0.w1_2).
// Compile-only.
package q0;

public class w1_2 {
    public w1_2() {
    }

    public w1_2(e2_2 insets) {
    }

    public e2_2 b() {
        throw new UnsupportedOperationException();
    }
}
