// Stand-in for the measurement SDK's logger: its info and warning levels. Compile-only.
package measurement;

public abstract class MeasurementLogger {
    public Level info;
    public Level warning;

    public abstract static class Level {
        public abstract void log(String message);
    }
}
