// Stand-in for a library object held by h0.c_2 (obfuscated p0.d_2). Type only.
package p0;

public class d_2 {
}
