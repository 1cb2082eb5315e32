// Stand-in for Volley's Response.Listener (obfuscated l3.o_2): b receives the response.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package l3;

public interface o_2 {
    void b(Object response);
}
