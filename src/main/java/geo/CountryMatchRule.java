package geo;

import model.GeoData;

import providers.MatchRule;

/**
 * Kind 9: matches on the user's country, as the geo data gives it.
 */
public final class CountryMatchRule implements MatchRule {
    public final int kind;
    /**
     * Holds the GeoData given here; reassigning ServiceSettings.geoData later does not reach it.
     */
    public final GeoData geoData;

    public CountryMatchRule(final int kind, final GeoData geoData) {
        this.kind = kind;
        this.geoData = geoData;
    }
}
