package app.settings;

import annotations.ConfigKey;
import settings.RuleType;

public class DelayMatcher {
    @ConfigKey("name")
    private final RuleType mMatcherName;

    @ConfigKey("enable")
    private final boolean mEnable;

    @ConfigKey("position")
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
