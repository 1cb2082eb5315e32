// Stand-in for androidx.core's WindowInsetsCompat builder for API 30+ (obfuscated q0.v1_2).
package q0;

public final class v1_2 extends w1_2 {
    public v1_2() {
    }

    public v1_2(e2_2 insets) {
        super(insets);
    }
}
