// Stand-in for the measurement service's persisted values (obfuscated u6.r0_2): R is a stored string,
// S a stored time.
package u6;

public abstract class r0_2 {
    public final StringValue R = new StringValue();
    public final LongValue S = new LongValue();

    public static final class StringValue {
        private String value;

        public void d(String value) {
            this.value = value;
        }
    }

    public static final class LongValue {
        private long value;

        public long a() {
            return value;
        }

        public void b(long value) {
            this.value = value;
        }
    }
}
