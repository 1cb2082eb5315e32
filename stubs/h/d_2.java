// Stand-in for Firebase datatransport's TransportContext.Builder (obfuscated h.d_2): B = backend name,
// C = priority, v = extras, n = build. Compile-only.
package h;

public abstract class d_2 {
    public Object v;

    public abstract d_2 B(String backendName);

    public abstract d_2 C(Object priority);

    public abstract Object n();
}
