package app.settings;

import annotations.ConfigKey;
import common.MatcherName;

public class DelayMatcher {
    @ConfigKey("name")
    private final MatcherName mMatcherName;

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
        mMatcherName = MatcherName.ISP;
        mEnable = true;
    }

    public MatcherName getMatcherName() {
        return mMatcherName;
    }

    public int getPosition() {
        return mPosition;
    }

    public boolean isEnable() {
        return mEnable;
    }
}
