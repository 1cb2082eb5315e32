package app.settings;

import com.google.gson.annotations.SerializedName;

/**
 * One delay in milliseconds, 0 unless set.
 */
public class DelayConfig {
    @SerializedName("delayMillis")
    public int delayMillis;
}
