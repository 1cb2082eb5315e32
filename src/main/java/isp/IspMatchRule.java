package isp;

import model.GeoData;

import providers.MatchRule;

/**
 * Matches on the user's ISP, as the geo data gives it.
 */
public final class IspMatchRule implements MatchRule {
    public final GeoData geoData;

    /**
     * Holds the GeoData given here; a later reassignment does not reach it.
     */
    public IspMatchRule(final GeoData geoData) {
        this.geoData = geoData;
    }
}
