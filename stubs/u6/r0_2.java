// Stand-in for the measurement service's persisted values (obfuscated u6.r0_2): S is a stored time.
package u6;

public abstract class r0_2 {
    public final LongValue S = new LongValue();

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
