package providers;

/**
 * A rule a server matcher (ISP, country or CPU) contributes to the rule chain.
 */
public interface MatchRule {
}
