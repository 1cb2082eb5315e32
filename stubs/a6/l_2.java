// Stand-in for a library object held by h0.c_2 (obfuscated a6.l_2). Type only.
package a6;

public class l_2 {
}
