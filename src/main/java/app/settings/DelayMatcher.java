package app.settings;

import com.google.gson.annotations.SerializedName;
import settings.RuleType;

public class DelayMatcher {
    @SerializedName("name")
    private final RuleType mMatcherName;

    @SerializedName("enable")
    private final boolean mEnable;

    @SerializedName("position")
    private final int mPosition;
    /**
     * Defaults: ISP matcher, enabled, position 10. The fields are final and the class declares no
     * setters.
     */
    public DelayMatcher() {
        mPosition = 10;
        mMatcherName = RuleType.ISP;
        mEnable = true;
    }

    public RuleType getRuleType() {
        return mMatcherName;
    }

    public int getPriority() {
        return mPosition;
    }

    public boolean isEnabled() {
        return mEnable;
    }
}
