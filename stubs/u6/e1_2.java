// Stand-in for the measurement service (obfuscated u6.e1_2): its scheduler (C), persisted values (A)
// and config (z). Compile-only.
package u6;

public abstract class e1_2 {
    public b1_2 C;
    public r0_2 A;
    public Config z;

    public static void e(b1_2 component) {
        checkCreated(component);
    }

    public static void d(r0_2 component) {
        checkCreated(component);
    }

    private static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("not set up");
        }
    }

    public abstract boolean f();

    public abstract static class Config {
        public abstract long E(String key, Object flag);
    }
}
