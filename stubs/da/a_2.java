// Stand-in for Play services' OnCompleteListener (obfuscated da.a_2).
package da;

public interface a_2 {
    void g(c_2 task);
}
