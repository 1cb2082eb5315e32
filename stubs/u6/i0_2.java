// Stand-in for one measurement-service log level (obfuscated u6.i0_2). Compile-only.
package u6;

public abstract class i0_2 {
    public abstract void a(Object first, Object second, String message);

    public abstract void b(Object first, String message);

    public abstract void c(String message);

    public abstract void d(String message, Object first, Object second, Object third);
}
