package model;

/**
 * Where the user connects from: the address, country and ISP the IP task found.
 */
public final class GeoData {
    /**
     * Public, and unset fields stay null; readers check before use.
     */
    public String ip;
    public String countryCode;
    public String isp;
}
