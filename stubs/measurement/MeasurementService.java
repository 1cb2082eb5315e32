// Stand-in for the measurement SDK's service as its AppReceiver uses it: logger, scheduler, config.
package measurement;

public abstract class MeasurementService {
    public MeasurementLogger logger;
    public Scheduler scheduler;
    public Config config;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("not set up");
        }
    }

    public abstract static class Config {
        public abstract boolean isEnabled(String appId, Flags flag);
    }
}
