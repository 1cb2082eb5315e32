// Stand-in for Play services' Continuation (obfuscated z6.a_2).
package z6;

public interface a_2 {
    Object j(h_2 task);
}
