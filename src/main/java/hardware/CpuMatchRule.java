package hardware;

import providers.MatchRule;

/**
 * Kind 18: matches on the device's CPU.
 */
public final class CpuMatchRule implements MatchRule {
    public final int kind;

    /**
     * Carries no data of its own besides kind.
     */
    public CpuMatchRule(final int kind) {
        this.kind = kind;
    }
}
