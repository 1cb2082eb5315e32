// Stand-in for androidx.core's WindowInsetsCompat builder below API 29 (obfuscated q0.t1_2).
package q0;

public final class t1_2 extends w1_2 {
    public t1_2() {
    }

    public t1_2(e2_2 insets) {
        super(insets);
    }
}
