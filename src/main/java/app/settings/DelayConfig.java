package app.settings;

import annotations.ConfigKey;

/**
 * One delay in milliseconds, 0 unless set.
 */
public class DelayConfig {
    @ConfigKey("delayMillis")
    public int delayMillis;
}
