// Stand-in for Firebase datatransport's schedule callback (obfuscated s4.e_2).
package s4;

public interface e_2 {
    void e(Exception error);
}
