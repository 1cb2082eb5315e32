// Stand-in for androidx.core's WindowInsetsCompat builder for API 29 (obfuscated q0.u1_2).
package q0;

public final class u1_2 extends w1_2 {
    public u1_2() {
    }

    public u1_2(e2_2 insets) {
        super(insets);
    }
}
