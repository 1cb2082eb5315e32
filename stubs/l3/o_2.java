// Stand-in for Volley's Response.Listener (obfuscated l3.o_2): b receives the response.
package l3;

public interface o_2 {
    void b(Object response);
}
