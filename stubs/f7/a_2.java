// Stand-in for a library interface answering a port number (obfuscated f7.a_2).
package f7;

public interface a_2 {
    int a();
}
