// Stand-in for a library value whose g picks a scheme (obfuscated pc.i_2). Compile-only.
package pc;

public class i_2 {
    public int g;
}
