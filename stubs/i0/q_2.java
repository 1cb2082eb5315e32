// Stand-in for androidx.core's font style extractor (obfuscated i0.q_2): n = weight, o = italic.
package i0;

public interface q_2 {
    int n(Object font);

    boolean o(Object font);
}
