// Stand-in for androidx.core's WindowInsetsCompat (obfuscated q0.e2_2). Type only.
package q0;

public final class e2_2 {
}
