// Stand-in for Glide's DataRewinder (obfuscated q3.g_2): s = rewind and get, f = clean up.
package q3;

public interface g_2 {
    Object s();

    void f();
}
