// Stand-in for WorkManager's Logger as ReceiverHandler calls it (its message was dropped).
package logging;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug() {
    }
}
