// Stand-in for a consumer interface (obfuscated bd.b_2).
package bd;

public interface b_2 {
    void d(Object value);
}
