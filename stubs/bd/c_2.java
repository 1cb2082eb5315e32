// Stand-in for a Firebase function interface (obfuscated bd.c_2).
package bd;

public interface c_2 {
    Object apply(Object value);
}
